/*
 * Lists the signed-in user's event tickets and lets the user open a ticket's details or join its
 * video meeting. onCreate builds the views and asks BasicPresenter for tickets by the stored name
 * and email; the reply comes back through isSuccess with code 44, is parsed and bound to an
 * adapter, and the search box filters that adapter as text changes. A meeting click stores
 * selectedEvent and requests directory and camera permissions; on grant callToCheckTicket asks for
 * the check-in status (code 45), and isSuccess starts the conference only if the status allows it,
 * a channel id exists and no other meeting is running. selectedEvent is shared by these later
 * callbacks, so it must be set by the click before any of them runs.
 */
package com.quatadex.dialtm.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.ObjectViewClickListener;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.adapter.CheckInsEventsAdapter;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.RequestPermissionListener;
import com.quatadex.dialtm.model.CheckInEvents;
import com.quatadex.dialtm.model.CheckInMeetDetails;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class ParticipantCheckInActivity extends AppCompatActivity implements BasicListener, ObjectViewClickListener, RequestPermissionListener {

    /**
     * Replaced by a new list on each successful ticket reply rather than cleared, so the list an
     * earlier adapter was built on is left as it was.
     */
    ArrayList<CheckInEvents> checkInEvents = new ArrayList<>();
    ShimmerRecyclerView shimmerRecyclerCheckIns;
    AppCompatEditText searchEt;
    BasicPresenter basicPresenter;
    private ProgressDialog progressDialog;
    CheckInsEventsAdapter checkInsEventsAdapter;

    /**
     * Set by ObjectViewClick and read later by callToCheckTicket and by the code 45 branch of
     * isSuccess to get the event id, ticket uuid, status and event name.
     */
    CheckInEvents selectedEvent;
    PermissionManager permissionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_check_in);
        initViews();
        getCheckIns();
    }

    private void initViews() {
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        // Created here in initViews, before any callback in this activity reaches
        // DialTmManager.getDialTmManager().
        new DialTmManager().initializeManager(true);
        shimmerRecyclerCheckIns = findViewById(R.id.shimmerRecyclerCheckIns);
        searchEt = findViewById(R.id.searchEt);
        ((TextView) findViewById(R.id.toolBarTitle)).setText(R.string.reservation_check_in);

        findViewById(R.id.onBackClick).setOnClickListener(v -> onBackPressed());
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter exists only after the first ticket reply, so text typed before that,
                // or the clearing in getCheckIns, filters nothing.
                if (checkInsEventsAdapter != null && checkInsEventsAdapter.getFilter() != null)
                    checkInsEventsAdapter.getFilter().filter(searchEt.getEditableText().toString());
            }
        });
    }

    private void getCheckIns() {
        // Clearing the search means a freshly loaded list is shown unfiltered.
        searchEt.setText("");
        // The shimmer placeholder stays up until isSuccess hides it for code 44, whether the call
        // succeeded or failed.
        shimmerRecyclerCheckIns.showShimmerAdapter();
        basicPresenter.callToGetUserTickets(PreferenceHelper.getInstance().getExtName(), PreferenceHelper.getInstance().getExtEmail());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccess, String response) {
        // Code 44 carries the ticket list requested in getCheckIns; code 45 carries the check-in
        // details requested in callToCheckTicket; any other code is ignored.
        if (requestCode == 44) {
            shimmerRecyclerCheckIns.hideShimmerAdapter();
            if (isSuccess) {
                checkInEvents = new ArrayList<>();
                Triple<Boolean, String, List<CheckInEvents>> triple = new Parse(this).parseParticipantUserTickets(response);
                // When parsing fails, the parser's message is shown and the adapter is still
                // rebuilt with the empty list, so rows from an earlier load disappear.
                if (triple.component1()) {
                    checkInEvents.addAll(triple.component3());
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), triple.component2());
                }
                setTicketsAdapter(checkInEvents);
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), response);
            }
        } else if (requestCode == 45) {
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccess) {
                Triple<Boolean, String, CheckInMeetDetails> checkInInfo = new Parse(this).parseCheckInMeetDetails(response);
                if (checkInInfo.component1()) {
                    CheckInMeetDetails checkInMeetDetails = checkInInfo.getThird();
                    // Either status lets the user join; the comparison ignores case, so
                    // "already_check_in" also matches.
                    boolean meetCheckGranted = "OK_READY_TO_BE_CHECKED_IN".equalsIgnoreCase(checkInMeetDetails.getTicketAndCheckInResult().getResult().getStatus()) ||
                            "ALREADY_CHECK_IN".equalsIgnoreCase(checkInMeetDetails.getTicketAndCheckInResult().getResult().getStatus());
                    String message = checkInMeetDetails.getTicketAndCheckInResult().getResult().getMessage();
                    // Falls back to a fixed string so the snackbar never shows an empty or missing
                    // server message.
                    if (!CommonUtils.isValidString(message))
                        message = getString(R.string.failed_to_find_check_details);
                    // A granted status without a channel id shows the message instead of starting
                    // a meeting.
                    if (meetCheckGranted && CommonUtils.isValidString(checkInMeetDetails.getChannelId())) {
                        // Checked again because another meeting may have started while the request
                        // was pending.
                        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference())
                            DialTmManager.getDialTmManager().startConferenceMeet(this, checkInMeetDetails.getChannelId(), true, selectedEvent.getTicket().getEventName());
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


    private void setTicketsAdapter(ArrayList<CheckInEvents> checkInEvents) {
        shimmerRecyclerCheckIns.hideShimmerAdapter();
        shimmerRecyclerCheckIns.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        checkInsEventsAdapter = new CheckInsEventsAdapter(getApplicationContext(), checkInEvents, this);
        shimmerRecyclerCheckIns.setAdapter(checkInsEventsAdapter);
    }

    @Override
    public void ObjectViewClick(Object objectClick) {
        // Only Pair clicks are handled; pair.first must be a CheckInEvents or the cast throws.
        if (objectClick instanceof Pair) {
            Pair pair = (Pair) objectClick;
            selectedEvent = (CheckInEvents) pair.first;
            // "checkInDetails" opens the detail screen, which reads the ticket back by the
            // "checkInEvents" key; any other second value is treated as a request to join the
            // meeting.
            if ("checkInDetails".equals(pair.second)) {
                startActivity(new Intent(this, ParticipantCheckInDetailsActivity.class).putExtra("checkInEvents", selectedEvent));
            } else {
                // Registers this activity before the request so that the permission outcome can
                // come back through onSuccess.
                AppController.getInstance().registerRequestPermissionListener(this);
                permissionManager = new PermissionManager();
                permissionManager.requestDirAndCameraPerms(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionManager is only created after a meeting click; a result reaching an instance
        // recreated since has no click to answer.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(boolean isPermissionGranted, String[] permissions, int source) {
        // Every permission outcome lands here; only a grant moves on to the check-in request.
        if (isPermissionGranted) {
            callToCheckTicket();
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), "Permissions not granted by the user.");
    }

    private void callToCheckTicket() {
        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference()) {
            // Tickets with any other status end here silently: no request, no progress dialog and
            // no message.
            if ("ACQUIRED".equalsIgnoreCase(selectedEvent.getTicket().getStatus()) ||
                    "CHECKED_IN".equalsIgnoreCase(selectedEvent.getTicket().getStatus())
            ) {
                // The dialog is stored so the code 45 branch of isSuccess can dismiss it when the
                // reply arrives.
                progressDialog = CommonUtils.showProgress(this, "Finding Meeting Details, Please wait..");
                // The numeric event id is sent as a string together with the ticket's uuid.
                basicPresenter.callToGetCheckInStatus(String.valueOf(selectedEvent.getTicket().getEventId()), selectedEvent.getTicket().getUuid());
            }
        } else
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.user_tickets_main_layout), "Running another meeting video conference");
    }
}
