/*
 * Shows scheduled meeting events in a RecyclerView, one row per MeetingEvents entry, and turns
 * taps on a row into actions. onBindViewHolder fills each row with the topic, the time range, the
 * schedule label and a colored icon chosen by schedule type. It also wires three clicks: the row
 * goes to the ObjectViewClickListener, the share icon to onShareMeetOnClick and the join icon to
 * startToJoinMeeting. The share and join icons are hidden when the event has no valid meeting
 * code. The adapter passes itself as the dialog listener when it blocks a join because a
 * conference is already running.
 */
package com.quatadex.dialtm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.model.MeetingDetails;
import com.quatadex.dialtm.model.MeetingEvents;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.DateAndTimeUtils;

import java.util.List;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> implements AlertDialogListener {

    /**
     * Keeps the caller's list itself rather than a copy, and rows are read from it by position on
     * every bind, so the caller must call a notify method after changing the list.
     */
    List<MeetingEvents> meetingEvents;
    Context context;
    ObjectViewClickListener objectViewClickListener;

    public MeetingsAdapter(Context context, List<MeetingEvents> eventDetails, ObjectViewClickListener objectViewClickListener) {
        this.meetingEvents = eventDetails;
        this.context = context;
        this.objectViewClickListener = objectViewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params for inflation.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meetings_item_view, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Every branch that changes a view's visibility also resets it in the other case, because
     * recycled holders keep the state of their last row.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MeetingEvents events = meetingEvents.get(position);
        MeetingDetails meetingDetails = events.getMeetingDetails();
        String openMeetingCode = meetingDetails.getOrgMeetingCode();
        String meetTime = DateAndTimeUtils.getFormattedTimeString(events.getEventDate());
        String meetEndTime = DateAndTimeUtils.getFormattedTimeString(events.getEvenEndDate());
        holder.textTopicName.setText(CommonUtils.isValidOrNAString(meetingDetails.getTopicName()));
        // Listeners are set again on every bind because a recycled holder would otherwise still
        // act on the row it showed before; each lambda captures this row's events and
        // meetingDetails.
        holder.shareVideoIv.setOnClickListener(v -> onShareMeetOnClick(meetingDetails.getOrgMeetingCode()));
        holder.meetDetailsView.setOnClickListener(v -> objectViewClickListener.ObjectViewClick(events));
        holder.joinVideoIv.setOnClickListener(v -> startToJoinMeeting(meetingDetails.getOrgMeetingCode()));

        // Share and join both need the organisation meeting code, so without a valid one neither
        // icon is offered.
        if (!CommonUtils.isValidString(openMeetingCode)) {
            holder.shareVideoIv.setVisibility(View.GONE);
            holder.joinVideoIv.setVisibility(View.GONE);
        } else {
            holder.shareVideoIv.setVisibility(View.VISIBLE);
            holder.joinVideoIv.setVisibility(View.VISIBLE);
        }

        // For example, formatted times "10:00" and "11:00" give "10:00-11:00"; if either is not a
        // valid string, only the start time is shown, passed through isValidOrNAString.
        if (CommonUtils.isValidString(meetTime) && CommonUtils.isValidString(meetEndTime)) {
            holder.textMeetTime.setText(String.format("%s-%s", meetTime, meetEndTime));
        } else
            holder.textMeetTime.setText(CommonUtils.isValidOrNAString(meetTime));
        String scheduleMeetType = events.getScheduleMeetType();
        holder.sceduleType.setText(CommonUtils.isValidOrNAString(scheduleMeetType));
        // { recurring_daily, onetime, select_day, monthly }
        String scheduleType = meetingDetails.getScheduleType();
        int drawable = 0;
        // Each of the four known schedule types maps to its own circle drawable; any other value
        // falls through with drawable still 0.
        switch (scheduleType) {
            case "recurring_daily":
                drawable = R.drawable.dialy_circle;
                break;
            case "monthly":
                drawable = R.drawable.monthly_circle;
                break;
            case "select_day":
                drawable = R.drawable.day_basis_circle;
                break;
            case "onetime":
                drawable = R.drawable.one_time_circle;
                break;
        }
        // Zero means no known schedule type.
        if (drawable != 0) {
            holder.eventColorIv.setImageDrawable(context.getDrawable(drawable));
            holder.eventColorIv.setVisibility(View.VISIBLE);
        } else holder.eventColorIv.setVisibility(View.GONE);
    }

    /**
     * Shares a plain-text link built as VIDEO_HOST_URL + "/" + code; for example, the code
     * "abc123" gives the host URL followed by "/abc123". The chooser makes the user pick the
     * target app on every share.
     */
    public void onShareMeetOnClick(String orgMeetingCode) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Video Conference Link");
        sendIntent.putExtra(Intent.EXTRA_TEXT, Const.Urls.VIDEO_HOST_URL + "/" + orgMeetingCode);

        context.startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }

    /**
     * Starts StartActivity with the code and createNewMeeting set to true, but only when no video
     * conference is already running. Otherwise it shows an OK dialog, and an invalid code shows a
     * toast instead. Both fallbacks cast context to Activity, so the adapter must be built with an
     * Activity context.
     */
    public void startToJoinMeeting(String orgMeetingCode) {
        if (CommonUtils.isValidString(orgMeetingCode)) {
            if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
                Intent intent = new Intent(context, StartActivity.class);
                intent.putExtra("orgMeetingCode", orgMeetingCode);
                intent.putExtra("createNewMeeting", true);
                context.startActivity(intent);
            } else
                DialogUtils.showAppOkDialog((Activity) context, "Video Conference", "Running another meeting video conference", this);
        } else
            CommonUtils.showToast((Activity) context, context.getString(R.string.call_details_not_found_to_start_conference));
    }

    @Override
    public int getItemCount() {
        return meetingEvents.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onSuccess(String successMsg) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onError() {
    }

    /**
     * Holds the views of one list item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textMeetTime, textTopicName, sceduleType;
        ImageView shareVideoIv, joinVideoIv, eventColorIv;
        LinearLayout meetDetailsView;

        public ViewHolder(View itemView) {
            super(itemView);
            textMeetTime = itemView.findViewById(R.id.textView4);
            textTopicName = itemView.findViewById(R.id.textView6);
            sceduleType = itemView.findViewById(R.id.textView7);
            eventColorIv = itemView.findViewById(R.id.imageView12);
            shareVideoIv = itemView.findViewById(R.id.imageView5);
            joinVideoIv = itemView.findViewById(R.id.imageView6);
            meetDetailsView = itemView.findViewById(R.id.linearLayout);
        }
    }
}
