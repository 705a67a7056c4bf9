/*
 * Shows a list of AdminEvents in a RecyclerView and narrows it by a typed query. The constructor
 * stores one list in both fields. onBindViewHolder and getItemCount read only the shown list,
 * while the filter reads the full list and replaces the shown list with either a new filtered list
 * or the full list again. Each row shows name, location, begin and end time, price, and either the
 * event image or a one-letter badge. A tap on a row hands its AdminEvents, tagged "adminEvents",
 * to the click listener.
 */
package com.quatadex.dialtm.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.CustomDrawableView;
import com.quatadex.dialtm.model.Event;
import com.quatadex.dialtm.model.AdminEvents;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation's events, as ParticipantEventsAdapter shows the bookable ones, plus the price.
 * mAdminEventList holds the full list and adminEvents holds what is shown.
 */
public class AdminEventsAdapter extends RecyclerView.Adapter<AdminEventsAdapter.ViewHolder>
        implements Filterable {

    List<AdminEvents> mAdminEventList;
    List<AdminEvents> adminEvents = new ArrayList<>();
    Context context;
    ObjectViewClickListener objectViewClickListener;

    /**
     * Both fields start as the same list object, so until a filter publishes, the shown list is
     * the full list, and a change the caller makes to that list appears in both.
     */
    public AdminEventsAdapter(Context context, List<AdminEvents> eventDetails, ObjectViewClickListener objectViewClickListener) {
        this.context = context;
        this.adminEvents = eventDetails;
        this.mAdminEventList = eventDetails;
        this.objectViewClickListener = objectViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_events_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads from the shown list, so position counts rows of the current filter result, not of
        // the full list.
        AdminEvents events = adminEvents.get(position);
        Event event = events.getEvent();
        String eventName = event.getShortName();

        holder.tvEventName.setText(CommonUtils.isValidOrNAString(eventName));
        holder.tvEventLocation.setText(CommonUtils.isValidOrNAString(event.getLocation()));
        String begin = DateAndTimeUtils.getDateTimeFromISTFormat(event.getBegin());
        String end = DateAndTimeUtils.getDateTimeFromISTFormat(event.getEnd());
        String eventDateTime = begin + "\n" + end;
        holder.eventDateTime.setText(eventDateTime);
        // A paid event shows a symbol followed by the regular price. A currency of "usd" in any
        // case gives "$", and any other value gives "₹", so a USD event priced 25 shows "$25".
        if (!event.getFreeOfCharge()) {
            String currency = "USD".equalsIgnoreCase(event.getCurrency()) ? "$" : "₹";
            holder.eventPrice.setText(CommonUtils.isValidOrNAString(currency + event.getRegularPrice()));
        } else holder.eventPrice.setText("Free Of Charge");
        CustomDrawableView customDrawableView = CustomDrawableView.getCustomDrawableView();
        String imageUrl = event.getImageUrl();

        // Each branch sets both visibilities because a recycled holder still carries the state of
        // the row it showed before.
        if (CommonUtils.isValidString(imageUrl)) {
            holder.textProfileView.setVisibility(View.GONE);
            holder.userIconView.setVisibility(View.VISIBLE);
            customDrawableView.showImageDrawable(context, imageUrl).into(holder.userIconView);
        } else {
            String nickName = event.getDisplayName();

            // The badge is the first letter, upper-cased, of the display name, or of the app name
            // when the display name is not valid; "team sync" gives "T".
            if (!CommonUtils.isValidString(nickName))
                nickName = context.getString(R.string.app_name).substring(0, 1).toUpperCase();
            else nickName = nickName.substring(0, 1).toUpperCase();

            holder.userIconView.setVisibility(View.GONE);
            holder.textProfileView.setVisibility(View.VISIBLE);
            holder.textProfileView.setText(nickName);
        }

        // The click hands the row's AdminEvents together with the tag "adminEvents", which marks
        // where the click came from.
        holder.eventDetailsSbCv.setOnClickListener(v ->
                objectViewClickListener.ObjectViewClick(new Pair<>(events, "adminEvents")));
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count becomes the filtered count once a filter
        // publishes.
        return adminEvents.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and only builds the result; publishResults
        // assigns adminEvents on the UI thread, right before notifyDataSetChanged.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Each query is matched against the full list, not against the last result, so a
                // new query starts over from every event.
                String charString = charSequence.toString();
                List<AdminEvents> shownList;
                // An invalid query, as judged by CommonUtils.isValidString, restores the full list
                // object itself rather than a copy.
                if (!CommonUtils.isValidString(charString)) shownList = mAdminEventList;
                else {
                    List<AdminEvents> filteredList = new ArrayList<>();
                    for (AdminEvents events : mAdminEventList) {
                        // location, name or date match condition.
                        Event event = events.getEvent();
                        // Rebuilds the same begin and end text the row shows, so a date fragment
                        // read on screen can be typed to match the event.
                        String begin = DateAndTimeUtils.getDateTimeFromISTFormat(event.getBegin());
                        String end = DateAndTimeUtils.getDateTimeFromISTFormat(event.getEnd());
                        String eventDateTime = begin + "\n" + end;

                        // The match ignores case and looks for the query as a substring of the
                        // location, the short name or the begin/end text. A null location or short
                        // name does not match.
                        if (event.getLocation() != null && event.getLocation().toLowerCase().contains(charString.toLowerCase())
                                || event.getShortName() != null && event.getShortName().toLowerCase().contains(charString.toLowerCase())
                                || eventDateTime.toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(events);
                    }
                    shownList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                // publishResults reads only values, so count is left unset.
                filterResults.values = shownList;

                return filterResults;
            }

            //run on a ui thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values holds the List<AdminEvents> from performFiltering, either the full list
                // or a new filtered one.
                adminEvents = (List<AdminEvents>) filterResults.values;
                //refresh the list with filtered data
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the views of one list item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * eventDateTime holds both the begin and the end text on two lines.
         */
        AppCompatTextView tvEventName, tvEventLocation, eventDateTime, eventPrice;
        /**
         * Only one of textProfileView and userIconView is visible per row, chosen by whether the
         * event has a valid image URL.
         */
        public TextView textProfileView;
        public ImageView userIconView;
        /**
         * The row container that receives the click set in onBindViewHolder.
         */
        RelativeLayout eventDetailsSbCv;

        public ViewHolder(View itemView) {
            super(itemView);
            tvEventName = itemView.findViewById(R.id.eventName);
            tvEventLocation = itemView.findViewById(R.id.eventLocation);
            eventDateTime = itemView.findViewById(R.id.eventDateTime);
            textProfileView = itemView.findViewById(R.id.eventProfileView);
            userIconView = itemView.findViewById(R.id.eventIconView);
            eventPrice = itemView.findViewById(R.id.eventPrice);
            eventDetailsSbCv = itemView.findViewById(R.id.event_details_sb_cv);
        }
    }
}
