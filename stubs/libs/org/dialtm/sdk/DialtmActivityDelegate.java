/*
 * Stand-in for org.dialtm.sdk.DialtmActivityDelegate of the DialTM video-conference SDK. It knows
 * the resumed host activity (from onHostResume / onHostPause / onHostDestroy), handles a back press
 * in a conference by finishing that host, and asks for permissions for a PermissionListener, to
 * which it hands the result.
 */
package org.dialtm.sdk;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.facebook.react.modules.core.PermissionListener;

public class DialtmActivityDelegate {
    private static Activity hostActivity;
    private static PermissionListener permissionListener;

    /**
     * Nothing in this stand-in starts an activity for a result, so there is nothing to hand on.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Back leaves the conference: the resumed host is finished.
     */
    public static void onBackPressed() {
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Only intents that are not a conference to join come here, and this stand-in has no other
     * intents to act on.
     */
    public static void onNewIntent(Intent intent) {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionListener listener) {
        permissionListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }

    public static void onHostResume(Activity activity) {
        hostActivity = activity;
    }

    public static void onHostPause(Activity activity) {
        if (hostActivity == activity) {
            hostActivity = null;
        }
    }

    public static void onHostDestroy(Activity activity) {
        if (hostActivity == activity) {
            hostActivity = null;
        }
    }
}
