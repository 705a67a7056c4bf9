/*
 * Lists recent call-log entries; each row shows a room name, a formatted start date and a call
 * button. It keeps the full list in mCallLogEventsList and the shown list in callLogEventsList,
 * both set to the caller's list at construction, and getFilter replaces only the shown list. A tap
 * on the call icon hands the bare CallLogEvents item, not a tagged Pair, to the
 * ObjectViewClickListener.
 */
package com.quatadex.dialtm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.model.CallLogEvents;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LastCallLogAdapter extends RecyclerView.Adapter<LastCallLogAdapter.ViewHolder> implements Filterable {

    ObjectViewClickListener objectViewClickListener;

    List<CallLogEvents> mCallLogEventsList;
    List<CallLogEvents> callLogEventsList;
    Context context;

    public LastCallLogAdapter(Context context, List<CallLogEvents> mCallLogEvents, ObjectViewClickListener objectViewClickListener) {
        this.context = context;
        // The ArrayLists made here are replaced two lines later by the caller's list, so both
        // fields end up referring to mCallLogEvents.
        this.callLogEventsList = new ArrayList<>();
        this.mCallLogEventsList = new ArrayList<>();
        this.callLogEventsList = mCallLogEvents;
        this.mCallLogEventsList = mCallLogEvents;
        this.objectViewClickListener = objectViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_call_item_view, parent,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CallLogEvents callLogEvent = callLogEventsList.get(position);

        holder.text1.setText(CommonUtils.isValidOrNAString(callLogEvent.getLastCallLogModel().getRoom()));
        // The start date string is parsed as year-month-day with 24-hour time and reformatted,
        // with "" given to CommonUtils as the fallback. text2 is hidden only when the result is
        // null; any other value is shown, with the NA fallback.
        String date = CommonUtils.isValidValueOrDefinedString(DateAndTimeUtils.getDateFromYYYYMMDDHOUR24TIMEString(callLogEvent.getStartDate()), "");
        if (date != null) {
            holder.text2.setText(CommonUtils.isValidOrNAString(date));
        } else {
            holder.text2.setVisibility(View.GONE);
        }

        // Only the call icon is clickable, and the listener receives the item itself. The listener
        // is reset on each bind so a recycled holder sends its current item.
        holder.callIv.setOnClickListener(view -> objectViewClickListener.ObjectViewClick(callLogEvent));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks while a filter is active.
        return callLogEventsList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CallLogEvents> shownList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list as-is, without copying.
                    shownList = mCallLogEventsList;
                } else {
                    List<CallLogEvents> filteredList = new ArrayList<>();
                    for (CallLogEvents events : mCallLogEventsList) {
                        // Each date is reformatted the same way as in onBindViewHolder, so the
                        // query is compared against the text the user sees. The room name is
                        // lowercased on both sides, but the date is compared with the query as
                        // typed, so any letters in a date must match case.
                        String recordedDate = CommonUtils.isValidValueOrDefinedString(DateAndTimeUtils.getDateFromYYYYMMDDHOUR24TIMEString(events.getStartDate()), "");

                        // match on room name or start date
                        if (events.getLastCallLogModel().getRoom().toLowerCase().contains(charString.toLowerCase()) ||
                                recordedDate.contains(charSequence.toString())) {
                            filteredList.add(events);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // values carries the chosen list to publishResults.
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering stores only List<CallLogEvents>.
                // notifyDataSetChanged rebinds every row.
                callLogEventsList = (List<CallLogEvents>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds the room and date text views and the call icon, looked up once per inflated row;
     * callIv is read from the imageView13 id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView text1;
        AppCompatTextView text2;
        AppCompatImageView callIv;

        public ViewHolder(View view) {
            super(view);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            callIv = view.findViewById(R.id.imageView13);

        }
    }


}
