/*
 * Sends HTTP calls through Volley and reports each outcome to an AsyncTaskCompleteListener, tagged
 * with the caller's service code. Each constructor takes the URL from the "url" entry of the data
 * map, removes that entry, maps requestType to a Volley method and starts the request at once;
 * there is no separate send step. DELETE requests go to a queue built for that call, and every
 * other request goes to AppController's shared queue. Each error listener may start a token
 * refresh on an auth failure or a 400/401 status, then always forwards the error. Refreshes are
 * throttled through the static lastTimeRefreshed, shared by every instance.
 */
package com.quatadex.dialtm.network;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.interfaces.AsyncTaskCompleteListener;
import com.quatadex.dialtm.service.RefreshTokenService;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequester {
    /**
     * SystemClock.elapsedRealtime() in ms when a refresh last started; static so the throttle
     * covers all requesters. Starting at 0 means the first check passes once the device has been
     * up at least 5 s.
     */
    public static long lastTimeRefreshed = 0;
    private Context activity;
    private JSONObject jsonObject;
    /**
     * Echoed back in every callback so one listener can tell which call finished.
     */
    int servicecode;
    private Map<String, String> params;
    private Map<String, String> headers;
    private AsyncTaskCompleteListener asyncTaskCompleteListener;
    /**
     * Minimum gap of 5000 ms between two refresh starts, checked in RefreshToken.
     */
    private long defaultInterval = 5 * 1000;


    /**
     * Starts no request and leaves the context, listener and service code unset.
     */
    public HttpRequester() {

    }

    /**
     * data must be non-null and must hold "url". The map is changed in place: "url" is removed,
     * and the same map object is then used as the form parameters, so the caller's map loses that
     * entry.
     */
    public HttpRequester(Context activity, int requestType, Map<String, String> data, int service_code, final AsyncTaskCompleteListener taskCompleteListener) {
        // any request type other than GET is sent as POST
        int method = Request.Method.POST;
        this.activity = activity;
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.params = data;
        this.servicecode = service_code;
        // 0 gives GET and 1 gives POST; any other value keeps the POST set above.
        switch (requestType) {
            case 0:
                method = Request.Method.GET;
                break;
            case 1:
                method = Request.Method.POST;
                break;
        }
        String server_url = data.get("url");
        data.remove("url");
        // GET goes to the JSON-object path, which sends no parameters or headers and expects a
        // JSON object back; POST sends the rest of data as a form body.
        if (method == Request.Method.POST) {
            volley_requester(method, server_url, params);
        } else {
            volley_requester(server_url);
        }
    }

    /**
     * Works like the constructor above; rowIndex is accepted but not passed on, so both paths
     * report a null rowIndex.
     */
    public HttpRequester(Context activity, int requestType, Map<String, String> data, int service_code, String rowIndex, final AsyncTaskCompleteListener taskCompleteListener) {
        int method = Request.Method.POST;
        this.activity = activity;
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.params = data;
        this.servicecode = service_code;
        switch (requestType) {
            case 0:
                method = Request.Method.GET;
                break;
            case 1:
                method = Request.Method.POST;
                break;
        }
        String server_url = data.get("url");
        data.remove("url");
        if (method == Request.Method.POST) {
            volley_requester(method, server_url, params);
        } else {
            volley_requester(server_url);
        }
    }

    /**
     * Same URL handling as the first constructor, with optional headers added.
     */
    public HttpRequester(Context activity, int requestType, Map<String, String> data, Map<String, String> headers, int service_code, final AsyncTaskCompleteListener taskCompleteListener) {
        int method = Request.Method.POST;
        this.activity = activity;
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.params = data;
        this.headers = headers;
        this.servicecode = service_code;

        switch (requestType) {
            case 0:
                method = Request.Method.GET;
                break;
            case 1:
                method = Request.Method.POST;
                break;
        }
        String server_url = data.get("url");
        data.remove("url");
        // Non-null headers force the string path even for a GET, because the JSON GET path has no
        // getHeaders hook. Volley sends no body on GET, so the remaining data entries are not
        // transmitted in that case.
        if ((method == Request.Method.POST) || (headers != null)) {
            volley_requester(method, server_url, params, headers, null);
        } else {
            volley_requester(server_url);
        }
    }

    /**
     * As the constructor above, but rowIndex is passed back to the listener; a GET without headers
     * goes through the JSON-object path, which drops rowIndex.
     */
    public HttpRequester(Context activity, int requestType, Map<String, String> data, Map<String, String> headers, int service_code, String rowIndex,
                         final AsyncTaskCompleteListener taskCompleteListener) {
        int method = Request.Method.POST;
        this.activity = activity;
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.params = data;
        this.headers = headers;
        this.servicecode = service_code;

        switch (requestType) {
            case 0:
                method = Request.Method.GET;
                break;
            case 1:
                method = Request.Method.POST;
                break;
        }
        String server_url = data.get("url");
        data.remove("url");
        if ((method == Request.Method.POST) || (headers != null)) {
            volley_requester(method, server_url, params, headers, rowIndex);
        } else {
            volley_requester(server_url);
        }
    }

    /**
     * The broadest form: 0 gives GET, 1 POST, 3 DELETE and 7 PATCH, and any other value keeps
     * POST. DELETE ignores isString and data and sends jsonObject. Otherwise isString picks
     * between a JSON-body request read back as text and a JsonObjectRequest that needs a JSON
     * object in reply.
     */
    public HttpRequester(Context activity, int requestType, Map<String, String> data, Map<String, String> headers, JSONObject jsonObject, boolean isString, int service_code, final AsyncTaskCompleteListener taskCompleteListener) {
        int method = Request.Method.POST;
        this.activity = activity;
        this.asyncTaskCompleteListener = taskCompleteListener;
        this.params = data;
        this.headers = headers;
        this.jsonObject = jsonObject;
        this.servicecode = service_code;

        switch (requestType) {
            case 0:
                method = Request.Method.GET;
                break;
            case 1:
                method = Request.Method.POST;
                break;
            case 3:
                method = Request.Method.DELETE;
                break;
            case 7:
                method = Request.Method.PATCH;
                break;
        }
        String server_url = data.get("url");
        data.remove("url");
        if ((method == Request.Method.DELETE)) {
            volley_requester_delete(method, server_url, jsonObject, headers);
        } else {
            if (isString) {
                // rowIndex is passed as "", so on this path the listener gets an empty string
                // where the other paths give null.
                volley_json_string_requester(method, server_url, jsonObject, params, headers, "");
            } else {
                volley_requester(method, server_url, jsonObject, headers);
            }
        }
    }


    /**
     * Sends params as a URL-encoded form body with no custom headers; callbacks always report a
     * null rowIndex.
     */
    public void volley_requester(final int requestType, String url, final Map<String, String> params) {

        StringRequest request = new StringRequest(requestType, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("responseData", "" + servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                // Only an HTTP reply carries networkResponse; a timeout or lost connection leaves
                // it null, so those errors skip the refresh and go straight to onError.
                if (errorResponse != null && isAuthErrorOrBadRequest(error)) {
                    // The refresh is only tried when a current password is stored, and
                    // RefreshToken may still skip it because of the throttle.
                    if (activity != null && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                        RefreshToken(activity, errorResponse.statusCode);
                    }
                }
                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }


                }
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getMessage());
                } else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());

                }
                // Always reached, even when a refresh was started; nothing in this method resends
                // the failed request.
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                CommonUtils.logMessage("requestData", "" + params.toString());
                data = params;
                return data;
            }

            @Override
            public String getBodyContentType() {
                // Volley encodes the getParams map into the body using its default UTF-8 parameter
                // encoding, matching this header.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // 60 s timeout, one retry, backoff multiplier 1. Volley adds timeout × multiplier on each
        // retry, so the second try gets 60000 + 60000 = 120000 ms, up to about 180 s in all. A
        // POST may therefore be sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        AppController.getInstance().addToRequestQueue(request);


    }

    /**
     * String request with caller headers; rowIndex is carried back unchanged in both the success
     * and the error callback.
     */
    public void volley_requester(final int requestType, String url, final Map<String, String> params, final Map<String, String> headers, final String rowIndex) {

        StringRequest request = new StringRequest(requestType, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("responseData", servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, rowIndex);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                // All four conditions must hold: an HTTP reply, an auth or 400/401 error, a
                // context, and a stored password.
                if (errorResponse != null
                        && isAuthErrorOrBadRequest(error) && activity != null
                        && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                    RefreshToken(activity, errorResponse.statusCode);
                }
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getLocalizedMessage());
                } else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());
                }
                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }

                }
                asyncTaskCompleteListener.onError(servicecode, rowIndex, error);
            }
        }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // StringRequest reads the charset and cache fields from response.headers, so a
                // null map is replaced with an empty one. With no Content-Type header, Volley
                // decodes the body as ISO-8859-1.
                response = response.headers == null
                        ? new NetworkResponse(response.statusCode, response.data, Collections.emptyMap(), response.notModified, response.networkTimeMs)
                        : response;
                return super.parseNetworkResponse(response);
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                data = params;
                return data;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();

                // Without the caller's map, no extra headers are sent.
                if (headers != null) {
                    // The caller's map is returned as is, not copied.
                    data = headers;
                }
                return data;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        AppController.getInstance().addToRequestQueue(request);
    }


    /**
     * Sends body as JSON when it is non-null and returns the reply as text. The listener receives
     * the result of CommonUtils.isStringResponseRemoveCollans rather than the raw body.
     */
    public void volley_json_string_requester(final int requestType, String url, final JSONObject body, final Map<String, String> params, final Map<String, String> headers, final String rowIndex) {
        StringRequest request = new StringRequest(requestType, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Applied before logging and delivery, so the log shows the changed text.
                response = CommonUtils.isStringResponseRemoveCollans(response);
                CommonUtils.logMessage("responseData", servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, rowIndex);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                if (errorResponse != null && isAuthErrorOrBadRequest(error) && activity != null
                        && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                    RefreshToken(activity, errorResponse.statusCode);
                }
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getLocalizedMessage());
                } else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());
                }
                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }
                }
                asyncTaskCompleteListener.onError(servicecode, rowIndex, error);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Same null-headers guard as in volley_requester, needed before StringRequest
                // parses the charset.
                response = response.headers == null
                        ? new NetworkResponse(response.statusCode, response.data, Collections.emptyMap(), response.notModified, response.networkTimeMs)
                        : response;
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (body != null) {
                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    return body.toString().getBytes();
                }
                // With no body, Volley falls back to form-encoding getParams, while the declared
                // content type stays JSON.
                return super.getBody();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                data = params;
                return data;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                if (headers != null) {
                    data = headers;
                }
                // When the caller passed headers, this writes into the caller's own map, so that
                // map must be mutable and keeps the Content-Type entry afterwards.
                data.put("Content-Type", "application/json;charset=UTF-8");
                return data;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        AppController.getInstance().addToRequestQueue(request);
    }


    /**
     * GET through JsonObjectRequest with a null body. Volley reports a reply that is not a JSON
     * object as a ParseError, which reaches onError here without being logged.
     */
    public void volley_requester(String url) {
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.logMessage("responseData", "" + servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                if (errorResponse != null && isAuthErrorOrBadRequest(error) && activity != null
                        && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                    RefreshToken(activity, errorResponse.statusCode);
                }

                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        AppController.getInstance().addToRequestQueue(request);
    }


    /**
     * params is the JSON request body; JsonObjectRequest sets its own JSON content type, and the
     * reply must be a JSON object.
     */
    public void volley_requester(final int requestType, String url, final JSONObject params, final Map<String, String> headers) {
        JsonObjectRequest request = new JsonObjectRequest(requestType, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.logMessage("responseData", "" + servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse errorResponse = error.networkResponse;
                if (errorResponse != null && isAuthErrorOrBadRequest(error) && activity != null
                        && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                    RefreshToken(activity, errorResponse.statusCode);
                }
                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                if (headers != null) {
                    // The caller's map is handed to Volley as is; null headers send no extra ones.
                    data = headers;
                }
                return data;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Builds a new RequestQueue for each call, which needs a non-null activity Context, and stops it
     * once the answer is in. Null headers send no extra headers.
     */
    public void volley_requester_delete(final int requestType, String url, final JSONObject params, final Map<String, String> headers) {
        RequestQueue queue;
        CustomHurlStack hurlStack = new CustomHurlStack();
        queue = Volley.newRequestQueue(activity, hurlStack);
        // requestType is ignored and the method is always DELETE; params, if non-null, goes as the
        // JSON body.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.DELETE, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();
                CommonUtils.logMessage("responseData", "" + servicecode + response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                NetworkResponse errorResponse = error.networkResponse;
                if (errorResponse != null && isAuthErrorOrBadRequest(error) && activity != null
                        && CommonUtils.isValidString(PreferenceHelper.getInstance().getUserCurrentPassword())) {
                    RefreshToken(activity, errorResponse.statusCode);
                }
                if (errorResponse != null && errorResponse.statusCode == 404) {
                    if (activity != null) {
                        RefreshURL(activity);
                    }
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> data = new HashMap<String, String>();
                if (headers != null) {
                    data = headers;
                }
                return data;
            }

        };

        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.f));
        queue.add(request);


    }


    /**
     * Returns at once if a refresh started under 5 s ago. For example, a refresh at 100000 ms
     * blocks a call at 103000 (gap 3000 < 5000), but one at 105000 goes through. The timestamp
     * only moves when a refresh actually starts, with a context present and a user logged in, so a
     * skipped call does not extend the wait.
     */
    public void RefreshToken(Context activity, int statusCode) {
        if ((SystemClock.elapsedRealtime() - lastTimeRefreshed) < defaultInterval) {
            return;
        }

        if (AppController.getContext() != null && PreferenceHelper.getInstance().isUserLogin()) {
            // Set before the service call, so requests that fail while it is running do not start
            // another refresh.
            lastTimeRefreshed = SystemClock.elapsedRealtime();
            RefreshTokenService refreshTokenService = new RefreshTokenService();
            refreshTokenService.getRefreshToken();

        }

    }

    private void RefreshURL(Context activity) {


    }

    /**
     * Matches by full class name against ActivityManager.getRunningServices, with no limit on how
     * many are listed. It returns false if the manager is unavailable. Since Android 8 that call
     * lists only the app's own services.
     */
    private boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    CommonUtils.logMessage("Service already", "running");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for Volley's AuthFailureError, which Volley raises for 401 and 403, or for any reply
     * with status 400 or 401. For example, a 400 reply gives true, while a 500 reply or a timeout
     * gives false.
     */
    public boolean isAuthErrorOrBadRequest(VolleyError error) {
        boolean isAuthError = false;

            if (error instanceof AuthFailureError) {
                return true;
            } else if (error.networkResponse != null && (error.networkResponse.statusCode == 400 || error.networkResponse.statusCode == 401)) {
                isAuthError = true;
            }

        return isAuthError;
    }
}
