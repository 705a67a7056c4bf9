/*
 * Sets up conference options for the Dialtm SDK and launches meetings through
 * DialTmMeetConfigActivity. getDialTmManager creates one shared instance on first use.
 * getNewInterfaceConfig builds the role-specific toolbar buttons, and both initializeManager
 * overloads and startConferenceMeet feed that config into DialtmConferenceOptions. Before
 * launching, startConferenceMeet calls isNotRunningAnotherMeetConference, which checks
 * DialTmMeetConfigActivity and AppController. It then stores the room id in PreferenceHelper.
 * startAndEndCallUpdateCallStatusFromAdmin starts UpdateEventCallStatusService with an event
 * status, but only when several role and idle conditions all hold.
 */
package com.quatadex.dialtm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.quatadex.dialtm.activities.DialTmMeetConfigActivity;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.service.UpdateEventCallStatusService;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.Const;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dialtm.sdk.Dialtm;
import org.dialtm.sdk.DialtmConferenceOptions;
import org.dialtm.sdk.InterfaceConfig;

public class DialTmManager {
    private final static String TAG = "DialTmManager";
    List<String> buttonsList = new ArrayList<>();
    /**
     * Replaced with a new object on every getNewInterfaceConfig call, so it holds only the most
     * recently built config.
     */
    InterfaceConfig interfaceConfig;

    /**
     * Stays null until the first getDialTmManager call, which creates it.
     */
    static DialTmManager dialTmManager;

    public static DialTmManager getDialTmManager() {
        if (dialTmManager == null) {
            dialTmManager = new DialTmManager();
        }
        return dialTmManager;
    }

    public DialTmManager() {

    }

