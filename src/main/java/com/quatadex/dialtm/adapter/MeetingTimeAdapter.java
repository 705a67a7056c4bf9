/*
 * Binds a fixed list of MeetingEvents to rows showing a time range, a long date and a weekday. It
 * has no filter or click handling and shows the list passed to its constructor.
 */
package com.quatadex.dialtm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.model.MeetingEvents;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.Date;
import java.util.List;

public class MeetingTimeAdapter extends RecyclerView.Adapter<MeetingTimeAdapter.ViewHolder> {

    List<MeetingEvents> meetingEvents;

    Context context;

    public MeetingTimeAdapter(Context context, List<MeetingEvents> meetingEvents) {
        this.meetingEvents = meetingEvents;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meetings_times_item_view, parent,
                        false);
        return new ViewHolder(view);
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView pools holders by type,
     * so a holder is reused only for the same position, and each position inflates a new holder
     * the first time it is shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MeetingEvents detail = meetingEvents.get(position);
        Date eventDate = detail.getEventDate();

        // Start and end are formatted separately. When both are valid the row shows "start-end",
        // for example "10:00" and "11:00" give "10:00-11:00"; otherwise it shows only the start
        // time or the NA fallback.
        String eventTimeStartDate = DateAndTimeUtils.getFormattedTimeString(detail.getEventDate());
        String eventTimeEndDate = DateAndTimeUtils.getFormattedTimeString(detail.getEvenEndDate());

        if (CommonUtils.isValidString(eventTimeStartDate) && CommonUtils.isValidString(eventTimeEndDate)) {
            holder.textMeetTime.setText(String.format("%s-%s", CommonUtils.isValidOrNAString(eventTimeStartDate), CommonUtils.isValidOrNAString(eventTimeEndDate)));
        } else {
            holder.textMeetTime.setText(CommonUtils.isValidOrNAString(eventTimeStartDate));
        }

        // Date and weekday both come from the start date only, so an event ending on another day
        // still shows its start day.
        holder.textMonthDateView.setText(DateAndTimeUtils.getFormatMMMMddYYYY(eventDate));
        holder.textWeekdayView.setText(DateAndTimeUtils.getNameOfDayFromDate(eventDate));


    }

    @Override
    public int getItemCount() {
        return meetingEvents.size();
    }


    /**
     * Looks up the row's views once per inflated view; textMeetTime is read from the textView25
     * id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textMeetTime;
        TextView textTopicName;
        TextView sceduleType;
        TextView textWeekdayView;
        TextView textMonthDateView;

        public ViewHolder(View view) {
            super(view);
            textMeetTime = view.findViewById(R.id.textView25);
            textTopicName = view.findViewById(R.id.textView22);
            sceduleType = view.findViewById(R.id.textView24);
            textWeekdayView = view.findViewById(R.id.textWeekdayView);
            textMonthDateView = view.findViewById(R.id.textMonthDateView);

        }
    }


}
