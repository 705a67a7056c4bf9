/*
 * Stand-in for org.dialtm.sdk.log.DialtmLogger of the DialTM video-conference SDK: writes the SDK's
 * messages to the Android log.
 */
package org.dialtm.sdk.log;

import android.util.Log;

public class DialtmLogger {
    private static final String TAG = "Dialtm";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
