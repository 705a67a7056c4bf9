/*
 * Sends one event status to the server for the running event whose name is stored in preferences,
 * then stops itself once the reply arrives. onStartCommand reads the status from the start intent
 * and calls the presenter with this service as listener. isSuccess receives the reply, clears the
 * stored running event name when an "end" status is confirmed, and finishes through
 * clearNotification. The eventStatus field carries the status from the start call to the reply
 * handler.
 */
package com.quatadex.dialtm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.quatadex.dialtm.R;
import com.quatadex.dialtm.activities.SplashScreen;
import com.quatadex.dialtm.interfaces.BasicListener;
import com.quatadex.dialtm.presenters.BasicPresenter;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

public class UpdateEventCallStatusService extends Service implements BasicListener {
    private final String TAG = UpdateEventCallStatusService.class.getName();
    private static final String FOREGROUND_CHANNEL_ID = "update_event_call_status";
    /**
     * ID of the notification that clearNotification cancels.
     */
    private static final int NOTIFICATION_ID_FOREGROUND_SERVICE = 103;
    BasicPresenter basicPresenter;
    PreferenceHelper preferenceHelper;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Holds the status from the most recent start. A later start overwrites it, so isSuccess reads
     * whichever status was stored last.
     */
    String eventStatus = "";

    public UpdateEventCallStatusService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private Notification prepareNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = mNotificationManager.getNotificationChannel(FOREGROUND_CHANNEL_ID);
            if (channel == null) {
                channel = new NotificationChannel(FOREGROUND_CHANNEL_ID, "Updating Event status..", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableVibration(false);
                mNotificationManager.createNotificationChannel(channel);
            }
        }
        Intent intent = new Intent(this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create notification builder.
        notificationBuilder = new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID);

        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Updating event status..")
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return notificationBuilder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // intent is null when the system restarts the service after its process was killed:
        // there is no status to send then.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The status comes from the "eventStatus" extra, for example "end".
        eventStatus = intent.getStringExtra("eventStatus");
        basicPresenter = new BasicPresenter(getApplicationContext(), this);
        preferenceHelper = PreferenceHelper.getInstance();
        // Passing this service as listener routes the server reply to isSuccess.
        basicPresenter.callToUpdateEventStatus(preferenceHelper.getRunningEventName(), eventStatus);

        // The base Service implementation asks for a sticky restart, so the system may start the
        // service again with a null intent. The check above handles that case.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void isSuccess(int webservicetype, boolean status, String response) {
        CommonUtils.logMessage(TAG, webservicetype + ": " + response);
        // 46: update event status web service
        if (webservicetype == 46) {
            if (status) {
                // The running event name is cleared only when all of these hold: the call
                // succeeded, the body is "DONE" in any case, and the stored status is "end". Any
                // other status leaves the name in place.
                if (response.equalsIgnoreCase("DONE")) {
                    // end event
                    if (eventStatus.equals("end")) {
                        preferenceHelper.setRunningEventName("");
                    }
                }
            }
        }
        // This runs for every callback, whatever its type or outcome, so the service ends after
        // the first reply it receives.
        clearNotification();
    }

    private void clearNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_ID_FOREGROUND_SERVICE); // cancel the notification
        }
        // stopForeground(true) also removes the foreground notification. stopSelf() without a
        // start ID stops the service even if later starts have arrived.
        stopForeground(true);
        stopSelf();
    }
}
