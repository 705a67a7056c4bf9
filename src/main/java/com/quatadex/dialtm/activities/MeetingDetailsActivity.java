/*
 * Shows one scheduled meeting, passed in as a serialized MeetingEvents extra, and lets the user
 * share its link, join its video conference, edit it or delete it. onCreate binds the views and
 * then asks BasicPresenter for the meeting's full details while a shimmer placeholder runs. The
 * presenter answers through isSuccess, which parses the reply and expands the schedule into one
 * MeetingEvents per occurrence before the header and the list are filled. Delete goes through a
 * confirmation dialog whose onSuccess callback sends the request. A successful delete or edit
 * returns RESULT_OK with a message to the caller and closes this screen.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.StartActivity;
import com.quatadex.dialtm.adapter.MeetingTimeAdapter;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.MeetingDetails;
import com.quatadex.dialtm.model.MeetingEvents;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingDetailsActivity extends AppCompatActivity implements BasicListener, AlertDialogListener {
    RecyclerView meetingTimeRecycler;
    ShimmerFrameLayout meetingDetailShimmer;
    LinearLayout meetingDetailLayout;
    /**
     * Event received from the intent. The header text and the org, topic, meeting and meeting-code
     * ids used for fetching, sharing and deleting all come from it.
     */
    MeetingEvents meetingEvent;
    BasicPresenter basicPresenter;
    TextView topicNameText, scheduleTypeText, startDateText, endDateText, startTimeText, endTimeText;
    ImageView shareMeetImage;
    /**
     * Occurrences built by filterScheduleMeetings, one entry per meeting date, and handed to
     * MeetingTimeAdapter.
     */
    List<MeetingEvents> scheduledMeetingEvents = new ArrayList<>();
    /**
     * Request code for the edit screen. onActivityResult acts only on results carrying this code.
     */
    private static final int UPDATE_MEETING_DETAILS = 109;
    /**
     * True once any built occurrence starts on the local current day. In the repeating schedules,
     * once it is true a later date cannot set it back to false.
     */
    boolean isScheduledToday;
    /**
     * Set only when a delete starts in onSuccess, and hidden at the top of isSuccess.
     */
    ProgressDialog progressDialog;
    TextView toolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initComponents, because initComponents uses toolBarTitle and
        // meetingDetailShimmer, which are assigned there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_details_activity);
        initViews();
        initComponents();
    }

    private void initViews() {
        meetingTimeRecycler = findViewById(R.id.shimmerRecyclerTimingsView);
        meetingDetailShimmer = findViewById(R.id.meetingDetailShimmer);
        meetingDetailLayout = findViewById(R.id.meetingDetailLayout);
        topicNameText = findViewById(R.id.textView26);
        scheduleTypeText = findViewById(R.id.textView10);
        startDateText = findViewById(R.id.textView13);
        startTimeText = findViewById(R.id.textView16);
        endDateText = findViewById(R.id.textView19);
        endTimeText = findViewById(R.id.textView22);
        endTimeText = findViewById(R.id.textView22);
        toolBarTitle = findViewById(R.id.toolBarTitle);

        // onBackClick is a layout view, so back navigation is wired by hand here.
        findViewById(R.id.onBackClick).setOnClickListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.imageView5).setOnClickListener(view -> {
            onShareMeetOnClick();
        });

        findViewById(R.id.imageView6).setOnClickListener(view -> {
            onVideoConfClick();
        });

        findViewById(R.id.imageView16).setOnClickListener(view -> {
            onEditMeetingClick();
        });

        findViewById(R.id.imageView17).setOnClickListener(view -> {
            onDeleteClick();
        });

        // Edit and delete are only available to management roles
        if (!PreferenceHelper.getInstance().isManagementRole()) {
            findViewById(R.id.imageView16).setVisibility(View.GONE);
            findViewById(R.id.imageView17).setVisibility(View.GONE);
            // The hidden edit and delete buttons can no longer take focus, so down and right focus
            // moves from the video button go straight to cardViewMeetings.
            findViewById(R.id.imageView6).setNextFocusDownId(R.id.cardViewMeetings);
            findViewById(R.id.imageView6).setNextFocusRightId(R.id.cardViewMeetings);
        }
    }

    private void initComponents() {
        toolBarTitle.setText(R.string.meeting_details_title);
        meetingDetailShimmer.startShimmer();
        // The presenter gets this activity as its listener, so every network reply arrives in
        // isSuccess.
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        meetingEvent = (MeetingEvents) getIntent().getSerializableExtra("meetingEventDetails");
        // When CommonUtils.isValidObject rejects the extra, the screen closes, and the return
        // stops getMeetingDetailsFromTopic from using a missing event.
        if (!CommonUtils.isValidObject(meetingEvent)) {
            finish();
            return;
        }
        getMeetingDetailsFromTopic();
    }

    public void onShareMeetOnClick() {
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the share chooser as its own document task. The shared
        // text is VIDEO_HOST_URL, a slash and the org meeting code, so a code of abc123 makes a
        // link ending in /abc123.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Video Conference Link");
        sendIntent.putExtra(Intent.EXTRA_TEXT, Const.Urls.VIDEO_HOST_URL + "/" + meetingEvent.getMeetingDetails().getOrgMeetingCode());
        startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }

    public void onVideoConfClick() {
        // Only one video conference may run at a time. When one is already running, an OK dialog
        // is shown instead of starting another.
        if (!DialTmMeetConfigActivity.isRunningVideoConfig())
            callToStartActivityConfig(meetingEvent.getMeetingDetails().getOrgMeetingCode());
        else
            DialogUtils.showAppOkDialog(this, "Video Conference", "Running another meeting video conference", this);
    }

    private void onEditMeetingClick() {
        // The current event goes to UpdateMeetingActivity under the same extra key this screen
        // reads, and the result comes back to onActivityResult.
        startActivityForResult(new Intent(MeetingDetailsActivity.this, UpdateMeetingActivity.class).
                putExtra("meetingEventDetails", meetingEvent), UPDATE_MEETING_DETAILS);
    }

    private void onDeleteClick() {
        // The "delete" tag passed here comes back through onSuccess, which is where the delete
        // request is actually sent.
        DialogUtils.showDialogReturnStatus(this, "Are you sure?", "You want to delete this meeting.", "delete", this);
    }

    /* This method get basic details of meeting from topic*/
    private void getMeetingDetailsFromTopic() {
        // The fetch is keyed by the org, topic and meeting ids of the event that was passed in.
        MeetingDetails meetingDetails = meetingEvent.getMeetingDetails();
        String orgId = meetingDetails.getOrgId();
        String topicId = meetingDetails.getTopicId();
        String meetingId = meetingDetails.getMeetingId();
        basicPresenter.getMeetingDetailsFromTopic(orgId, topicId, meetingId);
    }

    @Override
    public void isSuccess(int responseType, boolean result, String response) {
        // Any delete progress dialog is hidden first, whichever reply has arrived.
        CommonUtils.progress_dialog_hide(this, progressDialog);
        // Reply type 7 is parsed as topic meeting details and type 51 as a delete result. Any
        // other type is ignored after the dialog is hidden.
        if (responseType == 7) {
            if (result) {
                Parse parse = new Parse(getApplicationContext());
                Pair<String, MeetingDetails> pair = parse.parseMeetingDetailsFromTopic(response);
                MeetingDetails meetingDetails = pair.second;
                // If parsing yields no details, the raw response is shown in a snackbar and the
                // shimmer keeps running, since setAdapterDetails is never reached.
                if (meetingDetails != null) {
                    filterScheduleMeetings(meetingDetails);
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.meetingMainLayout), response);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.meetingMainLayout), response);
            }
        } else if (responseType == 51) {
            if (result) {
                Parse parse = new Parse(getApplicationContext());
                Pair<Boolean, String> pair = parse.parseDeleteMeeting(response);
                boolean isDeleted = pair.first;
                String meessage = pair.second;
                // On a confirmed delete, the server message goes back to the caller and the screen
                // finishes. Otherwise the parsed message is shown and the user stays here.
                if (isDeleted) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("message", meessage);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.meetingMainLayout), pair.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.meetingMainLayout), response);
            }
        }
    }

    public void callToStartActivityConfig(String meetingCode) {
        // The running check is repeated here, so direct callers of this public method get the same
        // guard as the button.
        if (!DialTmMeetConfigActivity.isRunningVideoConfig()) {
            // StartActivity is told to open the conference for this meeting code, with
            // createNewMeeting set.
            Intent intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.putExtra("orgMeetingCode", meetingCode);
            intent.putExtra("createNewMeeting", true);
            startActivity(intent);
        } else
            DialogUtils.showAppOkDialog(this, "Video Conference", "Running another meeting video conference", this);
    }

    private void filterScheduleMeetings(MeetingDetails meetingDetails) {
        // The list is rebuilt from scratch, so a repeated reply does not add duplicate rows.
        scheduledMeetingEvents = new ArrayList<>();
        String schedule_type = meetingDetails.getScheduleType();
        // If the schedule type, value, start date or end date is not a valid string, no
        // occurrences are built. The same happens for an unknown schedule type, which matches no
        // case. Either way the header is still shown, with an empty list.
        boolean scheduleValidate = CommonUtils.isValidString(schedule_type) && CommonUtils.isValidString(meetingDetails.getScheduleVal())
                && CommonUtils.isValidString(meetingDetails.getStartDate()) && CommonUtils.isValidString(meetingDetails.getEndDate());
        if (scheduleValidate) {
            switch (schedule_type) {
                case "onetime": {
                    String startDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingDetails.getStartDate());
                    String startTime = DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getStartTime());
                    // The one-time end is built from the start date's day, so the meeting begins
                    // and ends on the same date. Start and end times are UTC and are converted to
                    // local Dates.
                    String endDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingDetails.getStartDate());
                    String endTime = DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getEndTime());
                    Date startTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(startDate + " " + startTime);
                    Date endTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(endDate + " " + endTime);
                    scheduledMeetingEvents.add(new MeetingEvents(startTimeLocal, endTimeLocal, meetingDetails));
                    isScheduledToday = DateAndTimeUtils.isToday(startTimeLocal);
                    break;
                }
                case "monthly": {
                    // A monthly schedule gets one row per date from getMonthlyDates. Each row gets
                    // its own end, made from that date and the end time.
                    String endDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingDetails.getEndDate());
                    String endTime = DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getEndTime());
                    List<String> listDates = DateAndTimeUtils.getMonthlyDates(meetingDetails.getStartDate(), meetingDetails.getEndDate());
                    for (String date : listDates) {
                        String startDateTimeUTC = date + " " + DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getStartTime());
                        String endDateTimeUTC = date + " " + endTime;
                        Date startTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(startDateTimeUTC);
                        Date endTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(endDateTimeUTC);
                        scheduledMeetingEvents.add(new MeetingEvents(startTimeLocal, endTimeLocal, meetingDetails));
                        if (!isScheduledToday)
                            isScheduledToday = DateAndTimeUtils.isToday(startTimeLocal);
                    }
                    break;
                }
                case "recurring_daily": {
                    // A daily schedule converts the end instant only once, from the end date and
                    // end time. Every row therefore shares that same end Date, and only the start
                    // moves from day to day.
                    List<String> listDates = DateAndTimeUtils.getListDates(meetingDetails.getStartDate(), meetingDetails.getEndDate());
                    String endDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingDetails.getEndDate());
                    String endTime = DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getEndTime());
                    Date endTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(endDate + " " + endTime);
                    for (String date : listDates) {
                        String startDateTimeUTC = date + " " + DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getStartTime());
                        Date startTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(startDateTimeUTC);
                        scheduledMeetingEvents.add(new MeetingEvents(startTimeLocal, endTimeLocal, meetingDetails));
                        if (!isScheduledToday)
                            isScheduledToday = DateAndTimeUtils.isToday(startTimeLocal);
                    }
                    break;
                }
                case "select_day": {
                    String endDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingDetails.getEndDate());

                    String endTime = DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getEndTime());
                    Date endTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(endDate + " " + endTime);

                    // getDayOfWeeks turns the schedule value into Calendar day numbers, where
                    // Sunday is 1 and Saturday is 7.
                    List<Integer> dayOfWeek = DateAndTimeUtils.getDayOfWeeks(meetingDetails.getScheduleVal());
                    List<String> listDates = DateAndTimeUtils.getListDates(meetingDetails.getStartDate(), meetingDetails.getEndDate());
                    for (String date : listDates) {
                        String startDateTimeUTC = date + " " + DateAndTimeUtils.getTimeFromHHmmSS(meetingDetails.getStartTime());
                        Date startTimeLocal = DateAndTimeUtils.convertUTCToLocalTime(startDateTimeUTC);
                        // The weekday is read from the local start time, not from the UTC date
                        // string, so a UTC start late on a Sunday can count as Monday locally. For
                        // example, with days [2, 4], only dates whose local start falls on Monday
                        // or Wednesday are kept.
                        Calendar c = Calendar.getInstance();
                        c.setTime(startTimeLocal);
                        if (dayOfWeek.contains(c.get(Calendar.DAY_OF_WEEK))) {
                            scheduledMeetingEvents.add(new MeetingEvents(startTimeLocal, endTimeLocal, meetingDetails));
                            if (!isScheduledToday)
                                isScheduledToday = DateAndTimeUtils.isToday(startTimeLocal);
                        }
                    }
                    break;
                }
            }
        }
        setAdapterDetails(scheduledMeetingEvents);
    }

    private void setAdapterDetails(List<MeetingEvents> scheduledMeetingEvents) {
        // The header shows the event from the intent, not the fetched details, which feed only the
        // occurrence list.
        topicNameText.setText(meetingEvent.getMeetingDetails().getTopicName());
        scheduleTypeText.setText(meetingEvent.getScheduleMeetType());
        startDateText.setText(CommonUtils.isValidOrNAString(DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingEvent.getEventDate())));
        endDateText.setText(CommonUtils.isValidOrNAString(DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(meetingEvent.getEvenEndDate())));
        startTimeText.setText(DateAndTimeUtils.getFormattedTimeString(meetingEvent.getEventDate()));
        endTimeText.setText(DateAndTimeUtils.getFormattedTimeString(meetingEvent.getEvenEndDate()));

        // The shimmer is stopped only if it is running, before it is hidden below.
        if (meetingDetailShimmer.isShimmerStarted())
            meetingDetailShimmer.stopShimmer();

        // Once the event's start is in the past, edit and delete are hidden for every role, not
        // only for non-management users.
        Date currentLocalTime = DateAndTimeUtils.getCalenderInstance().getTime();
        if (currentLocalTime.after(meetingEvent.getEventDate())) {
            findViewById(R.id.imageView16).setVisibility(View.GONE);
            findViewById(R.id.imageView17).setVisibility(View.GONE);
        }
        meetingDetailLayout.setVisibility(View.VISIBLE);
        meetingDetailShimmer.setVisibility(View.GONE);
        MeetingTimeAdapter meetingTimeAdapter = new MeetingTimeAdapter(getApplicationContext(), scheduledMeetingEvents);
        // The list never scrolls vertically by itself, and nested scrolling is off, so every row
        // is laid out in full.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        meetingTimeRecycler.setLayoutManager(layoutManager);
        meetingTimeRecycler.setNestedScrollingEnabled(false);
        meetingTimeRecycler.setAdapter(meetingTimeAdapter);
    }

    @Override
    public void onSuccess(String message) {
        // isValidOrNAString replaces an invalid message before the comparison, so a null message
        // cannot make equalsIgnoreCase fail.
        message = CommonUtils.isValidOrNAString(message);
        if (message.equalsIgnoreCase("delete")) {
            try {
                // The request body carries only the current org user id under x_user. The org id
                // comes from preferences, while the topic and meeting ids come from the event.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
                // The progress dialog is shown before the request starts and is hidden when
                // isSuccess gets the reply.
                progressDialog = CommonUtils.showProgress(this, "Meeting is deleting, Please wait....");
                basicPresenter.callToDeleteMeeting(PreferenceHelper.getInstance().getOrgId(),
                        meetingEvent.getMeetingDetails().getTopicId(),
                        meetingEvent.getMeetingDetails().getMeetingId(), jsonObject);

            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit is forwarded. The edit screen's message is passed up and this
        // screen closes, since the details shown here were loaded before the edit.
        if (resultCode == RESULT_OK && UPDATE_MEETING_DETAILS == requestCode) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("message", data.getStringExtra("message"));
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}
