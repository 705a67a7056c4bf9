/*
 * Hosts a conference view taken from a fragment in the layout, and joins it with options read from
 * the starting intent. For a VIEW intent the options are built from its URI; for the custom action
 * they are those that launch stored in SessionManager. Conference callbacks update the static
 * isRunningVideoConfig flag and the running-config preference, which other activities read. A
 * terminated conference, or an AppController stop request with true, closes the activity through
 * closeConference. Both finish and onDestroy call leave, which unregisters the AppController
 * listeners and reports "end" on the UI thread.
 */
package com.quatadex.dialtm.activities;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.quatadex.dialtm.DialTmManager;
import com.quatadex.dialtm.R;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.custom.DialogUtils;
import com.quatadex.dialtm.interfaces.AlertDialogListener;
import com.quatadex.dialtm.interfaces.RestoreFullScreenListener;
import com.quatadex.dialtm.interfaces.StopVideoConfigListener;
import com.quatadex.dialtm.model.SessionManager;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;
import com.facebook.react.modules.core.PermissionListener;

import java.util.List;
import java.util.Map;

import org.dialtm.sdk.DialtmActivityDelegate;
import org.dialtm.sdk.DialtmActivityInterface;
import org.dialtm.sdk.DialtmConferenceOptions;
import org.dialtm.sdk.DialtmFragment;
import org.dialtm.sdk.DialtmView;
import org.dialtm.sdk.DialtmViewListener;
import org.dialtm.sdk.log.DialtmLogger;

