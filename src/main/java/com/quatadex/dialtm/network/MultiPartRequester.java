/*
 * Uploads form fields and files as a multipart POST through the Volley queue in AppController, and
 * reports the text reply to an AsyncTaskCompleteListener along with the stored service code. Each
 * constructor reads the URL from the caller's map under "url", removes it, and at once builds and
 * queues a MultipartRequest. The overload with a headers map passes those headers on. The overload
 * with a path list uploads every listed path and leaves MultipartRequest to add its own
 * Authorization header.
 */
package com.quatadex.dialtm.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.interfaces.AsyncTaskCompleteListener;
import com.quatadex.dialtm.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

public class MultiPartRequester {

    Context context;
    /**
     * Passed back as the request id in both callbacks, so one listener can serve several uploads.
     */
    int service_code;

    private AsyncTaskCompleteListener asyncTaskCompleteListener;

    /**
     * map must contain "url", which is removed before map is sent as form fields. headers are
     * passed on as the request headers; map's "file" entry is the single file to upload.
     */
    public MultiPartRequester(Context context, Map<String, String> map, Map<String, String> headers, int service_code, AsyncTaskCompleteListener onTaskCompleted) {
        this.context = context;
        this.service_code = service_code;
        this.asyncTaskCompleteListener = onTaskCompleted;

        final String url = map.get("url");
        map.remove("url");

        multipart_volley_requester(url, map, headers);
    }

    /**
     * In this overload MultipartRequest drops the map's own "file" entry. Only the paths in
     * listpaths are uploaded, each under the part name "file".
     */
    public MultiPartRequester(Context context, Map<String, String> map, ArrayList<String> listpaths, int service_code, AsyncTaskCompleteListener onTaskCompleted) {
        this.context = context;
        this.service_code = service_code;
        this.asyncTaskCompleteListener = onTaskCompleted;

        final String url = map.get("url");
        map.remove("url");

        multipart_volley_requester(url, map, listpaths);
    }

    /**
     * Errors are logged under the tag uploader before the listener receives them with a null
     * status key.
     */
    void multipart_volley_requester(final String url, final Map<String, String> params, final ArrayList<String> listpaths) {

        MultipartRequest multipartRequest = new MultipartRequest(url,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.logMessage("uploader", error.toString());
                        asyncTaskCompleteListener.onError(service_code, null, error);
                    }
                }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("Response", response.toString());
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), service_code, null);
            }

        }, params, listpaths);

        // Sets a 30000 ms timeout and one retry with a multiplier of 1.0, so the retry gets up to
        // 60000 ms. An upload must finish within that window.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(multipartRequest);
    }

    void multipart_volley_requester(final String url, final Map<String, String> params, final Map<String, String> headers) {

        // Same callbacks as the list version. Only the headers argument differs, and it makes
        // MultipartRequest send these headers instead of its Authorization default.
        MultipartRequest multipartRequest = new MultipartRequest(url,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonUtils.logMessage("uploader", error.toString());
                        asyncTaskCompleteListener.onError(service_code, null, error);
                    }
                }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("Response", response.toString());
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), service_code, null);
            }

        }, params, headers);

        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(multipartRequest);
    }

}
