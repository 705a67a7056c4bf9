/*
 * Reports whether the device has an active, connected network by asking Android's
 * ConnectivityManager, which it reaches through the application context from AppController rather
 * than through any context passed in.
 */
package com.quatadex.dialtm.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatadex.dialtm.app.AppController;

public class InternetConnectionDetector {

    public InternetConnectionDetector internetConnectionDetector;
    private Context mContext;

    public InternetConnectionDetector() {

    }

    public InternetConnectionDetector(Context context) {
        this.mContext = context;
    }

    /**
     * Hands back a new detector on each call; the check below needs no stored context, so this
     * object is enough.
     */
    public static InternetConnectionDetector getInstance() {
        return new InternetConnectionDetector();
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connec = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connec != null) {
            NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
            // A null service or a null active network both fall through to false, so the result is
            // true only when a network exists and reports itself connected.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