public class DialTmMeetConfigActivity extends FragmentActivity
        implements DialtmActivityInterface, DialtmViewListener,
        StopVideoConfigListener,RestoreFullScreenListener, AlertDialogListener {
    /**
     * Holds the options last passed to join, and closeConference clears it. restoreIntoFullScreen
     * treats a non-null value as a conference that can be brought back to the front.
     */
    public static DialtmConferenceOptions options = null;
    protected static final String TAG = DialTmMeetConfigActivity.class.getSimpleName();

    /**
     * SessionManager key that launch writes the options under and getConferenceOptions reads them
     * back from.
     */
    private static final String DIALTM_MEET_CONFERENCE_OPTIONS = "DialtmConferenceOptions";

    /**
     * Marks a start made through launch, as opposed to an ACTION_VIEW deep link;
     * getConferenceOptions chooses its source by this action.
     */
    private static final String ACTION_DIALTM_MEET_CONFERENCE = "org.dialtm.meet.CONFERENCE";
    /**
     * Private and never reassigned here, so options built from a VIEW URL always get an interface
     * config for false.
     */
    private static boolean isRequiredToEndCallForAll = false;
    DialTmManager dialTmManager;
    /**
     * True from onStop until the next onResume.
     */
    boolean onStopCalled = false;
    /**
     * Set true when a join starts or completes with a url, and false in leave and closeConference;
     * LoginActivity reads it and may reset it.
     */
    public static boolean isRunningVideoConfig = false;
    /**
     * Mirrors the last value given to onPictureInPictureModeChanged and picks the branch in
     * restoreIntoFullScreen.
     */
    private boolean pictureInPictureMode = false;

    // Helper Function
    public static void launch(Context context, DialtmConferenceOptions options) {
        // The options go through SessionManager instead of an intent extra; the action set below
        // is what makes getConferenceOptions read them back.
        SessionManager.SaveData(DIALTM_MEET_CONFERENCE_OPTIONS, options);

        Intent intent = new Intent(context, DialTmMeetConfigActivity.class);
        intent.setAction(ACTION_DIALTM_MEET_CONFERENCE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialtm_meet);
        // Lets AppController call restoreFullScreen on this instance; leave unregisters it.
        AppController.getInstance().registerRestoreFullScreenListener(this);
        dialTmManager = DialTmManager.getDialTmManager();
        // The listener is set before initialize joins, so the join callbacks reach this activity.
        getDialTmView().setListener(this);
        // A subclass that overrides extraInitialize to return true skips the default join from the
        // intent.
        if (!extraInitialize()) {
            initialize();
        }

    }

    protected boolean extraInitialize() {
        return false;
    }


    @TargetApi(Build.VERSION_CODES.N)
    @Override
    protected void onUserLeaveHint() {
        // Below API 24 leaving the app does nothing here; from API 24 the conference moves into
        // picture-in-picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            enterPictureInPictureMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onStopCalled = false;
        // Registered again on every resume, because leave unregisters it.
        AppController.getInstance().registerStopVideoConfigListener(this);
    }

    @Override
    public void onStop() {
        onStopCalled = true;
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // finish also calls leave, so an activity closed through finish reaches leave twice.
        leave();
        super.onDestroy();
    }

    @Override
    public void finish() {
        leave();
        // finishAndRemoveTask also drops the task from recents, unlike a plain finish.
        super.finishAndRemoveTask();
    }
    protected DialtmView getDialTmView() {
        // Relies on the layout holding a DialtmFragment under this id; the cast and the call below
        // assume it is there.
        DialtmFragment fragment = (DialtmFragment) getSupportFragmentManager().findFragmentById(R.id.DialtmFragment);
        return fragment.getDialtmView();
    }

    // Public API
    public void join(DialtmConferenceOptions options) {
        // Stored statically before the join so restoreIntoFullScreen can see it; it can be null
        // when the intent matched neither action.
        DialTmMeetConfigActivity.options = options;
        getDialTmView().join(options);
    }

    public void leave() {
        // Cleared at once on the calling thread, before the posted UI work runs.
        isRunningVideoConfig = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppController.getInstance().unregisterStopVideoConfigListener();
                    AppController.getInstance().unregisterRestoreFullScreenListener();

                    // Sends "end" every time leave runs, whether or not a conference was joined.
                    dialTmManager.startAndEndCallUpdateCallStatusFromAdmin("end");
                    if (getDialTmView() != null)
                    getDialTmView().leave();
                } catch (Exception ignored) {
                }
            }
        });
    }

    // Internal
    private DialtmConferenceOptions getConferenceOptions(Intent intent) {
        String action = intent.getAction();

        // A deep link uses the whole URI string as the room, turns call integration off, and adds
        // the stored external id as the user reference.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri url = intent.getData();
            if (url != null) {
                return new DialtmConferenceOptions.Builder()
                        .setRoom(url.toString())
                        .setInterfaceConfig(dialTmManager.getNewInterfaceConfig(isRequiredToEndCallForAll))
                        .setFeatureFlag("call-integration.enabled", false)
                        .setUserRefId(PreferenceHelper.getInstance().getExtID())
                        .build();
            }
        } else if (ACTION_DIALTM_MEET_CONFERENCE.equals(action)) {
            // Returns whatever launch saved, cast back to the options type.
            return (DialtmConferenceOptions) SessionManager.RetrieveData(DIALTM_MEET_CONFERENCE_OPTIONS);
        }
        // Reached for any other action, or for a VIEW intent that has no data.
        return null;
    }

    protected void initialize() {
        join(getConferenceOptions(getIntent()));
    }

    // Activity lifecycle
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK delegate gets the result after the framework has handled it.
        DialtmActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // On Android TV below API 26, back first asks for confirmation; onSuccess carries out a
        // "Yes" answer.
        if (CommonUtils.isAndroidTv() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            DialogUtils.showAppDialog(DialTmMeetConfigActivity.this, "DialTM", "Do you want to close meeting conference", this);
        } else
            DialtmActivityDelegate.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent that yields options joins again; any other intent goes to the SDK delegate.
        DialtmConferenceOptions options = getConferenceOptions(intent);
        if (options != null) {
            join(options);
        } else {
            DialtmActivityDelegate.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        DialtmActivityDelegate.requestPermissions(this, permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DialtmActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // DialtmViewListener

    @Override
    public void onError() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onConferenceJoined(Map<String, Object> data) {
        DialtmLogger.i("Conference joined: " + data);
        // Only a present, non-null url marks the conference as running. For a url whose path ends
        // in /room1, "room1" is saved as the running config; otherwise an empty string is saved.
        if (data.containsKey("url") && data.get("url") != null) {
            isRunningVideoConfig = true;
            Uri uri = Uri.parse(data.get("url").toString());
            if (CommonUtils.isValidString(uri.getLastPathSegment())) {
                PreferenceHelper.getInstance().setRunningConfig(uri.getLastPathSegment());
            } else {
                PreferenceHelper.getInstance().setRunningConfig("");
            }
        } else {
            PreferenceHelper.getInstance().setRunningConfig("");
        }
    }

    @Override
    public void onConferenceTerminated(Map<String, Object> data) {
        DialtmLogger.i("Conference terminated: " + data);
        closeConference();
    }

    @Override
    public void onConferenceWillJoin(Map<String, Object> data) {
        DialtmLogger.i("Conference will join: " + data);
        // Raised before the join finishes, so the flag is already true while connecting.
        isRunningVideoConfig = true;
    }

    @Override
    public void onEndpointTextMessage(Map<String, Object> data) {
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        pictureInPictureMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // PiP mode entered

            Log.d(TAG, "isInPictureInPictureMode");
        } else {
            // PiP mode exited
            Log.d(TAG, "restored/stopped PIP");
        }
    }

    /**
     * State and the preference are cleared before finish, and finish then calls leave. Last, the
     * app's first task is hidden from recents.
     */
    private void closeConference() {
        isRunningVideoConfig = false;
        options = null;
        PreferenceHelper.getInstance().setRunningConfig("");
        finish();
        exitApplication(DialTmMeetConfigActivity.this);
    }

    public boolean restoreIntoFullScreen() {
        // Both bringing branches reorder the existing instance to the front. False comes back only
        // when not in picture-in-picture and no options are stored.
        if (pictureInPictureMode) {
            Intent intent = new Intent(DialTmMeetConfigActivity.this, DialTmMeetConfigActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            return true;
        } else {
            if (options != null) {
                CommonUtils.logMessage(TAG, "VIDEO CONFERENCE NOT RUNNING");
                Intent intent = new Intent(DialTmMeetConfigActivity.this, DialTmMeetConfigActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                return true;
            } else {
                CommonUtils.logMessage(TAG, "VIDEO CONFERENCE NOT RUNNING");
                return false;
            }
        }
    }

    /**
     * Does not stop the process; it only excludes the first app task, if any, from recents.
     */
    public void exitApplication(Context context) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {

            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                if (tasks.size() > 0) {
                    tasks.get(0).setExcludeFromRecents(true);
                }

            }
        }
    }

    public static boolean isRunningVideoConfig() {
        return isRunningVideoConfig;
    }


    @Override
    public void stopVideoConfig(boolean isRequiredToCloseCall) {
        // False leaves the conference running.
        if (isRequiredToCloseCall) {
            closeConference();
        }
    }


    @Override
    public boolean restoreFullScreen() {
        return restoreIntoFullScreen();
    }

    @Override
    public void onSuccess(String message) {
        if(CommonUtils.isValidString(message)){
            // Only a case-insensitive "Yes" from the dialog goes on to the SDK back handling; any
            // other answer keeps the meeting open.
            if(message.equalsIgnoreCase("Yes")){
                DialtmActivityDelegate.onBackPressed();
            }
        }


    }


}
