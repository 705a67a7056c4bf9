package com.quatadex.dialtm.interfaces;

import com.android.volley.VolleyError;

/**
 * Callback of HttpRequester, JsonRequester and MultiPartRequester. rowIndex is the requester's
 * rowIndex or statusKey, or null; error may be null.
 */
public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String response, int serviceCode, String rowIndex);

    /**
     * error may be null, so check it before reading its details.
     */
    void onError(int serviceCode, String rowIndex, VolleyError error);
}
