/*
 * Lets the user change the schedule of an existing meeting, which arrives in the launching intent,
 * and saves it through two chained server calls. The start and end values live in fromDate,
 * toDate, fromTime and toTime, and are mirrored as text in the edit fields. The isFromDate and
 * isFromTime flags are set by each field's click handler and decide which value a shared date or
 * time picker result overwrites. Schedule type labels map to server codes by index, and for
 * select_day a seven-slot array of "0"/"1" flags records the chosen days. On submit the input is
 * validated, converted to UTC and sent first as the Google event update, then as the meeting
 * update, with isSuccess routing each response by request code.
 */
package com.quatadex.dialtm.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.custom.MaterialSpinner;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.model.MeetingEvents;
import com.quatadex.dialtm.network.InternetConnectionDetector;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.quatadex.library.spinner.MultiSelectionSpinnerDialog;
import com.quatadex.library.spinner.MultiSpinner;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for presenter callbacks (isSuccess), the schedule type click (onClick)
 * and the day multi-select dialog (OnMultiSpinnerItemSelected).
 */
public class UpdateMeetingActivity extends AppCompatActivity implements BasicListener, View.OnClickListener, MultiSelectionSpinnerDialog.OnMultiSpinnerSelectionListener {

    private String TAG = this.getClass().getSimpleName();
    TextView toolBarTitle;
    AppCompatEditText editStartTime, editEndTime, editStartDate, editEndDate;
    MaterialSpinner autoCompleteScheduleType;
    MultiSpinner autoCompleteMeetDays;
    TextInputLayout textInputEndDate, textInputStartTime, textInputScheduleType, textInputStartDate;
    /**
     * Start and end values: the date fields supply the day and the time fields the time of day.
     * Each pair starts from the meeting's event start and end.
     */
    private Date fromDate, fromTime;
    private Date toDate, toTime;
    /**
     * Mode flags read by setTime and setDate: true writes a picker result to the start field,
     * false to the end field. Click handlers set them before opening a picker, and
     * setDefaultEndDateTime clears both.
     */
    boolean isFromTime;
    boolean isFromDate;
    Button onCreateMeetingClick;
    /**
     * Scratch calendar shared by the date and time pickers, so a time pick keeps the day last
     * loaded into it and a date pick keeps its time of day. initComponents replaces this instance
     * with one from DateAndTimeUtils.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Display labels and server codes are parallel lists: the label at index i stands for the code
     * at index i, so the third label maps to select_day.
     */
    List<String> scheduleViewTypes = new ArrayList<>();
    List<String> scheduleTypes = new ArrayList<>();
    String selectedScheduleType, selectedScheduleViewType, selectedTopicListItem;
    BasicPresenter basicPresenter;
    private MeetingEvents meetingEvent;
    List<String> list;
    ProgressDialog progressDialog;
    /**
     * meetDayList and list both come from R.array.meet_days, so a day's index is the same in both
     * and matches its flag position in daysList.
     */
    String[] meetDayList;
    /**
     * Seven "0"/"1" flags, one per meet_days entry. It is null until getSelectedDay or the
     * multi-select callback builds it, and is reset to null when the schedule type changes.
     */
    String[] daysList;
    List<String> dayListNames;
    /**
     * Keeps the request body built in sendToCreateMeeting so that isSuccess can resend it as the
     * second call.
     */
    private JSONObject updateMeetingObj = new JSONObject();
    boolean eventEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_meeting);
        // initViews must run before initComponents, which writes the meeting's values into the
        // views it looks up.
        initViews();
        initComponents();
        // Without a valid organization user id the form still loads, but the update button is
        // disabled; isValidMeetingDetails repeats this check on submit.
        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), getString(R.string.your_organization_details_not_found));
            findViewById(R.id.onCreateMeetingClick).setEnabled(false);
        }
    }

    private void initComponents() {
        // The intent extra must hold a MeetingEvents, because every later step reads its dates and
        // meeting details.
        meetingEvent = (MeetingEvents) getIntent().getSerializableExtra("meetingEventDetails");
        isFromTime = true;
        isFromDate = true;
        mCalendar = DateAndTimeUtils.getCalenderInstance();
        mCalendar.setTime(meetingEvent.getEventDate());
        fromDate = meetingEvent.getEventDate();
        toDate = meetingEvent.getEvenEndDate();
        fromTime = meetingEvent.getEventDate();
        toTime = meetingEvent.getEvenEndDate();
        editStartDate.setText(DateFormat.format("MM/dd/yyyy", fromDate));
        editEndDate.setText(DateFormat.format("MM/dd/yyyy", toDate));
        // sdf is a field declared further down, but field initializers run when the activity is
        // constructed, so it is ready here. Times show in 24-hour form, e.g. 14:05:00.
        editStartTime.setText(sdf.format(fromTime));
        editEndTime.setText(sdf.format(toTime));
        scheduleViewTypes = Arrays.asList(getString(R.string.schedule_type_one_time), getString(R.string.schedule_type_dialy), getString(R.string.schedule_type_dialy_basis), getString(R.string.schedule_type_monthly));
        scheduleTypes = Arrays.asList("onetime", "recurring_daily", "select_day", "monthly");
        meetDayList = getResources().getStringArray(R.array.meet_days);
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        // Runs last because it reads meetingEvent and the two type lists filled above.
        setScheduleTypeAdapter();
    }

    private void initViews() {
        toolBarTitle = findViewById(R.id.toolBarTitle);
        editStartTime = findViewById(R.id.editStartTime);
        editEndTime = findViewById(R.id.editEndTime);
        editStartDate = findViewById(R.id.editStartDate);
        editEndDate = findViewById(R.id.editEndDate);
        textInputEndDate = findViewById(R.id.textInputEndDate);
        textInputStartDate = findViewById(R.id.textInputStartDate);
        autoCompleteScheduleType = findViewById(R.id.autoCompleteScheduleType);
        autoCompleteMeetDays = findViewById(R.id.autoCompleteMeetDays);
        textInputStartTime = findViewById(R.id.textInputStartTime);
        textInputScheduleType = findViewById(R.id.textInputScheduleType);
        onCreateMeetingClick = findViewById(R.id.onCreateMeetingClick);
        toolBarTitle.setText(R.string.update_meeting_activity);
        findViewById(R.id.onBackClick).setOnClickListener(view -> onBackPressed());
        // Each edit text and its surrounding input layout open the same picker, so a tap on either
        // one works.
        textInputStartTime.setOnClickListener(view -> onStartTimeClick());
        findViewById(R.id.editStartTime).setOnClickListener(view -> onStartTimeClick());
        editStartDate.setOnClickListener(view -> onStartDateClick());
        textInputStartDate.setOnClickListener(view -> onStartDateClick());
        textInputScheduleType.setOnClickListener(view -> autoCompleteScheduleType.showDropDown());
        editEndTime.setOnClickListener(view -> onEndTimeClick());
        findViewById(R.id.textInputEndTime).setOnClickListener(view -> onEndTimeClick());
        editEndDate.setOnClickListener(view -> onEndDateClick());
        findViewById(R.id.textInputEndDate).setOnClickListener(view -> onEndDateClick());
        onCreateMeetingClick.setOnClickListener(view -> onCreateMeetingClick());
        // Focus on these fields hides the soft keyboard, since they are filled by dialogs rather
        // than by typing.
        autoCompleteMeetDays.setOnFocusChangeListener((view, b) -> {
            if (b) CommonUtils.hideKeyboard(this);
        });
        textInputStartTime.setOnFocusChangeListener((view, b) -> {
            if (b) CommonUtils.hideKeyboard(this);
        });
    }

    /**
     * Receives the hour and minute chosen in the picker opened by OpedTimePicker. setHour and
     * setMinute exist only from API 23 (M); older versions use the setCurrent variants.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, i, i1) -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(i);
            timePicker.setMinute(i1);
        } else {
            timePicker.setCurrentHour(i);
            timePicker.setCurrentMinute(i1);
        }
        timePicker.setIs24HourView(true);
        // Only hour and minute change here. The day part of mCalendar stays whatever the last date
        // pick or default left in it, and setTime zeroes the seconds.
        mCalendar.set(Calendar.HOUR_OF_DAY, i);
        mCalendar.set(Calendar.MINUTE, i1);
        setTime();
    };

    /**
     * Called after the start date or start time changes. It switches both mode flags to the end
     * side, so the setDate and setTime calls below write end values. When start and end fall on
     * different days, only a start day later than the end day is corrected, by moving the end date
     * to mCalendar's day. Otherwise the end becomes one hour after mCalendar: a start of 09:30
     * gives an end of 10:30, and 23:30 gives 00:30 on the next day.
     */
    private void setDefaultEndDateTime() {
        isFromTime = false;
        isFromDate = false;
        if (fromDate != null && toDate != null && !DateAndTimeUtils.isDateSame(fromDate, toDate)) {
            if (fromDate.compareTo(toDate) > 0) {
                setDate(mCalendar);
            }
            return;
        }
        mCalendar.add(Calendar.MINUTE, 60);
        setDate(mCalendar);
        setTime();
    }

    /**
     * Fills the type dropdown with display labels and preselects the meeting's stored type: the
     * code from its meeting details and the shown text from getScheduleMeetType.
     */
    private void setScheduleTypeAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, scheduleViewTypes);
        autoCompleteScheduleType.setAdapter(adapter);
        selectedScheduleType = meetingEvent.getMeetingDetails().getScheduleType();
        selectedScheduleViewType = meetingEvent.getScheduleMeetType();
        autoCompleteScheduleType.setText(selectedScheduleViewType, false);
        updateSchduleView();
        autoCompleteScheduleType.setOnClickListener(this);
        autoCompleteScheduleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter holds the items of scheduleViewTypes, so indexOf finds the label,
                // and its index picks the matching code.
                selectedScheduleViewType = adapter.getItem(i);
                int position = scheduleViewTypes.indexOf(selectedScheduleViewType);
                selectedScheduleType = scheduleTypes.get(position);
                // For select_day, updateSchduleView rebuilds daysList at once from the meeting's
                // stored scheduleVal, so the saved days come back preselected. For other types it
                // stays null, and neither validation nor sending reads it then.
                daysList = null;
                updateSchduleView();
            }
        });
    }

    /**
     * Shows the day picker only for select_day and hides the end date field for monthly, rewiring
     * keyboard focus order around the hidden fields. It then reapplies the one-time end date rule,
     * since every type change passes through here.
     */
    private void updateSchduleView() {
        if (selectedScheduleType.equalsIgnoreCase("select_day")) {
            autoCompleteMeetDays.setText("");
            setUpMultiAdapter();
            autoCompleteMeetDays.setVisibility(View.VISIBLE);
            autoCompleteScheduleType.setNextFocusDownId(R.id.autoCompleteMeetDays);
            textInputStartTime.setNextFocusUpId(R.id.autoCompleteMeetDays);
        } else {
            autoCompleteMeetDays.setVisibility(View.GONE);
            autoCompleteScheduleType.setNextFocusDownId(R.id.textInputStartTime);
            textInputStartTime.setNextFocusUpId(R.id.autoCompleteScheduleType);
        }
        if (selectedScheduleType.equalsIgnoreCase("monthly"))
            textInputEndDate.setVisibility(View.GONE);
        else
            textInputEndDate.setVisibility(View.VISIBLE);
        checkToChangeOneTimeMeetingEndDate();
    }

    /**
     * list must be assigned before getSelectedDay, which indexes into it by flag position.
     */
    private void setUpMultiAdapter() {
        list = Arrays.asList(getResources().getStringArray(R.array.meet_days));
        autoCompleteMeetDays.initMultiSpinner(this, autoCompleteMeetDays);
        autoCompleteMeetDays.setAdapterWithOutImage(this, list, this);
        autoCompleteMeetDays.setSelectedMultiData(getSelectedDay());
    }

    /**
     * Decodes the meeting's stored scheduleVal, a string of '0'/'1' characters where position i
     * marks day list.get(i), into the preselected names, daysList and dayListNames. For example
     * "0100100" selects the days at indexes 1 and 4 and leaves daysList as
     * {"0","1","0","0","1","0","0"}.
     */
    public List<String> getSelectedDay() {
        List<String> selectedList = new ArrayList<>();
        dayListNames = new ArrayList<>();
        String schduleDays = meetingEvent.getMeetingDetails().getScheduleVal();
        daysList = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        // An empty or missing scheduleVal, or "-1" (every type but select_day), leaves all seven
        // flags at "0" and selects nothing.
        if (CommonUtils.isValidString(schduleDays) && !"-1".equals(schduleDays)) {
            for (int i = 0; i < schduleDays.length(); i++) {
                // Only '1' positions are copied; every other slot keeps the "0" set above.
                if (String.valueOf(schduleDays.charAt(i)).equals("1")) {
                    selectedList.add(list.get(i));
                    daysList[i] = String.valueOf(schduleDays.charAt(i));
                }
            }
            dayListNames.addAll(selectedList);
        }
        return selectedList;
    }

    /**
     * Seeds the picker from the start field's HH:mm:ss text, or from the current time when the
     * field is empty; "14:05:00" splits to hours 14 and minutes 5. The local mCalendar shadows the
     * field and is only read for the current time. Marking isFromTime makes setTime update
     * fromTime and then shift the end.
     */
    public void onStartTimeClick() {
        CommonUtils.hideKeyboard(this);
        isFromTime = true;
        Calendar mCalendar = Calendar.getInstance();
        int hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minutes = mCalendar.get(Calendar.MINUTE);
        if (CommonUtils.isValidString(editStartTime.getEditableText().toString())) {
            String[] splitted = editStartTime.getEditableText().toString().split(":");
            hours = Integer.parseInt(splitted[0]);
            minutes = Integer.parseInt(splitted[1]);
        }
        OpedTimePicker(hours, minutes, "Select Start Time");
    }

    /**
     * Works like onStartTimeClick for the end field. With isFromTime false, setTime only updates
     * toTime and its text and leaves the start untouched.
     */
    public void onEndTimeClick() {
        isFromTime = false;
        Calendar mCalendar = Calendar.getInstance();
        int hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minutes = mCalendar.get(Calendar.MINUTE);
        if (CommonUtils.isValidString(editEndTime.getEditableText().toString())) {
            String[] endTime = editEndTime.getEditableText().toString().split(":");
            hours = Integer.parseInt(endTime[0]);
            minutes = Integer.parseInt(endTime[1]);
        }
        OpedTimePicker(hours, minutes, "Select End Time");
    }

    /**
     * Date fields only set the mode flag; OpenDatePicker reads it to choose the seed date and the
     * minimum date.
     */
    public void onStartDateClick() {
        isFromDate = true;
        OpenDatePicker();
    }

    public void onEndDateClick() {
        isFromDate = false;
        OpenDatePicker();
    }

    /**
     * On valid input, each date string is joined with its time text by a space, e.g. fromDate's
     * date string plus " 09:30:00". The result goes through dateToUTC, and the server date and
     * HH:mm:ss time are formatted from the UTC value. Times come from the text fields, not from
     * fromTime or toTime, while the days come from fromDate and toDate.
     */
    public void onCreateMeetingClick() {
        if (isValidMeetingDetails()) {
            String strStartDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(fromDate);
            String startTimeStr = editStartTime.getEditableText().toString();
            String strEndDate = DateAndTimeUtils.getDateFromYYYYMMDDTIMEString(toDate);
            String endTimeStr = editEndTime.getEditableText().toString();
            Date startDateObj = DateAndTimeUtils.dateToUTC(strStartDate + " " + startTimeStr);
            Date endDateObj = DateAndTimeUtils.dateToUTC(strEndDate + " " + endTimeStr);
            String strStartDateForServer = DateAndTimeUtils.getFromDateToStringForMeetingUTC(startDateObj);
            String strEndDateForServer = DateAndTimeUtils.getFromDateToStringForMeetingUTC(endDateObj);
            sendToCreateMeeting(strStartDateForServer, DateAndTimeUtils.getTimeFromHHmmSS(startDateObj), strEndDateForServer, DateAndTimeUtils.getTimeFromHHmmSS(endDateObj));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoCompleteScheduleType:
                autoCompleteScheduleType.showDropDown(); // Single spinner dropdown
                CommonUtils.hideKeyboard(this);
                break;
            case R.id.autoCompleteMeetDays:
                CommonUtils.hideKeyboard(this);
                break;
        }
    }

    /**
     * Opens a 24-hour time picker whose result goes to onTimeSetListener. The title tells start
     * from end, but isFromTime, set by the caller beforehand, decides which field is written.
     */
    private void OpedTimePicker(int hours, int minutes, String timePickerTitle) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, onTimeSetListener, hours, minutes, true);
        timePickerDialog.setTitle(timePickerTitle);
        // The dialog's buttons exist only once it is shown, so their colors, centering and 8-pixel
        // start margin are applied in the show listener.
        timePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                negativeButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(8);
                params.gravity = Gravity.CENTER;
                button.setGravity(Gravity.CENTER);
                negativeButton.setGravity(Gravity.CENTER);
                button.setLayoutParams(params);
                negativeButton.setLayoutParams(params);
            }
        });
        timePickerDialog.show(); // 24 Hour Format
    }

    /**
     * Replaces only year, month and day on mCalendar. Its hour and minute, loaded from fromDate or
     * toDate in OpenDatePicker, are kept, so the stored date keeps its time of day.
     */
    DatePickerDialog.OnDateSetListener dates = (view, year, monthOfYear, dayOfMonth) -> {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, monthOfYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDate(mCalendar);
    };

    /**
     * Seeds mCalendar with the date being edited, then limits the choices. The end picker cannot
     * go before fromDate, or before the seed when there is no start. The start picker cannot go
     * before the current moment, so earlier days are blocked.
     */
    private void OpenDatePicker() {
        if (isFromDate && fromDate != null)
            mCalendar.setTimeInMillis(fromDate.getTime());
        else if (!isFromDate && toDate != null)
            mCalendar.setTimeInMillis(toDate.getTime());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog, dates, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        if (fromDate != null && !isFromDate)
            datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
        else if (fromDate == null && !isFromDate)
            datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
        else datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                negativeButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                button.setGravity(Gravity.CENTER);
                negativeButton.setGravity(Gravity.CENTER);
                params.setMarginStart(8);
                button.setLayoutParams(params);
                negativeButton.setLayoutParams(params);
            }
        });
        datePickerDialog.show();

    }

    /**
     * Stores a picked date in the field chosen by isFromDate and shows it as MM/dd/yyyy.
     * setDefaultEndDateTime repairs a start later than a filled-in end. On a different day the end
     * date moves to the new start day, so start 05/20 with end 05/18 makes the end 05/20. On the
     * same day the end becomes one hour after the start. checkToChangeOneTimeMeetingEndDate then
     * runs for the start side.
     */
    private void setDate(Calendar cal) {
        if (isFromDate) {
            fromDate = cal.getTime();
            editStartDate.setText(DateFormat.format("MM/dd/yyyy", cal.getTime()));
            if (toDate != null && CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
                if (fromDate.compareTo(toDate) > 0) {
                    setDefaultEndDateTime();
                }
            }
            checkToChangeOneTimeMeetingEndDate();
        } else {
            // Picking an end date never moves the start; the end picker's minimum date keeps it on
            // or after fromDate's day.
            toDate = cal.getTime();
            editEndDate.setText(DateFormat.format("MM/dd/yyyy", cal.getTime()));
            if (fromDate != null && CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
                fromDate.compareTo(toDate);
            }
        }
    }

    /**
     * For onetime meetings the end date is forced to the start date and its field is disabled, and
     * focus skips from the start date to the mail checkbox. Any other type re-enables the end date
     * field. Nothing changes while no schedule type is set.
     */
    private void checkToChangeOneTimeMeetingEndDate() {
        if (CommonUtils.isValidString(selectedScheduleType)) {
            if (selectedScheduleType.equalsIgnoreCase("onetime")) {
                if (CommonUtils.isValidString(editStartDate.getEditableText().toString())) {
                    editEndDate.setText(editStartDate.getEditableText().toString());
                    // toDate then refers to the same Date object as fromDate, so the date checks
                    // in isValidMeetingDetails see equal days.
                    toDate = fromDate;
                }
                textInputEndDate.setEnabled(false);
                editEndDate.setEnabled(false);
                textInputStartDate.setNextFocusDownId(R.id.checkboxEventMailView);
                textInputStartDate.setNextFocusRightId(R.id.checkboxEventMailView);
                onCreateMeetingClick.setNextFocusUpId(R.id.textInputStartDate);
                onCreateMeetingClick.setNextFocusLeftId(R.id.textInputStartDate);
            } else {
                editEndDate.setEnabled(true);
                textInputEndDate.setEnabled(true);
                textInputStartDate.setNextFocusDownId(R.id.textInputEndDate);
                textInputStartDate.setNextFocusRightId(R.id.textInputEndDate);
                onCreateMeetingClick.setNextFocusUpId(R.id.textInputEndDate);
                onCreateMeetingClick.setNextFocusLeftId(R.id.textInputEndDate);
            }
        }
    }

    /**
     * 24-hour format used to show times and, through the text fields, to build the UTC values on
     * submit. onStartTimeClick and onEndTimeClick parse it back by splitting on ':'.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Seconds are zeroed, so a pick always shows as HH:mm:00. A start time also calls
     * setDefaultEndDateTime, which may move the end date and time. An end time changes only toTime
     * and its text.
     */
    private void setTime() {
        mCalendar.set(Calendar.SECOND, 0);
        if (isFromTime) {
            fromTime = mCalendar.getTime();
            editStartTime.setError(null);
            editStartTime.setText(sdf.format(mCalendar.getTime()));
            setDefaultEndDateTime();
        } else {
            toTime = mCalendar.getTime();
            editEndTime.setError(null);
            editEndTime.setText(sdf.format(mCalendar.getTime()));
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure with a toast or snackbar.
     * The order is: organization id, schedule type, chosen days for select_day, then non-empty
     * start time, end time and start date, then date and time order. The last check asks, for
     * select_day, whether a short range contains the chosen weekdays.
     */
    private boolean isValidMeetingDetails() {
        CommonUtils.hideKeyboard(this);
        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(), findViewById(R.id.mailCreateMeetLayout), getString(R.string.your_organization_details_not_found));
            return false;
        } else if (!CommonUtils.isValidString(selectedScheduleType)) {
            Toast.makeText(this, "Please select schedule type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (selectedScheduleType.equalsIgnoreCase("select_day")) {
            // daysList is null when no days were loaded or picked; otherwise at least one flag
            // must be "1".
            boolean isSelectDay = false;
            if (daysList == null) {
                Toast.makeText(this, "Select meet days", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                for (String selectedDays : daysList) {
                    if (selectedDays.equalsIgnoreCase("1")) {
                        isSelectDay = true;
                        break;
                    }
                }
                if (!isSelectDay) {
                    Toast.makeText(this, "Select meet days", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        if (!CommonUtils.isValidString(editStartTime.getEditableText().toString())) {
            Toast.makeText(this, "Please select start time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidString(editEndTime.getEditableText().toString())) {
            Toast.makeText(this, "Please select end time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CommonUtils.isValidString(editStartDate.getEditableText().toString())) {
            Toast.makeText(this, "Please select start date", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (selectedScheduleType.equalsIgnoreCase("monthly")) {
                // Side effect: monthly meetings always send the start date as the end date, so
                // only the times of day are compared.
                toDate = fromDate;
                // The comparison is strict, so an end time equal to the start time passes.
                if (fromTime == null || toTime == null
                        || DateAndTimeUtils.getDateTimeInMills(fromDate, fromTime) > DateAndTimeUtils.getDateTimeInMills(fromDate, toTime)) {
                    Toast.makeText(this, "Select valid schedule end time from start time", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (!CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
                Toast.makeText(this, "Please select end date", Toast.LENGTH_SHORT).show();
                return false;
            } else if (fromDate == null || toDate == null || DateAndTimeUtils.getOnlyDate(fromDate).compareTo(DateAndTimeUtils.getOnlyDate(toDate)) > 0) {
                Toast.makeText(this, "Select valid schedule end date from start date", Toast.LENGTH_SHORT).show();
                return false;
            } else if (DateAndTimeUtils.isDateSame(fromDate, toDate) && (fromTime == null || toTime == null
                    || DateAndTimeUtils.getDateTimeInMills(fromDate, fromTime) > DateAndTimeUtils.getDateTimeInMills(fromDate, toTime))) {
                Toast.makeText(this, "Select valid schedule end time from start time", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Only spans whose day difference is under seven are checked, since seven or more
        // consecutive days include every weekday. The flags are joined into one string such as
        // "0100100", and checkisContainDay reports whether the chosen days occur between fromDate
        // and toDate, returning the names that do not.
        if (DateAndTimeUtils.getDifferenceDays(fromDate, toDate) < 7 && selectedScheduleType.equalsIgnoreCase("select_day")) {
            StringBuilder days = new StringBuilder();
            StringBuilder notFoundDays = new StringBuilder();
            for (String day : daysList) {
                days.append(day);
            }
            Pair<Boolean, List<String>> isDatesListContainSelectDays = DateAndTimeUtils.checkisContainDay(dayListNames, days.toString(), fromDate, toDate);
            if (!isDatesListContainSelectDays.first) {
                for (String item : isDatesListContainSelectDays.second) {
                    notFoundDays.append(item).append(" ");
                }
                Toast.makeText(this, notFoundDays.toString() + "not available in selected date range.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the update body. Non-select_day types send scheduleVal "-1", and select_day sends the
     * seven flags joined, e.g. "0100100". updateMeetingObj refers to this same JSONObject, so the
     * topicName added after the assignment is part of it too.
     */
    private void sendToCreateMeeting(String strStartDateForServer, String startTime, String strEndDateForServer, String endTime) {
        try {
            JSONObject meetingDetail = new JSONObject();
            meetingDetail.put("scheduleType", selectedScheduleType);
            if (!selectedScheduleType.equalsIgnoreCase("select_day"))
                meetingDetail.put("scheduleVal", "-1");
            else {
                StringBuilder days = new StringBuilder();
                for (String day : daysList) {
                    days.append(day);
                }
                meetingDetail.put("scheduleVal", days.toString());
            }
            meetingDetail.put("endDate", strEndDateForServer);
            meetingDetail.put("endTime", endTime);
            meetingDetail.put("startDate", strStartDateForServer);
            meetingDetail.put("startTime", startTime);
            meetingDetail.put("x_user", PreferenceHelper.getInstance().getOrgUserId());
            updateMeetingObj = meetingDetail;
            // The progress dialog shown here stays up across both chained requests and is hidden
            // in isSuccess.
            progressDialog = CommonUtils.showProgress(this, getString(R.string.please_wait));
            meetingDetail.put("topicName", meetingEvent.getMeetingDetails().getTopicName());
            CommonUtils.logMessage("updateMeet", meetingDetail.toString());
            // First of the two calls, keyed by topic id and Google event id. isSuccess's reqCode
            // 50 branch parses its response and sends updateMeetingObj as the meeting update.
            basicPresenter.callToUpdateGoogleEvent(meetingEvent.getMeetingDetails().getTopicId(), meetingEvent.getMeetingDetails().getGoogleEventId(), meetingDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isSuccess(int reqCode, boolean isSuccess, String response) {
        if (reqCode == 50) {
            if (isSuccess) {
                Triple<Boolean, String, String> googleEventIDPare = new Parse(this).parseUpdateGoogleEventMeetId(response);
                // getFirst tells whether the event update succeeded, and getSecond carries the
                // message shown when it did not.
                if (googleEventIDPare.getFirst()) {
                    // Call to Update Meeting
                    basicPresenter.callToUpdateMeeting(meetingEvent.getMeetingDetails().getOrgId(), meetingEvent.getMeetingDetails().getTopicId(), meetingEvent.getMeetingDetails().getMeetingId(), updateMeetingObj);
                } else {
                    CommonUtils.progress_dialog_hide(this, progressDialog);
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), googleEventIDPare.getSecond());
                }
            } else { // Call to Update Meeting
                // With isSuccess false, the meeting update still goes ahead when a connection is
                // available; otherwise response is shown as the message.
                if (InternetConnectionDetector.getInstance().isInternetAvailable()) {
                    basicPresenter.callToUpdateMeeting(meetingEvent.getMeetingDetails().getOrgId(), meetingEvent.getMeetingDetails().getTopicId(), meetingEvent.getMeetingDetails().getMeetingId(), updateMeetingObj);
                } else {
                    CommonUtils.progress_dialog_hide(this, progressDialog);
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), response);
                }
            }
        } else if (reqCode == 49) {
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> updateMeetingResponse = new Parse(this).parseUpdateMeetingDetails(response);
                if (updateMeetingResponse.first) {
                    CommonUtils.showToast(this, updateMeetingResponse.second);
                    // The caller receives RESULT_OK with the server's message under "message"
                    // before this screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("message", updateMeetingResponse.second);
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), updateMeetingResponse.second);
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), response);
            }
        }

    }

    @Override
    public void OnMultiSpinnerItemSelected(List<String> selectedItemList) {
        daysList = new String[]{"0", "0", "0", "0", "0", "0", "0"};
        dayListNames = new ArrayList<>();
        for (int i = 0; i < selectedItemList.size(); i++) {
            String currentValue = selectedItemList.get(i);
            for (int j = 0; j < meetDayList.length; j++) {
                if (currentValue.equalsIgnoreCase(meetDayList[j])) {
                    daysList[j] = "1";
                    dayListNames.add(currentValue);
                }
            }
        }
        CommonUtils.logMessage("selectedMeets", Arrays.toString(daysList));
    }
}
