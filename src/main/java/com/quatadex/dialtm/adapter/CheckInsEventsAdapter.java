/*
 * Shows check-in tickets as RecyclerView rows and lets a search query narrow them. The adapter
 * holds two references: mAdminEventList is the full list given to the constructor, and adminEvents
 * is what rows are bound from. Both start as the same list, and getFilter replaces only
 * adminEvents. Each row reports clicks to the ObjectViewClickListener as a Pair of the
 * CheckInEvents item and a tag string, so one listener can tell a row tap from a check-in tap.
 */
package com.quatadex.dialtm.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.model.CheckInEvents;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckInsEventsAdapter extends RecyclerView.Adapter<CheckInsEventsAdapter.ViewHolder> implements Filterable {

    /**
     * Receives every click from the rows; it is set once in the constructor.
     */
    ObjectViewClickListener objectViewClickListener;

    DialogUtils dialogUtils;

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it, and publishResults swaps it
     * for the filtered list.
     */
    List<CheckInEvents> adminEvents;
    /**
     * Full, unfiltered list that each filter pass searches and that an empty query restores.
     */
    List<CheckInEvents> mAdminEventList;

    Context context;

    /**
     * Both list fields take the caller's list reference, so until a filter runs the adapter shows
     * that exact list, and the caller's later changes to it appear after a notify call.
     */
    public CheckInsEventsAdapter(Context context, List<CheckInEvents> mAdminEvents, ObjectViewClickListener objectViewClickListener) {
        this.context = context;
        this.adminEvents = mAdminEvents;
        this.mAdminEventList = mAdminEvents;
        this.objectViewClickListener = objectViewClickListener;
        dialogUtils = DialogUtils.getDialogManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.participant_checkin_ticket_item_view, parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes adminEvents, so while a filter is active it refers to the filtered
        // list, not the full one.
        CheckInEvents checkInEvents = adminEvents.get(position);
        CheckInEvents.Ticket ticket = checkInEvents.getTicket();

        holder.tvEventName.setText(CommonUtils.isValidOrNAString(ticket.getEventName()));
        // With an email, the person text is two lines: the full name, an HTML line break, then the
        // email. Without one, only the name or the NA fallback is set.
        if (CommonUtils.isValidString(ticket.getEmail())) {
            holder.tvEventPerson.setText(Html.fromHtml(CommonUtils.isValidOrNAString(ticket.getFullName())
                    + "<br/>"
                    + ticket.getEmail()));
        } else {
            holder.tvEventPerson.setText(Html.fromHtml(CommonUtils.isValidOrNAString(ticket.getFullName())));

        }
        // The row shows the confirmed time, converted from its Z-format timestamp by
        // DateAndTimeUtils.
        String eventDate = DateAndTimeUtils.getDateTimeFromZFormat(ticket.getConfirmedtime());
        holder.createdDateTime.setText(CommonUtils.isValidOrNAString(eventDate));
        // The comparison ignores case, so "checked_in" also displays as "CHECKED IN". Any other
        // status is shown as given, with "NOT FOUND" passed to CommonUtils as the fallback.
        if ("CHECKED_IN".equalsIgnoreCase(CommonUtils.isValidValueOrDefinedString(ticket.getStatus(), ""))) {
            holder.ticketStatus.setText("CHECKED IN");
        } else {
            holder.ticketStatus.setText(CommonUtils.isValidValueOrDefinedString(ticket.getStatus(), "NOT FOUND"));
        }
        holder.ticketNoTv.setText(CommonUtils.isValidOrNAString(ticket.getUuid()));
        // A tap anywhere on the row sends "checkInDetails" and a tap on checkInLl sends
        // "checkInEvent". Listeners are reset on each bind, so a recycled holder reports its
        // current item.
        holder.itemView.setOnClickListener(view -> objectViewClickListener.ObjectViewClick(new Pair<>(checkInEvents, "checkInDetails")));
        holder.checkInLl.setOnClickListener(view -> objectViewClickListener.ObjectViewClick(new Pair<>(checkInEvents, "checkInEvent")));
        // Only ACQUIRED or CHECKED_IN tickets, case ignored, show the check-in control; for
        // example "acquired" shows it and "EXPIRED" hides it. Both branches set visibility because
        // a recycled holder would otherwise keep its previous item's state.
        if ("ACQUIRED".equalsIgnoreCase(ticket.getStatus()) || "CHECKED_IN".equalsIgnoreCase(ticket.getStatus())) {
            holder.checkInLl.setVisibility(View.VISIBLE);
        } else {
            holder.checkInLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return adminEvents.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. performFiltering runs off the main thread and only
        // builds the result; publishResults sets adminEvents on the main thread and notifies.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CheckInEvents> shownList;
                // An empty query publishes the full list itself rather than a copy, resetting the
                // view to the unfiltered rows.
                if (charString.isEmpty()) {
                    shownList = mAdminEventList;
                } else {

                    // A new list is built on each pass, so the full list is never changed by
                    // filtering.
                    List<CheckInEvents> filteredList = new ArrayList<>();

                    for (CheckInEvents events : mAdminEventList) {
                        CheckInEvents.Ticket ticket = events.getTicket();
                        // The filter matches on the creation time, while the row shows the
                        // confirmed time, so a date typed as seen on screen may not match. A
                        // missing status, name or email does not match.
                        String eventDate = DateAndTimeUtils.getDateTimeFromZFormat(ticket.getCreation());

                        // match on status, name, email or creation date
                        if (ticket.getStatus() != null && ticket.getStatus().toLowerCase().contains(charString.toLowerCase()) ||
                                ticket.getFullName() != null && ticket.getFullName().toLowerCase().contains(charString.toLowerCase()) ||
                                ticket.getEmail() != null && ticket.getEmail().toLowerCase().contains(charString.toLowerCase()) ||
                                eventDate.toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(events);
                        }
                    }

                    shownList = filteredList;
                }

                // values carries the chosen list to publishResults; count is left unset.
                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering stores only
                // List<CheckInEvents>. notifyDataSetChanged rebinds every row, since no per-item
                // difference is computed.
                adminEvents = (List<CheckInEvents>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Caches the row's child views once per inflated view, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEventName;
        TextView tvEventPerson;
        TextView createdDateTime;
        LinearLayout checkInLl;
        TextView ticketStatus;
        TextView ticketNoTv;

        public ViewHolder(View view) {
            super(view);
            tvEventName = view.findViewById(R.id.tvEventName);
            tvEventPerson = view.findViewById(R.id.tvEventPerson);
            createdDateTime = view.findViewById(R.id.createdDateTime);
            checkInLl = view.findViewById(R.id.checkInLl);
            ticketStatus = view.findViewById(R.id.ticketStatus);
            ticketNoTv = view.findViewById(R.id.ticketNoTv);
        }
    }


}
