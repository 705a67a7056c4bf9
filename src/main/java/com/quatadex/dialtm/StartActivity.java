/*
 * Routes a meeting code from the intent or the text field through a camera and microphone request
 * to either a direct conference start or a backend room lookup. onCreate reads the extras and
 * either goes on at once or waits for the button, and onJoinMeetingClick checks typed input. Both
 * set the shared isCreateNewMeeting and meetingCode fields before requestPermissions, and
 * onSuccess reads those fields when the grant comes back. Joining goes on through basicPresenter,
 * whose reply arrives in isSuccess, and both paths end in startMeeting, which finishes the
 * activity only when the conference starts.
 */
package com.quatadex.dialtm;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.interfaces.RequestPermissionListener;
import com.quatadex.dialtm.network.PermissionManager;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Parse;

import kotlin.Triple;

/**
 * Starts a new meeting (createNewMeeting with its orgMeetingCode, host buttons) or joins one by
 * its code (joinMeeting; the code comes with orgMeetingCode or is typed in, and the backend gives
 * the room; attendee buttons). Camera and microphone permission is asked first.
 */
public class StartActivity extends AppCompatActivity implements BasicListener, RequestPermissionListener {

    AppCompatEditText conferenceName;
    BasicPresenter basicPresenter;
    PermissionManager permissionManager;
    private ProgressDialog progressDialog;
    /**
     * Picks the branch in onSuccess; a typed code always sets it back to false.
     */
    boolean isCreateNewMeeting;
    /**
     * Set before every requestPermissions call so that onSuccess acts on the code of the latest
     * request.
     */
    String meetingCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        conferenceName = findViewById(R.id.conferenceName);
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        findViewById(R.id.button).setOnClickListener(v -> onJoinMeetingClick());

        // A missing extra means joining.
        isCreateNewMeeting = getIntent().getBooleanExtra("createNewMeeting", false);
        String orgMeetingCode = getIntent().getStringExtra("orgMeetingCode");
        // A code that came with the intent goes straight on; without one the user types it in.
        if (CommonUtils.isValidString(orgMeetingCode)) {
            conferenceName.setText(orgMeetingCode);
            if (isCreateNewMeeting) {
                meetingCode = orgMeetingCode;
                requestPermissions();
            } else {
                // The text just set is read back, trimmed and checked here, so a code from the
                // intent passes the same checks as a typed one.
                onJoinMeetingClick();
            }
        }
    }

    private void onJoinMeetingClick() {
        String code = conferenceName.getEditableText().toString().trim();
        if (!CommonUtils.isValidString(code)) {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), getString(R.string.enter_meeting_code));
        } else if (!CommonUtils.isValidMeeting(code)) {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), "Please enter valid meeting code,must not contain special characters.");
        } else {
            CommonUtils.hideKeyboard(this);
            // A typed code always joins, even on a screen opened to create, so only a code from
            // the intent can start a new room.
            isCreateNewMeeting = false;
            meetingCode = code;
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // The result comes back to onSuccess through AppController.
        AppController.getInstance().registerRequestPermissionListener(this);
        permissionManager = new PermissionManager();
        permissionManager.requestDirAndCameraPerms(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays null until the first request, and then a result arriving here is not passed on.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(boolean isPermissionGranted, String[] permissions, int source) {
        if (!isPermissionGranted) {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), "Permissions not granted by the user.");
        } else if (isCreateNewMeeting) {
            // Creating skips the lookup: the code itself is the room, and the user is host
            // (isAttendee false).
            startMeeting(meetingCode, false);
        } else {
            // The room of the code is asked from the backend; the answer comes to isSuccess with 10.
            progressDialog = CommonUtils.showProgress(this, getString(R.string.please_wait_joining_meeting));
            basicPresenter.callToSearchMeeting(meetingCode);
        }
    }

    @Override
    public void isSuccess(int requestCode, boolean isSuccessful, String response) {
        if (requestCode == 10) {
            // The dialog is hidden before any parsing, so every answer with code 10 closes it,
            // success or not.
            CommonUtils.progress_dialog_hide(this, progressDialog);
            if (isSuccessful) {
                // The first component is the lookup's success flag, the second the message shown
                // on failure, the third the room id.
                Triple<Boolean, String, String> triple = new Parse(this).parseSearchedMeetingDetails(response);
                if (triple.component1() && CommonUtils.isValidString(triple.component3())) {
                    // The room id from the backend is joined, not the typed code; an empty id
                    // counts as failure and shows the message.
                    startMeeting(triple.component3(), true);
                } else {
                    DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), triple.component2());
                }
            } else {
                DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), response);
            }
        }
    }

    /**
     * Only one conference runs at a time: a running one is brought back instead.
     */
    private void startMeeting(String roomId, boolean isAttendee) {
        if (DialTmManager.getDialTmManager().isNotRunningAnotherMeetConference()) {
            // The room id also fills the last argument, where the event screen passes the event's
            // display name.
            DialTmManager.getDialTmManager().startConferenceMeet(this, roomId, isAttendee, roomId);
            // Finishes only when a conference starts, so that after the snackbar the user can try
            // again from this screen.
            finish();
        } else {
            DialogUtils.getDialogManager().showSnackBarMessage(this, findViewById(R.id.mainStartMeetingLayout), "Running another meeting video conference");
        }
    }
}