    /**
     * Always builds the attendee button set (true) and throws an unchecked exception if
     * VIDEO_HOST_URL cannot be parsed as a URL.
     */
    public void initializeManager() {
        URL serverURL;
        try {
            serverURL = new URL(Const.Urls.VIDEO_HOST_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        DialtmConferenceOptions.Builder options
                = new DialtmConferenceOptions.Builder();
        options.setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setUserRefId(PreferenceHelper.getInstance().getExtID())
                .setFeatureFlag("call-integration.enabled", false)
                .setInterfaceConfig(getNewInterfaceConfig(true));
        // startConferenceMeet sets no server URL itself, so the defaults registered here supply
        // the server settings for later launches.
        Dialtm.setDefaultConferenceOptions(options.build());
    }


    /**
     * Does the same as the no-argument overload, but the button set follows isAttendeeRole and the
     * URL comes from getServerURL.
     */
    public void initializeManager(boolean isAttendeeRole) {
        DialtmConferenceOptions.Builder configBuilder = new DialtmConferenceOptions.Builder();
        configBuilder.setUserRefId(PreferenceHelper.getInstance().getExtID()).setServerURL(getServerURL())
                .setWelcomePageEnabled(false)
                .setFeatureFlag("call-integration.enabled", false)
                .setInterfaceConfig(getNewInterfaceConfig(isAttendeeRole));
        Dialtm.setDefaultConferenceOptions(configBuilder.build());
    }

    /*Get Server Url*/
    public URL getServerURL() {
        // Turns the checked MalformedURLException into a RuntimeException, so callers need no try
        // block.
        URL serverURL;
        try {
            serverURL = new URL(Const.Urls.VIDEO_HOST_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        return serverURL;
    }

    /*Is Internet Connection available*/
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network (null) or when the active one is not
        // connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager
                .getActiveNetworkInfo().isConnected();
    }

    /* Conference default interface buttons configuration*/
    private String[] buttons = {"microphone", "camera", "closedcaptions", "desktop", "embedmeeting",
            "fullscreen",
            "fodeviceselection",
            "hangup", "profile", "chat", "livestreaming", "etherpad", "sharedvideo", "settings",
            "raisehand",
            "videoquality",
            "filmstrip",
            "invite", "feedback", "stats",
            "shortcuts", "tileview", "videobackgroundblur", "download", "help", "mute-everyone",
            "security"};

    /**
     * The result is written back into the buttons field, so each call starts from the previous
     * call's list. The contains checks stop entries from being added twice. For example, starting
     * from the 27 defaults, false gives 29 (endcallforall and recording added), then true gives 28
     * (those two removed, private-chat added), and false again gives 29.
     */
    public InterfaceConfig getNewInterfaceConfig(boolean isAttendeeRole) {
        interfaceConfig = new InterfaceConfig();
        buttonsList = new ArrayList<>();
        buttonsList.addAll(Arrays.asList(buttons));
        if (!isAttendeeRole) {
            if (!buttonsList.contains("endcallforall")) {
                buttonsList.add("endcallforall");
                buttonsList.add("recording");
            }
            if (buttonsList.contains("private-chat")) {
                buttonsList.remove("private-chat");
            }
        } else {
            // List.remove on an absent entry does nothing, so removing both is harmless even when
            // only one is present.
            if (buttonsList.contains("endcallforall") || buttonsList.contains("recording")) {
                buttonsList.remove("endcallforall");
                buttonsList.remove("recording");
            }
            if (!buttonsList.contains("private-chat")) {
                buttonsList.add("private-chat");
            }
        }
        buttons = buttonsList.toArray(new String[0]);
        interfaceConfig.setInterfaceButtons(buttons);
        return interfaceConfig;
    }



    /* Check already running meeting*/
    public boolean isNotRunningAnotherMeetConference() {
        // When updateRestoreFullScreenListener returns true, the running meeting is kept and false
        // tells the caller not to start another. Otherwise the running flag, listener and stored
        // room are cleared so a new meeting may start.
        if (DialTmMeetConfigActivity.isRunningVideoConfig()) {
            if (AppController.getInstance().updateRestoreFullScreenListener()) {
                return false;
            } else {
                DialTmMeetConfigActivity.isRunningVideoConfig = false;
                AppController.getInstance().updateStopVideoConfigListener(true);
                PreferenceHelper.getInstance().setRunningConfig("");
                CommonUtils.logMessage(TAG, "Failed to auto rejoin meeting,Please join meeting manually");
                return true;
            }
        } else {
            CommonUtils.logMessage(TAG,"Not Running any meetings you can continue join conference");
        }
        return true;
    }

    /* Start New Conference meeting*/
    public void startConferenceMeet(Activity activity, String roomId, boolean isAttendeeRole, String roomName) {
        if (isNotRunningAnotherMeetConference()) {
            // The room id is saved before launch, so the stored running meeting matches the one
            // being opened.
            PreferenceHelper.getInstance().setRunningConfig(roomId);
            DialTmMeetConfigActivity.launch(activity,new DialtmConferenceOptions.Builder()
                    .setRoom(roomId)
                    .setSubject(CommonUtils.isValidValueOrDefinedString(roomName,roomId))
                    .setInterfaceConfig(getNewInterfaceConfig(isAttendeeRole))
                    .setFeatureFlag("call-integration.enabled",false).setUserRefId(PreferenceHelper.getInstance()
                            .getExtID()).build());
        }
    }

    /***Start Update Call Status Service to make room active and deactive from admin manually*****/
    public void startAndEndCallUpdateCallStatusFromAdmin(String status) {
        // All five conditions must hold: a context exists, the user has the management role, the
        // service is not already running, no video conference is active, and a running event name
        // is stored.
        if (AppController.getContext() != null && PreferenceHelper.getInstance().isManagementRole()
                && !CommonUtils.isServiceRunning(AppController.getContext(), UpdateEventCallStatusService.class)
                && !DialTmMeetConfigActivity.isRunningVideoConfig() && CommonUtils.isValidString(PreferenceHelper.getInstance().getRunningEventName())) {
            // A missing or invalid status defaults to "end".
            status = CommonUtils.isValidString(status) ? status : "end";
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8, startService can throw when the app is in the background, so the
                // call is wrapped and any failure is swallowed.
                try{
                    AppController.getContext().startService(new Intent(AppController.getContext(), UpdateEventCallStatusService.class).putExtra("eventStatus", status));
                } catch (Exception ex){
                    //Ignoring service start exception
                }
            }else {
                AppController.getContextInstance().startService(new Intent(AppController.getContext(), UpdateEventCallStatusService.class).putExtra("eventStatus", status));
            }
        }
    }
}
