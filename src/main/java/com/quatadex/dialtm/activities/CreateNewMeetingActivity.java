/*
 * Collects the details of a new meeting: a meeting code, a topic, a schedule type with optional
 * weekdays, start and end date and time, and an event mail flag. It checks them and sends them
 * through BasicPresenter in two steps, then returns the result to the caller. The pickers share
 * one Calendar, mCalendar, and the isFromDate and isFromTime flags decide whether a picked value
 * is written to the start or the end fields. onCreate fills defaults and asks for topics. Each
 * picker result goes through setDate or setTime, which may move the end. Submitting runs
 * isValidMeetingDetails, then sendToCreateMeeting, and isSuccess chains the second request and
 * finishes the screen.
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
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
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
import com.quatadex.dialtm.model.Topics;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.quatadex.library.spinner.MultiSelectionSpinnerDialog;
import com.quatadex.library.spinner.MultiSpinner;
import com.google.android.material.textfield.TextInputEditText;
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
 * Serves as its own presenter listener, click listener and weekday multi-select listener, so every
 * asynchronous result and every selection change arrives back on this instance.
 */
public class CreateNewMeetingActivity extends AppCompatActivity implements BasicListener,
        View.OnClickListener, MultiSelectionSpinnerDialog.OnMultiSpinnerSelectionListener {

    private String TAG = getClass().getSimpleName();
    /**
     * Shared working calendar for every picker and default. Date callbacks overwrite only year,
     * month and day, and time callbacks overwrite only hour and minute, so each keeps whatever the
     * other part last held.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * The picked start and end days. Their times of day follow whatever mCalendar held when they
     * were written.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * The picked start and end times, with seconds set to zero. fromTime is later rewritten in
     * place during validation.
     */
    private Date fromTime;
    private Date toTime;
    /**
     * Routing flags. When true, the next setDate or setTime result goes to the start fields; when
     * false, it goes to the end fields. Each picker click sets the flag it needs before opening
     * its dialog.
     */
    boolean isFromDate;
    boolean isFromTime;

    TextView toolBarTitle;

    AppCompatEditText editStartTime;

    AppCompatEditText editEndTime;

    AppCompatEditText editStartDate;

    AppCompatEditText editEndDate;

    TextInputLayout textInputEndDate;

    TextInputLayout textInputStartDate;

    MaterialSpinner autoCompleteScheduleType;

    MaterialSpinner autoCompleteTopicType;

    MultiSpinner autoCompleteMeetDays;

    TextInputLayout textInputTopicType;

    /**
     * Parallel lists. The label at index i in scheduleViewTypes maps to the schedule key at the
     * same index in scheduleTypes.
     */
    List<String> scheduleViewTypes = new ArrayList<>();
    List<String> scheduleTypes = new ArrayList<>();
    List<String> list;
    String selectedScheduleType;
    String selectedScheduleViewType;
    String selectedTopicId;
    String selectedTopicListItem;
    /**
     * Seven "0"/"1" flags in meet_days order, rebuilt by OnMultiSpinnerItemSelected. It is null
     * until weekdays are picked, and it is reset to null whenever the schedule type changes.
     */
    String[] daysList;
    String[] meetDayList;
    /**
     * Names of the picked weekdays, passed to the date-range check in isValidMeetingDetails.
     */
    List<String> dayListNames;

    BasicPresenter basicPresenter;

    /**
     * Parallel to topicIds: a topic's label and its id share one index.
     */
    List<String> topicList = new ArrayList<>();
    List<String> topicIds = new ArrayList<>();

    TextInputLayout textInputStartTime;

    TextInputLayout textInputScheduleType;

    TextInputEditText autoCompleteMeetCode;

    CheckedTextView checkedTextView;

    CheckedTextView checkboxEventMailView;

    ProgressDialog progressDialog;

    /**
     * The request body built by sendToCreateMeeting. It is kept so the first response can add
     * googleMeetId and forward the same object in the second request.
     */
    private JSONObject createMeetingObj = new JSONObject();
    /**
     * Holds the generated code, or after validation the user's code with whitespace removed. This
     * is the value sent with callToCreateMeeting.
     */
    String meetingCode;
    boolean eventEmail;

    private boolean isFromInit = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_meeting);
        initViews();
        initComponents();
        // Without a valid organisation user id the create button is disabled at once.
        // isValidMeetingDetails repeats the same check at submit time.
        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            DialogUtils.getDialogManager().showSnackBarMessage(this,
                    findViewById(R.id.mailCreateMeetLayout), getString(R.string.your_organization_details_not_found));
            findViewById(R.id.onCreateMeetingClick).setEnabled(false);
        }
    }


    /**
     * Binds the layout views and wires every click target. Each date or time input layout and its
     * edit text both open the same picker, so a tap on either area behaves the same way.
     */
    private void initViews() {
        toolBarTitle = findViewById(R.id.toolBarTitle);
        editStartTime = findViewById(R.id.editStartTime);
        editEndTime = findViewById(R.id.editEndTime);
        editStartDate = findViewById(R.id.editStartDate);
        editEndDate = findViewById(R.id.editEndDate);
        textInputEndDate = findViewById(R.id.textInputEndDate);
        textInputStartDate = findViewById(R.id.textInputStartDate);
        autoCompleteScheduleType = findViewById(R.id.autoCompleteScheduleType);
        autoCompleteTopicType = findViewById(R.id.autoCompleteTopicType);
        autoCompleteMeetDays = findViewById(R.id.autoCompleteMeetDays);
        textInputTopicType = findViewById(R.id.textInputTopicType);
        textInputStartTime = findViewById(R.id.textInputStartTime);
        textInputScheduleType = findViewById(R.id.textInputScheduleType);
        checkedTextView = findViewById(R.id.checkboxView);
        autoCompleteMeetCode = findViewById(R.id.autoCompleteMeetCode);
        checkboxEventMailView = findViewById(R.id.checkboxEventMailView);

        toolBarTitle.setText(R.string.create_meeting_activity);

        autoCompleteTopicType.setOnClickListener(this);

        findViewById(R.id.onBackClick).setOnClickListener(view -> onBackPressed());

        textInputStartTime.setOnClickListener(view -> onStartTimeClick());

        findViewById(R.id.editStartTime).setOnClickListener(view -> onStartTimeClick());

        editStartDate.setOnClickListener(view -> onStartDateClick());

        textInputStartDate.setOnClickListener(view -> onStartDateClick());

        // Tapping the outer layouts opens the dropdowns directly, so the list appears without
        // first focusing the inner field.
        textInputScheduleType.setOnClickListener(view -> autoCompleteScheduleType.showDropDown());

        textInputTopicType.setOnClickListener(view -> autoCompleteTopicType.showDropDown());

        editEndTime.setOnClickListener(view -> onEndTimeClick());

        findViewById(R.id.textInputEndTime).setOnClickListener(view -> onEndTimeClick());

        editEndDate.setOnClickListener(view -> onEndDateClick());

        findViewById(R.id.textInputEndDate).setOnClickListener(view -> onEndDateClick());

        findViewById(R.id.onCreateMeetingClick).setOnClickListener(view -> onCreateMeetingClick());

        // Hides the soft keyboard when these non-text controls gain focus, since they are driven
        // by pickers and dropdowns.
        autoCompleteMeetDays.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    CommonUtils.hideKeyboard(CreateNewMeetingActivity.this);
            }
        });
        textInputStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    CommonUtils.hideKeyboard(CreateNewMeetingActivity.this);
            }
        });
    }

    /**
     * The steps run in order. The flags must be true before the start date and time are written.
     * The start is the current time plus 15 minutes, and setTime then sets the end one hour later.
     * setScheduleTypeAdapter needs meetDayList and scheduleTypes to be filled in first.
     */
    private void initComponents() {
        isFromTime = true;
        isFromDate = true;

        mCalendar = DateAndTimeUtils.getCalenderInstance();
        // Worked example: at 10:05 the start becomes 10:20:00 and the end 11:20:00 on the same
        // day. After setTime both flags are left false.
        mCalendar.add(Calendar.MINUTE, 15);
        setDate(mCalendar);
        setTime();

        // Starts in generated-code mode: the checkbox is unchecked and the code field is locked
        // with a fresh value.
        performToSetGenereratedCode();

        scheduleViewTypes = Arrays.asList(getString(R.string.schedule_type_one_time),
                getString(R.string.schedule_type_dialy), getString(R.string.schedule_type_dialy_basis), getString(R.string.schedule_type_monthly));
        // Each key lines up by index with the label list above and is the value sent as
        // scheduleType.
        scheduleTypes = Arrays.asList("onetime", "recurring_daily", "select_day", "monthly");

        selectedScheduleType = "onetime";

        meetDayList = getResources().getStringArray(R.array.meet_days);

        basicPresenter = new BasicPresenter(getApplicationContext(), this);

        setScheduleTypeAdapter();
        // Topics arrive later through isSuccess; until then the topic dropdown has the empty
        // adapter set in setScheduleTypeAdapter.
        getTopics();
    }


    /**
     * Flips between generated and typed meeting codes. The selected state of the checkbox means
     * manual entry.
     */
    public void toggleMeetCode(View view) {
        checkedTextView = view.findViewById(R.id.checkboxView);

        // Leaving manual mode discards whatever was typed and generates a new code.
        if (checkedTextView.isSelected()) {
            performToSetGenereratedCode();
        } else {
            checkedTextView.setSelected(true);
            checkedTextView.setCheckMarkDrawable(R.drawable.btn_check_on);
            autoCompleteMeetCode.setText("");
            autoCompleteMeetCode.setEnabled(true);
        }
    }

    /**
     * Resets the checkbox to unchecked, generates a new code with CommonUtils.generateRandomUUId
     * and locks the field so the user cannot edit it.
     */
    private void performToSetGenereratedCode() {
        checkedTextView.setSelected(false);
        checkedTextView.setCheckMarkDrawable(R.drawable.btn_check_off);
        checkedTextView.setNextFocusLeftId(R.id.onBackClick);
        checkedTextView.setNextFocusUpId(R.id.onBackClick);
        meetingCode = CommonUtils.generateRandomUUId();
        autoCompleteMeetCode.setText(meetingCode);
        autoCompleteMeetCode.setEnabled(false);
    }


    /**
     * Only the selected state matters: sendToCreateMeeting reads it as the eventemail value.
     */
    public void toggleMeetMail(View view) {
        if (checkboxEventMailView.isSelected()) {
            checkboxEventMailView.setSelected(false);
            checkboxEventMailView.setCheckMarkDrawable(R.drawable.btn_check_off);
        } else {
            checkboxEventMailView.setSelected(true);
            checkboxEventMailView.setCheckMarkDrawable(R.drawable.btn_check_on);
        }
    }


    /**
     * Moves the end to follow a new start. Both flags end up false so the writes below target the
     * end fields. If the days differ and start is after end, only the end date is set to the start
     * date, for example start 12/05 with end 12/03 gives end 12/05. If the days differ with start
     * before end, nothing changes. Otherwise the end is one hour after the start.
     */
    private void setDefaultEndDateTime() {
        isFromTime = false;
        isFromDate = false;
        if (fromDate != null && toDate != null) {
            if (!DateAndTimeUtils.isDateSame(fromDate, toDate)) {
                if (fromDate.compareTo(toDate) > 0) {
                    setDate(mCalendar);
                }
                return;
            }
        }

        // mCalendar still holds the start here, so the end becomes start plus 60 minutes. A start
        // of 23:30 gives an end of 00:30 on the next day, and the end date moves with it.
        mCalendar.add(Calendar.MINUTE, 60);
        setDate(mCalendar);
        setTime();
    }

    /**
     * Installs the schedule type dropdown with "onetime" preselected. It also prepares the hidden
     * weekday picker and an empty topic list.
     */
    private void setScheduleTypeAdapter() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, scheduleViewTypes);

        autoCompleteScheduleType.setAdapter(adapter);
        selectedScheduleType = scheduleTypes.get(0);
        selectedScheduleViewType = scheduleViewTypes.get(0);

        // With "onetime" selected, this copies the start date into the end and locks the end date
        // fields.
        checkToChangeOneTimeMeetingEndDate();

        autoCompleteScheduleType.setText(autoCompleteScheduleType.getAdapter().getItem(0).toString(), false);
        autoCompleteScheduleType.setOnClickListener(this);
        autoCompleteScheduleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen label back to its key through the shared index of the two
                // parallel lists.
                selectedScheduleViewType = adapter.getItem(position);
                int indexOf = scheduleViewTypes.indexOf(selectedScheduleViewType);
                selectedScheduleType = scheduleTypes.get(indexOf);
                // Clears any earlier weekday choice so it cannot carry over into a different
                // schedule type.
                daysList = null;
                if (selectedScheduleType.equalsIgnoreCase("select_day")) {
                    autoCompleteMeetDays.setText("");
                    // Rebuilding the adapter and clearing the text starts the weekday selection
                    // over.
                    setUpMultiAdapter();
                    autoCompleteMeetDays.setVisibility(View.VISIBLE);
                    // Keeps D-pad focus order in step with whether the weekday field is visible.
                    autoCompleteScheduleType.setNextFocusDownId(R.id.autoCompleteMeetDays);
                    textInputStartTime.setNextFocusUpId(R.id.autoCompleteMeetDays);
                } else {
                    autoCompleteMeetDays.setVisibility(View.GONE);
                    autoCompleteScheduleType.setNextFocusDownId(R.id.textInputStartTime);
                    textInputStartTime.setNextFocusUpId(R.id.autoCompleteScheduleType);
                }
                // Re-applies the one-time rule: switching to "onetime" pulls the end date back to
                // the start date, and other types unlock the end date fields.
                checkToChangeOneTimeMeetingEndDate();
            }
        });

        setUpMultiAdapter();
        autoCompleteMeetDays.setVisibility(View.GONE);

        // Gives the topic dropdown an empty adapter until the topic request answers.
        setTopicssAdapter(new ArrayList<>());
    }

    /**
     * Loads the weekday names from the same meet_days array used for meetDayList, so selected
     * names can be matched back to their indexes.
     */
    private void setUpMultiAdapter() {
        list = Arrays.asList(getResources().getStringArray(R.array.meet_days));
        autoCompleteMeetDays.initMultiSpinner(this, autoCompleteMeetDays);
        autoCompleteMeetDays.setAdapterWithOutImage(this, list, this);
    }

    /**
     * Click handler for the dropdown fields. It opens the list and hides the keyboard so the popup
     * is not covered.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoCompleteScheduleType:
                autoCompleteScheduleType.showDropDown();
                CommonUtils.hideKeyboard(this);
                break;
            case R.id.autoCompleteTopicType:
                autoCompleteTopicType.showDropDown();
                CommonUtils.hideKeyboard(this);
                break;
            case R.id.autoCompleteMeetDays:
                CommonUtils.hideKeyboard(this);
                break;
        }
    }

    /**
     * Opens the time picker for the start. It begins at the current time, or at the time already
     * shown in the field.
     */
    public void onStartTimeClick() {
        CommonUtils.hideKeyboard(this);

        isFromTime = true;

        int hour = 0, munite = 0;

        Calendar calendar = Calendar.getInstance();

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        munite = calendar.get(Calendar.MINUTE);

        if (CommonUtils.isValidString(editStartTime.getEditableText().toString())) {
            // The field holds HH:mm:ss text written by setTime. For "14:30:00" this gives hour 14
            // and minute 30, and the seconds are ignored.
            String[] split = editStartTime.getEditableText().toString().split(":");
            hour = Integer.parseInt(split[0]);
            munite = Integer.parseInt(split[1]);
        }

        OpedTimePicker(hour, munite, "Select Start Time");
    }

    /**
     * Same as onStartTimeClick, but the isFromTime flag is false, so the picked time goes to the
     * end fields.
     */
    public void onEndTimeClick() {
        isFromTime = false;

        int hour = 0, minute = 0;

        Calendar calendar = Calendar.getInstance();

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        if (CommonUtils.isValidString(editEndTime.getEditableText().toString())) {
            String[] split = editEndTime.getEditableText().toString().split(":");
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
        }

        OpedTimePicker(hour, minute, "Select End Time");
    }

    /**
     * Both date clicks only set the routing flag. OpenDatePicker and the dates listener do the
     * rest.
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
     * Runs only after all checks pass. It joins each picked day with its HH:mm:ss field text and
     * converts the result with dateToUTC. The UTC date and time strings are then sent on.
     */
    public void onCreateMeetingClick() {
        if (isValidMeetingDetails()) {

            String startDate = DateAndTimeUtils
                    .getDateFromYYYYMMDDTIMEString(fromDate);

            String startTimeStr = editStartTime.getEditableText().toString();

            String endDate = DateAndTimeUtils
                    .getDateFromYYYYMMDDTIMEString(toDate);

            String endTimeStr = editEndTime.getEditableText().toString();

            // For example, the formatted start day plus " " plus "14:30:00" gives one date-time
            // string, which is parsed into a Date.
            Date startDateObj =
                    DateAndTimeUtils.dateToUTC(startDate + " " + startTimeStr);

            Date endDateObj =
                    DateAndTimeUtils.dateToUTC(endDate + " " + endTimeStr);

            String startDateForServer = DateAndTimeUtils.getFromDateToStringForMeetingUTC(startDateObj);
            String endDateForServer = DateAndTimeUtils.getFromDateToStringForMeetingUTC(endDateObj);
            sendToCreateMeeting(startDateForServer, DateAndTimeUtils
                    .getTimeFromHHmmSS(startDateObj), endDateForServer, DateAndTimeUtils
                    .getTimeFromHHmmSS(endDateObj));
        }
    }


    /**
     * Opens a 24-hour time picker whose result goes to onTimeSetListener. The start or end target
     * was chosen earlier through isFromTime.
     */
    private void OpedTimePicker(int hours, int minutes, String title) {

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog
                , onTimeSetListener,
                hours, minutes, true);
        timePickerDialog.setTitle(title);
        // The buttons are styled in the show listener because AlertDialog.getButton only returns
        // the buttons once the dialog has been created.
        timePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                AlertDialog alertDialog = (AlertDialog) dialog;
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                negativeButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(8);
                layoutParams.gravity = Gravity.CENTER;
                button.setGravity(Gravity.CENTER);
                negativeButton.setGravity(Gravity.CENTER);
                button.setLayoutParams(layoutParams);
                negativeButton.setLayoutParams(layoutParams);
            }
        });

        timePickerDialog.show();
    }

    /**
     * Opens the date picker on the side's current date. This also moves mCalendar to that date, so
     * a later time pick keeps that day.
     */
    private void OpenDatePicker() {

        if (isFromDate && fromDate != null) {
            mCalendar.setTimeInMillis(fromDate.getTime());
        } else if (!isFromDate && toDate != null) {
            mCalendar.setTimeInMillis(toDate.getTime());
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog
                , dates,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // The end picker cannot go before the start date. The start picker cannot go before now.
        if (fromDate != null && !isFromDate) {
            datePickerDialog.getDatePicker().setMinDate(fromDate.getTime());
        } else if (fromDate == null && !isFromDate) {
            datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        }
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                button.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                negativeButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                button.setGravity(Gravity.CENTER);
                negativeButton.setGravity(Gravity.CENTER);
                layoutParams.setMarginStart(8);
                button.setLayoutParams(layoutParams);
                negativeButton.setLayoutParams(layoutParams);
            }
        });
        datePickerDialog.show();
    }

    /**
     * Stores the picked hour and minute in mCalendar while keeping its date, then calls setTime.
     * setTime writes them to the start or end according to isFromTime. The setHour/setCurrentHour
     * split covers the API level 23 change to TimePicker.
     */
    TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setHour(hourOfDay);
            view.setMinute(minute);
        } else {
            view.setCurrentHour(hourOfDay);
            view.setCurrentMinute(minute);
        }
        view.setIs24HourView(true);
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        setTime();
    };

    /**
     * Stores the picked year, month and day in mCalendar while keeping its time of day. setDate
     * then routes them by isFromDate. The month is zero-based, as in Calendar.
     */
    DatePickerDialog.OnDateSetListener dates = (view, year, month, dayOfMonth) -> {

        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDate(mCalendar);
    };


    /**
     * Writes the calendar's instant to the start or end date and shows it as MM/dd/yyyy. A new
     * start that passes an existing end pulls the end forward through setDefaultEndDateTime.
     */
    private void setDate(Calendar calendar) {
        if (isFromDate) {
            fromDate = calendar.getTime();
            editStartDate.setText(android.text.format.DateFormat.format(
                    "MM/dd/yyyy", fromDate));
            // Applies only once an end date is shown. During initComponents toDate is still null,
            // so this step is skipped.
            if (fromDate != null && toDate != null && CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
                if (fromDate.compareTo(toDate) > 0) {
                    setDefaultEndDateTime();
                }
            }
            checkToChangeOneTimeMeetingEndDate();
        } else {
            toDate = calendar.getTime();
            editEndDate.setText(android.text.format.DateFormat.format(
                    "MM/dd/yyyy", toDate));
            if (fromDate != null && CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
                fromDate.compareTo(toDate);
            }
        }
    }

    /**
     * For "onetime" meetings the end date always mirrors the start date and cannot be edited;
     * other types unlock it. Focus order skips or includes the end date field to match.
     */
    private void checkToChangeOneTimeMeetingEndDate() {
        if (CommonUtils.isValidString(selectedScheduleType)) {
            if (selectedScheduleType.equalsIgnoreCase("onetime")) {
                if (CommonUtils.isValidString(editStartDate.getEditableText().toString())) {
                    editEndDate.setText(editStartDate.getEditableText().toString());
                    // toDate then refers to the same Date object as fromDate.
                    toDate = fromDate;
                }
                textInputEndDate.setEnabled(false);
                editEndDate.setEnabled(false);

                textInputStartDate.setNextFocusDownId(R.id.checkboxEventMailView);
                textInputStartDate.setNextFocusRightId(R.id.checkboxEventMailView);
                checkboxEventMailView.setNextFocusUpId(R.id.textInputStartDate);
                checkboxEventMailView.setNextFocusLeftId(R.id.textInputStartDate);
            } else {
                editEndDate.setEnabled(true);
                textInputEndDate.setEnabled(true);

                textInputStartDate.setNextFocusDownId(R.id.textInputEndDate);
                textInputStartDate.setNextFocusRightId(R.id.textInputEndDate);
                checkboxEventMailView.setNextFocusUpId(R.id.textInputEndDate);
                checkboxEventMailView.setNextFocusLeftId(R.id.textInputEndDate);
            }
        }
    }

    /**
     * Writes mCalendar's time to the start or end time field as HH:mm:ss and clears any error on
     * that field. A new start time also moves the end through setDefaultEndDateTime.
     */
    private void setTime() {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        // Zeroing the seconds keeps the fields at whole minutes, for example 14:30:00, and the
        // stored Dates the same.
        mCalendar.set(Calendar.SECOND, 0);
        if (isFromTime) {
            fromTime = mCalendar.getTime();
            editStartTime.setError(null);
            editStartTime.setText(format.format(mCalendar.getTime()));
            setDefaultEndDateTime();
        } else {
            toTime = mCalendar.getTime();
            editEndTime.setError(null);
            editEndTime.setText(format.format(mCalendar.getTime()));
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a message. Only when
     * every check passes does it return true and submission go ahead.
     */
    private boolean isValidMeetingDetails() {
        CommonUtils.hideKeyboard(this);

        // Reads the field text again, so a typed code replaces the generated one.
        meetingCode = autoCompleteMeetCode.getEditableText().toString();

        if (!CommonUtils.isValidProfileId(PreferenceHelper.getInstance().getOrgUserId())) {
            DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(),
                    findViewById(R.id.mailCreateMeetLayout), getString(R.string.your_organization_details_not_found));
            return false;
        }

        // Whitespace is removed before the length check: "abc de fgh ij" becomes "abcdefghij",
        // which has 10 characters and passes.
        if (CommonUtils.isValidString(meetingCode) && meetingCode.contains(" ")) {
            meetingCode = meetingCode.replaceAll("\\s", "");

        }

        if (!(CommonUtils.isValidString(meetingCode) && meetingCode.length() >= 10)) {
            Toast.makeText(this, "Please enter valid meeting code, must be minimum 10 characters.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidMeeting(meetingCode)) {
            Toast.makeText(this, "Please enter valid meeting code,must not contain special characters.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidString(selectedTopicId)) {
            Toast.makeText(this, "Please select topic", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The typed topic text must still equal the last chosen label, ignoring case. Editing the
        // text by hand after choosing fails here.
        if (!selectedTopicListItem.equalsIgnoreCase(autoCompleteTopicType.getEditableText().toString())) {
            Toast.makeText(this, "Please select valid topic", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidString(selectedScheduleType)) {
            Toast.makeText(this, "Please select schedule type", Toast.LENGTH_SHORT).show();
            return false;
        }

        // For "select_day", at least one weekday flag must be "1". A null list means no weekdays
        // were picked since the schedule type last changed.
        if (selectedScheduleType.equalsIgnoreCase("select_day") && daysList == null) {
            Toast.makeText(this, "Select meet days", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (selectedScheduleType.equalsIgnoreCase("select_day")) {
            boolean isContainData = false;
            for (String set : daysList) {
                if (set.equalsIgnoreCase("1")) {
                    isContainData = true;
                    break;
                }
            }
            if (!isContainData) {
                Toast.makeText(this, "Select meet days", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The four field checks look only at the displayed text, not at the stored Dates.
        if (!CommonUtils.isValidString(editStartTime.getEditableText().toString())) {
            Toast.makeText(this, "Please select start time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidString(editEndTime.getEditableText().toString())) {
            Toast.makeText(this, "Please select end time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidString(editStartDate.getEditableText().toString())) {
            Toast.makeText(this, "Please select start date", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!CommonUtils.isValidString(editEndDate.getEditableText().toString())) {
            Toast.makeText(this, "Please select end date", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Compares calendar days only, through getOnlyDate, so an end on the same day as the start
        // passes this step.
        if (fromDate == null || toDate == null ||
                DateAndTimeUtils.getOnlyDate(fromDate)
                        .compareTo(DateAndTimeUtils.getOnlyDate(toDate)) > 0) {
            Toast.makeText(this, "Select valid schedule end date from start date", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The times of day are compared only when both dates fall on the same day. Across different
        // days, an end time earlier than the start time is accepted. Equal times are rejected.
        if (DateAndTimeUtils.isDateSame(fromDate, toDate)) {
            if (fromTime == null) {
                Toast.makeText(this, "Select valid schedule end time from start time", Toast.LENGTH_SHORT).show();
                return false;
            } else if (toTime == null || DateAndTimeUtils.getDateTimeInMills(fromDate, fromTime)
                    >= DateAndTimeUtils.getDateTimeInMills(fromDate, toTime)) {
                Toast.makeText(this, "Select valid schedule end time from start time", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // This overwrites fromTime in place so it holds the start date plus the picked time. The
        // same-day check above must run first, because it reads the picked time values.
        fromTime.setTime(DateAndTimeUtils.getDateTimeInMills(fromDate, fromTime));

        // Rejects a start whose combined date and time is already in the past at the moment of
        // submission.
        if (DateAndTimeUtils.getCalenderInstance().getTime().compareTo(fromTime) > 0) {
            Toast.makeText(this, "Select valid schedule start time should be greater than current time", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Applies only to short ranges, which may not contain every picked weekday. The flags are
        // joined into one string, such as "0100100", for the check.
        if (DateAndTimeUtils.getDifferenceDays(fromDate, toDate) < 7 && selectedScheduleType.equalsIgnoreCase("select_day")) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder sb = new StringBuilder();
            for (String set : daysList) {
                stringBuilder.append(set);
            }

            Pair<Boolean, List<String>> checkisContainDay = DateAndTimeUtils.checkisContainDay(dayListNames, stringBuilder.toString(), fromDate, toDate);
            if (!checkisContainDay.first) {
                for (String ss : checkisContainDay.second) {
                    sb.append(ss);
                    sb.append(" ");
                }
                // Lists the missing weekday names separated by spaces before the fixed message,
                // for example "Monday Thursday not available in selected date range."
                Toast.makeText(this, sb.toString() + "not available in selected date range.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    /**
     * Receives the clicked view and simply goes back.
     */
    public void onGoSignClick(View view) {
        onBackPressed();
    }

    /**
     * The reply arrives in isSuccess on the branch that parses topics.
     */
    private void getTopics() {
        basicPresenter.callToGetTopics(PreferenceHelper.getInstance().getOrgId());
    }

    /**
     * Builds the meeting body from the current selections and keeps it in createMeetingObj. It
     * then shows the progress dialog and makes the first of two presenter calls. isSuccess hides
     * the dialog on failure or after the final reply.
     */
    private void sendToCreateMeeting(String startDate, String startTime, String endDate, String endTime) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scheduleType", selectedScheduleType);
            // Schedule types other than "select_day" send "-1"; "select_day" sends the seven flags
            // joined, such as "0100100".
            if (!selectedScheduleType.equalsIgnoreCase("select_day")) {
                jsonObject.put("scheduleVal", "-1");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (String set : daysList) {
                    stringBuilder.append(set);
                }
                jsonObject.put("scheduleVal", stringBuilder.toString());
            }

            jsonObject.put("eventemail", checkboxEventMailView.isSelected());
            jsonObject.put("endDate", endDate);
            jsonObject.put("endTime", endTime);
            jsonObject.put("startDate", startDate);
            jsonObject.put("startTime", startTime);
            jsonObject.put("x_user", PreferenceHelper.getInstance().getOrgUserId());

            createMeetingObj = jsonObject;

            CommonUtils.logMessage("crateMeet", createMeetingObj.toString());

            progressDialog = CommonUtils.showProgress(this, getString(R.string.please_wait));

            // The topic id and this body go to callToAddMeetingToGoogleCal. If JSON building
            // fails, the stack trace is printed and no request is sent.
            basicPresenter.callToAddMeetingToGoogleCal(selectedTopicId, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // Each request shares this callback and is told apart only by requestCode. On success
        // this branch leaves the progress dialog open, because it goes on to issue
        // callToCreateMeeting; every failure path hides the dialog first.
        if (requestCode == 48) {
            // Adds the id parsed from the reply to the saved body, or "" when none is found. It
            // then sends callToCreateMeeting with the whitespace-free meetingCode from validation.
            if (isSuccess) {

                Triple<Boolean, String, String> parseGoogleMeetId = new Parse(this).parseGoogleMeetId(response);

                try {
                    createMeetingObj
                            .put("googleMeetId", CommonUtils.isValidValueOrDefinedString(parseGoogleMeetId.getThird(), ""));
                    basicPresenter.callToCreateMeeting(PreferenceHelper.getInstance()
                            .getOrgId(), selectedTopicId, createMeetingObj, meetingCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.progress_dialog_hide(this, progressDialog);
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout),
                            "Failed to create meeting, Please try after few minutes. ");
                }

            } else {
                CommonUtils.progress_dialog_hide(this, progressDialog);
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mailCreateMeetLayout), response);
            }
        } else if (requestCode == 17) {
            // Final reply of the create chain: the dialog is hidden before the parsed result is
            // handled.
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccess) {
                Pair<Boolean, String> createdMeetingDetails =
                        new Parse(this).parseCreatedMeetingDetails(response);
                if (createdMeetingDetails.first) {
                    CommonUtils.showToast(this, createdMeetingDetails.second);
                    // Tells the caller through the result intent that a meeting was created and
                    // passes the parsed message, then closes this screen.
                    Intent intent = new Intent();
                    intent.putExtra("createdNewMeeting", true);
                    intent.putExtra("message", createdMeetingDetails.second);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(this,
                            findViewById(R.id.mailCreateMeetLayout), createdMeetingDetails.second);
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(this,
                        findViewById(R.id.mailCreateMeetLayout), response);
            }
        } else if (requestCode == 15) {
            // Handles the parsed topic list. A true first value fills the dropdown. Otherwise the
            // hint changes and the parsed message is shown.
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccess) {
                Triple<Boolean, String, List<Topics>> parseTopics =
                        new Parse(getApplicationContext()).parseTopics(response);
                if (parseTopics.component1()) {
                    setTopicssAdapter(parseTopics.component3());
                } else {
                    textInputTopicType.setHint("Not Found Topics");
                    DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(),
                            findViewById(R.id.mailCreateMeetLayout), parseTopics.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(getApplicationContext(),
                        findViewById(R.id.mailCreateMeetLayout), response);
            }
        }
    }


    /**
     * Rebuilds the two parallel lists from the topics, then resets the adapter. When there is at
     * least one topic, it preselects the first. When there are none, selectedTopicId keeps its
     * earlier value, which is null on first load, so validation asks the user to select a topic.
     */
    private void setTopicssAdapter(List<Topics> topics) {
        topicList = new ArrayList<>();
        topicIds = new ArrayList<>();
        for (int i = 0; i < topics.size(); i++) {
            topicList.add(topics.get(i).getTopicGenerateName());
            topicIds.add(topics.get(i).getTopicId());
        }

        ArrayAdapter<String> adapterTopics = new ArrayAdapter<>(this, R.layout.dropdown_menu_popup_item, topicList);
        autoCompleteTopicType.setAdapter(adapterTopics);
        if (topicIds.size() > 0) {
            selectedTopicId = topicIds.get(0);
            selectedTopicListItem = topicList.get(0);
            autoCompleteTopicType
                    .setText(autoCompleteTopicType.getAdapter().getItem(0).toString(), false);
        }
        autoCompleteTopicType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedTopicListItem = adapterTopics.getItem(position);
                // Maps the chosen label back to its id by index. When labels repeat, the first
                // matching index is used.
                int indexOf = topicList.indexOf(selectedTopicListItem);
                selectedTopicId = topicIds.get(indexOf);
            }
        });
        CommonUtils.hideKeyboard(this);
    }

    /**
     * Turns the picked weekday names into daysList and dayListNames. A name is matched to its
     * meet_days index ignoring case. For example, if Monday and Thursday are the second and fifth
     * entries, the flags become 0,1,0,0,1,0,0.
     */
    @Override
    public void OnMultiSpinnerItemSelected(List<String> items) {

        // one flag per day in meetDayList order, "1" when selected
        daysList = new String[]{"0", "0", "0", "0", "0", "0", "0"};

        dayListNames = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            for (int j = 0; j < meetDayList.length; j++) {
                String meetDay = meetDayList[j];
                if (item.equalsIgnoreCase(meetDay)) {
                    daysList[j] = "1";
                    dayListNames.add(item);
                }
            }
        }

        CommonUtils.logMessage("selectedMeets", Arrays.toString(daysList));
    }


}
