/*
 * Shows one ticket's event and booking details and lets its holder join the event's video meeting.
 * The ticket arrives as the "checkInEvents" Serializable extra; without a valid one the activity
 * finishes before anything is drawn. The video icon runs the same chain as the ticket list:
 * register for permission results, request directory and camera permissions, on grant request the
 * check-in status (code 45), then start the conference only if the status allows it, a channel id
 * is present and no other meeting is running. onDestroy always sends "end" through DialTmManager's
 * call status update.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.RequestPermissionListener;
import com.quatadex.dialtm.model.AdminParticipantTicket;
import com.quatadex.dialtm.model.CheckInEvents;
import com.quatadex.dialtm.model.CheckInMeetDetails;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;

import java.util.ArrayList;

import kotlin.Triple;

public class ParticipantCheckInDetailsActivity extends AppCompatActivity implements BasicListener, AlertDialogListener, RequestPermissionListener {

    ArrayList<AdminParticipantTicket> adminParticipantTicket = new ArrayList<>();
    BasicPresenter basicPresenter;
    /**
     * Read from the launching intent in initComponents; every later method depends on it being
     * non-null.
     */
    CheckInEvents checkInEvents;

    LinearLayout eventDetailLayout;
    TextView eventNameText, eventLocationText, startDateText, endDateText, nameText, confirmedAtText, ticketPriceText, toolBarTitle;


    boolean isScheduledToday;
    ProgressDialog progressDialog;
    PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.participant_checkin_details_activity);
        initViews();
        initComponents();
    }

    private void initViews() {
        eventDetailLayout = findViewById(R.id.eventDetailLayout);

        // The layout uses generic ids, so each id must stay on the view that matches its field.
        eventNameText = findViewById(R.id.textView26);
        eventLocationText = findViewById(R.id.textView10);
        startDateText = findViewById(R.id.textView13);
        endDateText = findViewById(R.id.textView19);

        nameText = findViewById(R.id.textView64);
        confirmedAtText = findViewById(R.id.textView67);
        ticketPriceText = findViewById(R.id.textView42);

        toolBarTitle = findViewById(R.id.toolBarTitle);

        //On Click
        findViewById(R.id.onBackClick).setOnClickListener(v -> onBackPressed());
        // This icon is the only way to start the meeting here, and setEventStateView shows it only
        // for ACQUIRED or CHECKED_IN tickets.
        findViewById(R.id.imageView6).setOnClickListener(v -> onVideoConfClick());

    }


    private void initComponents() {
        toolBarTitle.setText(R.string.check_in_deatils);
        // The presenter is created before the ticket check, so it exists even on the early-finish
        // path.
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        checkInEvents = (CheckInEvents) getIntent().getSerializableExtra("checkInEvents");
        // Returning right after finish keeps setEventStateView from dereferencing a missing
        // ticket.
        if (!CommonUtils.isValidObject(checkInEvents)) {
            finish();
            return;
        }
        setEventStateView();
    }

    public void onVideoConfClick() {
        // Registration comes first so the permission outcome can reach onSuccess in this activity.
        AppController.getInstance().registerRequestPermissionListener(this);
        permissionManager = new PermissionManager();
        permissionManager.requestDirAndCameraPerms(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No manager exists until the icon has been tapped, so results arriving before that are
        // ignored.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(boolean isPermissionGranted, String[] permissions, int source) {
        if (isPermissionGranted) {
            callToCheckTicket();
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), "Permissions not granted by the user.");
    }

    private void callToCheckTicket() {
        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference()) {
            // The icon is hidden for other statuses, so this check rarely fails; when it does,
            // nothing happens and no message is shown.
            if ("ACQUIRED".equalsIgnoreCase(checkInEvents.getTicket().getStatus()) ||
                    "CHECKED_IN".equalsIgnoreCase(checkInEvents.getTicket().getStatus())
            ) {
                progressDialog = CommonUtils.showProgress(this, "Finding Meeting Details, Please wait..");
                basicPresenter.callToGetCheckInStatus(String.valueOf(checkInEvents.getTicket().getEventId()), checkInEvents.getTicket().getUuid());
            }
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), "Running another meeting video conference");
    }

    /**
     * AlertDialogListener callbacks; this screen takes no action on them.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String Message) {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // Only the check-in reply is handled; any other request code is ignored.
        if (requestCode == 45) {
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccess) {
                Triple<Boolean, String, CheckInMeetDetails> checkInInfo = new Parse(this).parseCheckInMeetDetails(response);
                if (checkInInfo.component1()) {
                    CheckInMeetDetails checkInMeetDetails = checkInInfo.getThird();
                    // Either status lets the user join, compared without regard to case.
                    boolean meetCheckGranted = "OK_READY_TO_BE_CHECKED_IN".equalsIgnoreCase(checkInMeetDetails.getTicketAndCheckInResult().getResult().getStatus()) ||
                            "ALREADY_CHECK_IN".equalsIgnoreCase(checkInMeetDetails.getTicketAndCheckInResult().getResult().getStatus());
                    String message = checkInMeetDetails.getTicketAndCheckInResult().getResult().getMessage();
                    // An empty server message is replaced with a fixed string before it can be
                    // shown.
                    if (!CommonUtils.isValidString(message))
                        message = getString(R.string.failed_to_find_check_details);
                    if (meetCheckGranted && CommonUtils.isValidString(checkInMeetDetails.getChannelId())) {
                        // Checked again because another meeting may have started while the request
                        // was pending.
                        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference())
                            DialTmManager.getDialTmManager().startConferenceMeet(this, checkInMeetDetails.getChannelId(), true, checkInEvents.getTicket().getEventName());
                        else DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), "Running another meeting video conference");
                    } else DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), message);
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), checkInInfo.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), response);
            }
        }
    }

    private void setEventStateView() {
        eventDetailLayout.setVisibility(View.VISIBLE);
        eventNameText.setText(checkInEvents.getEvent().getDisplayName());
        eventLocationText.setText(checkInEvents.getEvent().getLocation());
        // Start and end times go through the IST formatter, while the confirmation time below uses
        // the Z formatter, so the two kinds of source string must stay in those formats.
        startDateText.setText(DateAndTimeUtils.getDateTimeFromISTFormat(checkInEvents.getEvent().getBegin()));
        endDateText.setText(DateAndTimeUtils.getDateTimeFromISTFormat(checkInEvents.getEvent().getEnd()));

        String timeConfirmed = DateAndTimeUtils.getDateTimeFromZFormat(checkInEvents.getTicket().getConfirmedtime());
        // An invalid formatted time is replaced with an NA placeholder.
        timeConfirmed = CommonUtils.isValidOrNAString(timeConfirmed);

        String displayName = CommonUtils.isValidOrNAString(checkInEvents.getTicket().getFullName());
        nameText.setText(displayName);
        // A missing currency defaults to "INR". Only USD gives "$"; every other code, such as
        // "usd" → "$" but "EUR" → "₹", shows the rupee sign.
        String currency = CommonUtils.isValidValueOrDefinedString(checkInEvents.getEvent().getCurrency(), "INR");
        currency = "USD".equalsIgnoreCase(currency) ? "$" : "₹";

        confirmedAtText.setText(timeConfirmed);

        // Paid events show the symbol joined to the regular price's string form, for example "$"
        // followed by the price; free events show a fixed label.
        if (!checkInEvents.getEvent().getFreeOfCharge()) {
            String bookingPrice = CommonUtils.isValidOrNAString(currency + checkInEvents.getEvent().getRegularPrice().toString());
            ticketPriceText.setText(bookingPrice);
        } else ticketPriceText.setText("Free Of Charge");

        // The video icon appears only for tickets that the check-in request in callToCheckTicket
        // accepts.
        if ("ACQUIRED".equalsIgnoreCase(checkInEvents.getTicket().getStatus()) || "CHECKED_IN".equalsIgnoreCase(checkInEvents.getTicket().getStatus()))
            findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
        else findViewById(R.id.imageView6).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every exit from this screen, whether or not a meeting was started from it.
        DialTmManager.getDialTmManager().startAndEndCallUpdateCallStatusFromAdmin("end");
    }

}
