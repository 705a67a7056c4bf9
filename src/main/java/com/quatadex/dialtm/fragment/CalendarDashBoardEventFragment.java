/*
 * Shows the signed-in user's meetings on a month calendar, with a list of the meetings on the
 * selected day below it. Once the view exists, the fragment asks BasicPresenter for the user's
 * meetings. The response comes back through isSuccess and is expanded into one MeetingEvents entry
 * per occurrence in filterScheduleMeetings. addCalenderEvents then narrows those entries to the
 * displayed month and marks them on the calendar, and setAdapterDetails narrows them to one day
 * for the RecyclerView. Three fields carry shared state between these steps: meetingEventsList
 * holds every occurrence, monthlyMeetingEventsList holds the current month's occurrences, and
 * selectedMonthCalender holds the selected date.
 */
package com.quatadex.dialtm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.CreateNewMeetingActivity;
import com.quatadex.dialtm.activities.DialTmMainActivity;
import com.quatadex.dialtm.activities.MeetingDetailsActivity;
import com.quatadex.dialtm.adapter.MeetingsAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.UpdateCalenderMeetingsListener;
import com.quatadex.dialtm.model.MeetingDetails;
import com.quatadex.dialtm.model.MeetingEvents;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.quatadex.library.CustomCalendarView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CalendarDashBoardEventFragment extends Fragment implements BasicListener, CustomCalendarView.CustomCalendarListener, ObjectViewClickListener, UpdateCalenderMeetingsListener {
    /**
     * The new-meeting screen reports back through onActivityResult under
     * CREATED_NEW_SCHEDULE_REQUEST_CODE, where a RESULT_OK reloads the meetings.
     */
    private void addNewMeeting() {
        startActivityForResult(new Intent(getActivity(), CreateNewMeetingActivity.class), CREATED_NEW_SCHEDULE_REQUEST_CODE);
    }

    private static final int CREATED_NEW_SCHEDULE_REQUEST_CODE = 100;
    /**
     * Public so that code outside this fragment can match results of the meeting-details screen;
     * onActivityResult treats it the same as a created meeting.
     */
    public static final int MEETING_DETAILS_REQUEST_CODE = 110;

    BasicPresenter basicPresenter;
    View view;
    ShimmerFrameLayout shimmerCalenderView;
    ShimmerRecyclerView shimmerRecyclerEventView;
    CustomCalendarView customCalendarView;
    LinearLayout createMeetingView;




    /**
     * Every occurrence of every meeting, in no particular order; filterScheduleMeetings replaces
     * it on each successful fetch, and month navigation reads from it without fetching again.
     */
    List<MeetingEvents> meetingEventsList = new ArrayList<>();
     /**
      * The subset of meetingEventsList inside the displayed month, each entry tagged with a
      * schedule-type label; day clicks read from this list.
      */
     List<MeetingEvents> monthlyMeetingEventsList = new ArrayList<>();
     TextView dateTv;

     /**
      * The date whose month is shown and whose day is listed; addCalenderEvents and
      * setAdapterDetails both overwrite its time so it follows navigation and day clicks.
      */
     Calendar selectedMonthCalender = Calendar.getInstance();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dial_tm_calender_event_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DialTmMainActivity)requireActivity()).setTitle(true,"Meetings");
        // Views must be bound before initComponents, because updateCalenderMeetings may start the
        // shimmer on them straight away.
        inItView(view);
        initComponents();
    }
    private void inItView(View view) {
        this.view=view;

        shimmerCalenderView = view.findViewById(R.id.shimmerCalenderView);
        shimmerRecyclerEventView = view.findViewById(R.id.shimmerRecyclerEventView);
        customCalendarView = view.findViewById(R.id.customCalenderViewEvents);
        createMeetingView = view.findViewById(R.id.createMeetingView);
        dateTv = view.findViewById(R.id.dateTv);

        initCalenderViews();
        // Both views stay hidden until meetings arrive. If the profile is not marked as updated,
        // no fetch happens and the calendar stays invisible.
        createMeetingView.setVisibility(View.GONE);
        customCalendarView.setVisibility(View.INVISIBLE);
        createMeetingView.setOnClickListener(v -> addNewMeeting());
        customCalendarView.setViewDownId(R.id.createMeetingView);
    }

    public void startShimmering() {
        // Resume the shimmering effect
        shimmerCalenderView.startShimmer();
        shimmerRecyclerEventView.showShimmerAdapter();
    }


    private void initComponents() {
        basicPresenter = new BasicPresenter(getContext(), this);
        // Registering lets updateCalenderMeetings be triggered from outside this fragment, which
        // reloads the calendar.
        AppController.getInstance().registerCalenderMeetingsListener(this);
        updateCalenderMeetings();
    }

    //========update calender events=========//
    @Override
    public void updateCalenderMeetings() {

        // The fetch and the loading shimmer only start when the profile is flagged as updated;
        // otherwise this call does nothing.
        if(PreferenceHelper.getInstance().isProfileIsUpdated()){
            startShimmering();
            basicPresenter.getUserMeetings();

        }

    }
    //=========api response handle=========//
    @Override
    public void isSuccess(int requestCode, boolean status, String response) {
        // An answer that arrives after the screen was left has no view to show it on.
        if (getView() == null) return;
        // Only request code 6 is handled; any other code is ignored. On success, pair.second
        // carries the parsed meeting list and pair.first a message shown when that list is not
        // valid.
        if (requestCode == 6) {
            if (status) {
                Pair pair = new Parse(getContext()).parseMeetingDetails(response);
                if(CommonUtils.isValidObject(pair.second))
                    filterScheduleMeetings((List<MeetingDetails>) pair.second);
                else {
                    DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainCalenderEvent),(String) pair.first);
                    // stopShimmering still reveals the calendar, so a failed or empty fetch shows
                    // an unmarked month instead of a permanent loader.
                    stopShimmering();
                }
            } else {
                stopShimmering();
                DialogUtils.getDialogManager().showSnackBarMessage(getContext(), view.findViewById(R.id.mainCalenderEvent),response);
            }

        }
    }

    //========intiate calender view in setup=========//
    private void initCalenderViews() {
        //==Calender==//
        customCalendarView.setCustomCalendarListener(this);
        customCalendarView.setShortWeekDays(false);
        customCalendarView.showDateTitle(true);
        // The calendar opens on the stored date; onActivityResult calls this again so a reload
        // returns to the same month.
        customCalendarView.setDate(selectedMonthCalender.getTime());

    }

    //========separate and filter all day and particular week events basic on schedule types=========//
    private void filterScheduleMeetings(List<MeetingDetails> meetingDetails) {
        // A fresh list is built on each call, so occurrences from an earlier response never mix
        // with the new one.
        meetingEventsList = new ArrayList<>();
        for (int i = 0; i < meetingDetails.size(); i++) {
            MeetingDetails temp = meetingDetails.get(i);
            String type=temp.getScheduleType();
            // A record missing its type, value, start date or end date is skipped entirely, and a
            // type other than the four cases below adds nothing. This guarantees that every entry
            // has one of those four types when addCalenderEvents switches on it.
            if(CommonUtils.isValidString(type)&&CommonUtils.isValidString(temp.getScheduleVal())&&
            CommonUtils.isValidString(temp.getStartDate())&&CommonUtils.isValidString(temp.getEndDate())) {
                switch (type) {
                    //===Daily Basis API(recurring_daily)===//
                    case "recurring_daily":
                        // One event is created per date string returned for the start–end span,
                        // each at the meeting's start time converted from UTC to local time.
                        List<String> dailyList =
                                DateAndTimeUtils.getListDates(temp.getStartDate(), temp.getEndDate());
                        // All daily occurrences share this single end Date, built from the series'
                        // last date and the end time.
                        Date end = DateAndTimeUtils.convertUTCToLocalTime(DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(temp.getEndDate()) +" "+
                                DateAndTimeUtils.getTimeFromHHmmSS(temp.getEndTime()));

                        for (int j = 0; j < dailyList.size(); j++) {
                            Date selectedDate = DateAndTimeUtils.convertUTCToLocalTime(dailyList.get(j)+" "+DateAndTimeUtils.getTimeFromHHmmSS(temp.getStartTime()));

                            meetingEventsList.add(new MeetingEvents(selectedDate,end, temp));

                        }
                        break;
                    //===One Time Basis(onetime)===//
                    case "onetime":

                        String date=DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(temp.getStartDate());//==startdate===//
                        String time=DateAndTimeUtils.getTimeFromHHmmSS(temp.getStartTime());//==starttime===//
                        // A one-time meeting ends on the day it starts, so the end timestamp
                        // reuses the start date with the end time.
                        String endDate=DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(temp.getStartDate());//end date is the start date===//
                        String endTime=DateAndTimeUtils.getTimeFromHHmmSS(temp.getEndTime());//==endtime===//

                        Date startTime = DateAndTimeUtils.convertUTCToLocalTime(date+" "+time);
                        Date endDateTime=DateAndTimeUtils.convertUTCToLocalTime(endDate+" "+endTime);//===endTime===//
                        //=========add new event=========//
                        if(startTime!=null)
                            meetingEventsList.add(new MeetingEvents(startTime,endDateTime, temp));

                        break;
                    //===Day Basis()===//
                    case "select_day":

                        // As in the daily case, every matching weekday shares one end Date built
                        // from the series' last date and end time.
                        Date selectedDateTime = DateAndTimeUtils.convertUTCToLocalTime(DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(temp.getEndDate()) +" "+
                                DateAndTimeUtils.getTimeFromHHmmSS(temp.getEndTime()));//===endTime===//

                        List<Integer> dayWeek = DateAndTimeUtils.getDayOfWeeks(temp.getScheduleVal());
                        List<String> dates =
                                DateAndTimeUtils.getListDates(temp.getStartDate(), temp.getEndDate());
                        for (String currentDate : dates) {
                            Date date1 = DateAndTimeUtils.convertUTCToLocalTime(currentDate+" "+DateAndTimeUtils.getTimeFromHHmmSS(temp.getStartTime()));//===startTime===//

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date1);

                            // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the
                            // values from getDayOfWeeks must use that same scale for contains to
                            // match. For example, a start on a Monday gives 2 and is kept only if
                            // 2 is in dayWeek.
                            int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            // The weekday is taken after conversion to local time, so a UTC start
                            // near midnight can fall on a different local weekday than its date
                            // string suggests.
                            if (dayWeek.contains(currentDayOfWeek)) {

                                meetingEventsList.add(new MeetingEvents(date1,selectedDateTime, temp));
                            }
                        }
                        break;

                    //===monthly(monthly)===//
                    case "monthly":

                        DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(temp.getEndDate());
                        String endTime_m=DateAndTimeUtils.getTimeFromHHmmSS(temp.getEndTime());//==endtime===//


                        List<String> monthly_dates =
                                DateAndTimeUtils.getMonthlyDates(temp.getStartDate(), temp.getEndDate());
                        // One event is created per date returned for the series, each at the start
                        // time converted to local time.
                        for (String currentDate : monthly_dates) {
                            Date date1 = DateAndTimeUtils.convertUTCToLocalTime(currentDate+" "+DateAndTimeUtils.getTimeFromHHmmSS(temp.getStartTime()));//===startTime===//
                            // The end for every monthly occurrence is built from the last date in
                            // monthly_dates plus the end time. The list is non-empty whenever this
                            // loop runs, so get(size - 1) has an element.
                            Date monthlyEndDateTime=DateAndTimeUtils.convertUTCToLocalTime(monthly_dates.get(monthly_dates.size()-1)+" "+endTime_m);
                            meetingEventsList.add(new MeetingEvents(date1,monthlyEndDateTime, temp));
                        }
                        break;
                }
            }
        }

        if (selectedMonthCalender == null)
            selectedMonthCalender = Calendar.getInstance();

        addCalenderEvents(meetingEventsList,selectedMonthCalender);

    }


    //========add selected meeting details in calender view as per the month and date events and detaiils with circle marks in calender=========//
    private void addCalenderEvents(List<MeetingEvents> meetingEventsList, Calendar calendar) {
        // The chosen month is saved before the UI work is posted, so later day clicks and reloads
        // use it.
        selectedMonthCalender.setTimeInMillis(calendar.getTimeInMillis());
        // The work is posted to the UI thread because it touches views; it is skipped when the
        // fragment has no activity or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Calendar calendar1=Calendar.getInstance();
                    calendar1.setTime(calendar.getTime());
                    monthlyMeetingEventsList =new ArrayList<>();
                    // The bounds keep the time of day of the given calendar rather than midnight.
                    // For example, 15 March at 10:30 gives a range from 1 March 10:30 to 31 March
                    // 10:30, which is then passed to checkDateInBwRange.
                    calendar1.set(Calendar.DAY_OF_MONTH,
                            calendar1.getActualMinimum(Calendar.DAY_OF_MONTH));
                    Date minDate = calendar1.getTime();
                    calendar1.set(Calendar.DAY_OF_MONTH,
                            calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                    Date maxDate = calendar1.getTime();
                    for (int i = 0; i < meetingEventsList.size(); i++) {
                        MeetingEvents temp=meetingEventsList.get(i);
                        if(DateAndTimeUtils.checkDateInBwRange(temp.getEventDate(),minDate,maxDate)){

                            // Every type here is one of the four accepted by
                            // filterScheduleMeetings. Each type gets its own marker style and
                            // label; markers are only added here, never cleared.
                            switch (temp.getMeetingDetails().getScheduleType()){
                                case "monthly":
                                    customCalendarView.markCircleImage4(temp.getEventDate());
                                    monthlyMeetingEventsList.add(new MeetingEvents(temp.getEventDate(),temp.getEvenEndDate(),
                                            temp.getMeetingDetails(),getString(R.string.schedule_type_monthly)));
                                    break;
                                case "select_day":
                                    customCalendarView.markCircleImage3(temp.getEventDate());
                                    monthlyMeetingEventsList.add(new MeetingEvents(temp.getEventDate(),temp.getEvenEndDate(),
                                            temp.getMeetingDetails(),getString(R.string.schedule_type_dialy_basis)));
                                    break;
                                case "recurring_daily":
                                    customCalendarView.markCircleImage2(temp.getEventDate());
                                    monthlyMeetingEventsList.add(new MeetingEvents(temp.getEventDate(),temp.getEvenEndDate(),
                                            temp.getMeetingDetails(),getString(R.string.schedule_type_dialy)));
                                    break;
                                case "onetime":
                                    customCalendarView.markCircleImage1(temp.getEventDate());
                                    monthlyMeetingEventsList.add(new MeetingEvents(temp.getEventDate(),temp.getEvenEndDate(),
                                            temp.getMeetingDetails(),getString(R.string.schedule_type_one_time)));
                                    break;

                            }

                        }
                    }

                    // The day list is filled for the stored date, which on month navigation is the
                    // date passed in by the calendar.
                    setAdapterDetails(monthlyMeetingEventsList,selectedMonthCalender);

                    if(shimmerCalenderView.isShimmerStarted())
                        shimmerCalenderView.stopShimmer();

                    shimmerCalenderView.setVisibility(View.GONE);
                    customCalendarView.setVisibility(View.VISIBLE);
                    // The create-meeting button is shown only after loading and only for the
                    // management role.
                    checkHavingAccessToCreateMeeting();

                }
            });


    }

    private void checkHavingAccessToCreateMeeting() {
        if(PreferenceHelper.getInstance().isManagementRole())
            createMeetingView.setVisibility(View.VISIBLE);
        else
            createMeetingView.setVisibility(View.GONE);
    }

    //========display perticular date meeting list set with recycler Adapter=========//
    private void setAdapterDetails(List<MeetingEvents> meetingEventsList, Calendar calendar) {
        // The selected date is saved so that a later month reload keeps the same day.
        selectedMonthCalender.setTimeInMillis(calendar.getTimeInMillis());
        dateTv.setText(String.format("Schedules: %s", DateAndTimeUtils.getFormatMMMMddYYYY(calendar.getTime())));
        List<MeetingEvents> meetingEvents =new ArrayList<>();
        for(MeetingEvents event:meetingEventsList){
            Calendar temp=Calendar.getInstance();
            temp.setTime(event.getEventDate());
            // Only the day of the month is compared. This is enough because the list passed in
            // holds a single month's events; for example, a click on the 9th keeps every event
            // whose local start falls on the 9th.
            if(calendar.get(Calendar.DAY_OF_MONTH)==temp.get(Calendar.DAY_OF_MONTH))
                meetingEvents.add(event);
        }


        // The chosen day's events are shown in start-time order, earliest first.
        Collections.sort(meetingEvents, new Comparator<MeetingEvents>() {
            @Override
            public int compare(MeetingEvents lhs, MeetingEvents rhs) {
                Date date1 = lhs.getEventDate();
                Date date2 = rhs.getEventDate();
                return date1.compareTo(date2);
            }
        });



        //=======shimmer adapter loading=========//
        shimmerRecyclerEventView.hideShimmerAdapter();
        MeetingsAdapter meetingsAdapter = new MeetingsAdapter(getContext(), meetingEvents,this);
        // The list's own vertical scrolling is turned off, so it does not scroll separately inside
        // its layout.
        LinearLayoutManager filesEventsLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        shimmerRecyclerEventView.setLayoutManager(filesEventsLayoutManager);
        // A new adapter is built on each call instead of updating the old one, so the list always
        // mirrors the latest filter.
        shimmerRecyclerEventView.setAdapter(meetingsAdapter);


    }

    //========stop shimmer loader and enable calender view with events list=========//
    private void stopShimmering() {
        // Used on the failure paths of isSuccess; it ends every loading state and shows the
        // calendar so the screen stays usable.
        checkHavingAccessToCreateMeeting();
        if(shimmerCalenderView.isShimmerStarted())
            shimmerCalenderView.stopShimmer();
        shimmerRecyclerEventView.hideShimmerAdapter();
        shimmerCalenderView.setVisibility(View.GONE);
        customCalendarView.setVisibility(View.VISIBLE);
    }



    //=================on day click show the meetings of that day===//
    @Override
    public void onDayClick(Date date) {
        Calendar calendar1=Calendar.getInstance();
        calendar1.setTime(date);
        // The click is answered from the current month's list only, so no fetch happens.
        setAdapterDetails(monthlyMeetingEventsList,calendar1);
    }


    @Override
    public void onDayLongClick(Date date) {

    }

    @Override
    public void onRightButtonClick(Calendar newMonth) {
        // Month navigation re-filters the full occurrence list for the new month without another
        // network request.
        addCalenderEvents(meetingEventsList,newMonth);
    }

    @Override
    public void onLeftButtonClick(Calendar newMonth) {
        addCalenderEvents(meetingEventsList,newMonth);
    }

    //=====================on meeting click then open details of the meeting=====//
    @Override
    public void ObjectViewClick(Object object) {
      // The adapter passes the clicked item back here; objects of any other type are ignored. The
      // MeetingEvents object is placed in the intent as an extra.
      if(object instanceof  MeetingEvents){
          Intent intent=new Intent(getActivity(), MeetingDetailsActivity.class);
          intent.putExtra("meetingEventDetails",(MeetingEvents)object);
          startActivityForResult(intent,MEETING_DETAILS_REQUEST_CODE);

      }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both a newly created meeting and a RESULT_OK from the details screen lead to the same
        // snackbar and a full reload.
        if ((requestCode == CREATED_NEW_SCHEDULE_REQUEST_CODE && resultCode == Activity.RESULT_OK)||
         (requestCode == MEETING_DETAILS_REQUEST_CODE && resultCode == Activity.RESULT_OK) )
        {
            // The returned "message" extra is shown; CommonUtils supplies the empty-string
            // fallback when that extra is not valid.
            DialogUtils.getDialogManager().showSnackBarMessage(getContext(),view.findViewById(R.id.mainCalenderEvent), CommonUtils.isValidValueOrDefinedString(data.getStringExtra("message"),""));
            // The calendar is reset to the stored month before fetching again, so the reload shows
            // the same month.
            initCalenderViews();
            updateCalenderMeetings();

        }
    }


}
