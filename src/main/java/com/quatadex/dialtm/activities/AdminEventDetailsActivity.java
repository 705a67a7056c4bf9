/*
 * Takes an event passed in the intent, fills its detail views, then makes two backend calls whose
 * replies arrive in isSuccess to fill the ticket counts and the participant list. The share button
 * builds a plain-text summary for a chooser. The video button goes through PermissionManager,
 * whose result AppController delivers to onSuccess, and only after a grant does startEventCall
 * open the conference. initViews must run before initComponents, because setEventStateView writes
 * into the views that initViews looks up.
 */
package com.quatadex.dialtm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.adapter.AdminParticipantTicketAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.RequestPermissionListener;
import com.quatadex.dialtm.model.AdminEvents;
import com.quatadex.dialtm.model.AdminParticipantTicket;
import com.quatadex.dialtm.model.Event;
import com.quatadex.dialtm.model.EventStatModel;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.DateAndTimeUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.util.ArrayList;

import kotlin.Triple;

/**
 * Shows one of the organisation's events to its admin: the event's details, its ticket statistics
 * and the participants' tickets, with share and the event's video call.
 */
public class AdminEventDetailsActivity extends AppCompatActivity implements BasicListener, RequestPermissionListener {

    BasicPresenter basicPresenter;
    AdminEvents adminEvents;
    Event event;

    TextView eventNameText, shortNameText, statusText, eventLocationText, startDateText, endDateText, ticketPriceText,
            webSiteText, termsText, toolBarTitle;
    TextView totalTicketsText, soldTicketsText, pendingTicketsText, checkInTicketsText;
    RecyclerView entriesRecyclerView;

    PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_event_details_activity);
        initViews();
        initComponents();
    }

    private void initViews() {
        eventNameText = findViewById(R.id.textView26);
        shortNameText = findViewById(R.id.textView27);
        statusText = findViewById(R.id.status_view);
        eventLocationText = findViewById(R.id.textView10);
        startDateText = findViewById(R.id.textView13);
        endDateText = findViewById(R.id.textView19);
        ticketPriceText = findViewById(R.id.textView42);
        webSiteText = findViewById(R.id.textView64);
        termsText = findViewById(R.id.textView67);

        totalTicketsText = findViewById(R.id.totalTicketsView);
        soldTicketsText = findViewById(R.id.soldTicketsView);
        pendingTicketsText = findViewById(R.id.pendingTicketsView);
        checkInTicketsText = findViewById(R.id.checkInTicketsView);
        entriesRecyclerView = findViewById(R.id.shimmerRecyclerEntriesView);

        toolBarTitle = findViewById(R.id.toolBarTitle);

        //On Click
        findViewById(R.id.onBackClick).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imageView5).setOnClickListener(v -> onShareEventClick());
        findViewById(R.id.imageView6).setOnClickListener(v -> onVideoConfClick());
    }

    private void initComponents() {
        toolBarTitle.setText(R.string.event_details);
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        // The event comes from the events list as a Serializable extra under the key
        // "adminEventDetails".
        adminEvents = (AdminEvents) getIntent().getSerializableExtra("adminEventDetails");
        // Without the extra the screen closes before any view is filled or call made; the return
        // keeps the null event from being read.
        if (!CommonUtils.isValidObject(adminEvents)) {
            finish();
            return;
        }
        // This single event feeds the detail views, the share text and the call, so everything on
        // the screen refers to the same event.
        event = adminEvents.getEvent();
        setEventStateView();
        // Both requests go out at once; their answers can arrive in either order, and each fills
        // only its own views.
        basicPresenter.callToGetEventStats(String.valueOf(event.getId()));
        basicPresenter.callToGetEventTickets(String.valueOf(event.getId()));
    }

    private void setEventStateView() {
        eventNameText.setText(CommonUtils.isValidOrNAString(event.getDisplayName()));
        shortNameText.setText(CommonUtils.isValidOrNAString(event.getShortName()));
        statusText.setText(CommonUtils.isValidOrNAString(event.getStatus()));
        eventLocationText.setText(CommonUtils.isValidOrNAString(event.getLocation()));
        startDateText.setText(DateAndTimeUtils.getDateTimeFromISTFormat(event.getBegin()));
        endDateText.setText(DateAndTimeUtils.getDateTimeFromISTFormat(event.getEnd()));
        // The links are Objects in the model; a missing one shows the NA placeholder.
        webSiteText.setText(CommonUtils.isValidOrNAString(String.valueOf(event.getWebsiteUrl())));
        termsText.setText(CommonUtils.isValidOrNAString(String.valueOf(event.getTermsAndConditionsUrl())));

        // A missing currency becomes "INR"; after that "usd" or "USD" gives "$", and any other
        // value, for example "EUR", gives "₹".
        String currency = CommonUtils.isValidValueOrDefinedString(event.getCurrency(), "INR");
        currency = "USD".equalsIgnoreCase(currency) ? "$" : "₹";
        if (!event.getFreeOfCharge()) {
            // The symbol is joined straight onto the price's string form, with no space and no
            // formatting.
            ticketPriceText.setText(CommonUtils.isValidOrNAString(currency + event.getRegularPrice()));
        } else ticketPriceText.setText("Free Of Charge");
    }

    public void onShareEventClick() {
        String eventText = event.getDisplayName() + "\n"
                + DateAndTimeUtils.getDateTimeFromISTFormat(event.getBegin()) + " - " + DateAndTimeUtils.getDateTimeFromISTFormat(event.getEnd()) + "\n"
                + CommonUtils.isValidOrNAString(event.getLocation());
        // The website line is added only when the URL's string form passes isValidString.
        if (CommonUtils.isValidString(String.valueOf(event.getWebsiteUrl())))
            eventText += "\n" + event.getWebsiteUrl();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // NEW_DOCUMENT opens the chooser as its own document task in the recent-apps list.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Event");
        sendIntent.putExtra(Intent.EXTRA_TEXT, eventText);
        startActivity(Intent.createChooser(sendIntent, "Share event!"));
    }

    public void onVideoConfClick() {
        // The call starts once camera and microphone are granted (see onSuccess).
        AppController.getInstance().registerRequestPermissionListener(this);
        permissionManager = new PermissionManager();
        permissionManager.requestDirAndCameraPerms(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the video button is first pressed; until then results are not forwarded.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(boolean isPermissionGranted, String[] permissions, int source) {
        if (isPermissionGranted) {
            startEventCall();
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), "Permissions not granted by the user.");
    }

    /**
     * The event's short name is both its running event name, whose call status "start" is
     * reported before the conference opens, and the room the checked-in participants join.
     */
    private void startEventCall() {
        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference()) {
            // The short name is stored before the status call and the conference start, in that
            // order.
            PreferenceHelper.getInstance().setRunningEventName(event.getShortName());
            DialTmManager.getDialTmManager().startAndEndCallUpdateCallStatusFromAdmin("start");
            // isAttendee is false, so the admin joins as host; the room is the short name and the
            // display name goes in the last argument.
            DialTmManager.getDialTmManager().startConferenceMeet(this, event.getShortName(), false, event.getDisplayName());
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), "Running another meeting video conference");
    }

    /**
     * 52 answers the ticket statistics, 53 the event's tickets.
     */
    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        if (requestCode == 52) {
            if (isSuccess) {
                Triple<Boolean, String, EventStatModel> statsInfo = new Parse(this).parseEventStats(response);
                if (statsInfo.component1()) {
                    EventStatModel eventStatModel = statsInfo.component3();
                    // The total shows the available seats, and each count goes through
                    // String.valueOf before the NA check.
                    totalTicketsText.setText(CommonUtils.isValidOrNAString(String.valueOf(eventStatModel.getAvailableSeats())));
                    soldTicketsText.setText(CommonUtils.isValidOrNAString(String.valueOf(eventStatModel.getSoldTickets())));
                    pendingTicketsText.setText(CommonUtils.isValidOrNAString(String.valueOf(eventStatModel.getPendingTickets())));
                    checkInTicketsText.setText(CommonUtils.isValidOrNAString(String.valueOf(eventStatModel.getCheckedInTickets())));
                } else
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), statsInfo.component2());
            } else
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), response);
        } else if (requestCode == 53) {
            if (isSuccess) {
                Triple<Boolean, String, ArrayList<AdminParticipantTicket>> ticketsInfo = new Parse(this).parseParticipantTickets(response);
                if (ticketsInfo.component1()) {
                    // Gson gives null for an empty body, which shows as no entries.
                    setTicketsAdapter(CommonUtils.isValidObject(ticketsInfo.component3()) ? ticketsInfo.component3() : new ArrayList<>());
                } else
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), ticketsInfo.component2());
            } else
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.meetingMainLayout), response);
        }
    }

    private void setTicketsAdapter(ArrayList<AdminParticipantTicket> tickets) {
        // A new layout manager and adapter are set on each answer, so the list is replaced as a
        // whole, never appended to.
        entriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        entriesRecyclerView.setAdapter(new AdminParticipantTicketAdapter(tickets));
    }
}
