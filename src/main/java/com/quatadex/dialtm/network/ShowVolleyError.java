/*
 * Turns a Volley error into a short message for the user, through a shared instance created on
 * first use.
 */
package com.quatadex.dialtm.network;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ShowVolleyError {
    private static ShowVolleyError showVolleyError;

    public static ShowVolleyError getInstance() {
        if (showVolleyError == null) {
            showVolleyError = new ShowVolleyError();
        }
        return showVolleyError;
    }

    public String getProcessForError(VolleyError error) {

        // Connectivity is checked first, so while offline every error gets the no-network text
        // whatever its type. For example, a TimeoutError while offline shows that text, not the
        // timeout one.
        if (!InternetConnectionDetector.getInstance().isInternetAvailable()) {
            return "No network connection.Please check your internet";
        } else if (error instanceof NoConnectionError) {
            return "Please use active internet connection and try again...";
        } else if (error instanceof TimeoutError) {
            return "Timeout error,Please try again...";
        } else if (error instanceof ServerError) {
            return "Server error,Please try again...";
        } else {
            // Any other type, such as AuthFailureError or ParseError, gets the generic retry text.
            return "Unable to process, Please try again...";
        }

    }

}
