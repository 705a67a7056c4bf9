/*
 * Sends one HTTP request through the shared Volley queue in AppController and reports the outcome
 * to an AsyncTaskCompleteListener, tagged with the caller's service code and, for some
 * constructors, a status key. Each constructor reads the target URL from the caller's map under
 * "url", removes that entry, picks a method from requestType and queues the request at once. POST
 * and DELETE send the rest of the map as a flat JSON object built by Gson. GET uses a
 * JsonObjectRequest that expects a JSON object in reply. Every path uses a 60 second timeout with
 * one retry, and on a 404 it calls RefreshURL when a context was given, before the error is
 * reported.
 */
package com.quatadex.dialtm.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.quatadex.dialtm.app.AppController;
import com.quatadex.dialtm.interfaces.AsyncTaskCompleteListener;
import com.quatadex.dialtm.utils.CommonUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonRequester {

    /**
     * This is the caller's own map, so the caller also sees the "url" entry disappear.
     */
    private Map<String, String> map;
    private Map<String, String> headers;
    private Context activity;

    private AsyncTaskCompleteListener asyncTaskCompleteListener;

    /**
     * Passed back in every success and error callback, so one listener can tell which request
     * finished.
     */
    int servicecode;

    /**
     * requestType 0 means GET, 3 means DELETE, and any other value means POST; for example, both 1
     * and 2 give POST.
     */
    public JsonRequester(Context activity, int requestType, Map<String, String> map,Map<String, String> headers, int serviceCode, String statusKey,AsyncTaskCompleteListener onTaskCompleted) {
        this.activity = activity;
        this.asyncTaskCompleteListener = onTaskCompleted;
        this.map = map;
        this.headers=headers;
        this.servicecode = serviceCode;

        int reqmethod = 0;
        if (requestType == 0) {
            reqmethod = Request.Method.GET;
        } else if (requestType == 3) {
            reqmethod = Request.Method.DELETE;
        } else {
            reqmethod = Request.Method.POST;
        }

        // A map without "url" gives a null URL, which is passed to Volley unchanged.
        final String url = map.get("url");
        // Removing the key before the request is built keeps the URL out of the JSON body that the
        // map becomes.
        map.remove("url");

        // POST and DELETE send map as a JSON body and headers as the headers. GET goes through the
        // JsonObjectRequest path, which ignores both maps.
        if (reqmethod == Request.Method.POST || reqmethod == Request.Method.DELETE) {
            volley_requester(reqmethod, url, map, headers,statusKey);
        } else {
            volley_requester(url);
        }
    }

    //Json raw data request
    public JsonRequester(Context activity, int requestType, Map<String, String> map, int serviceCode,AsyncTaskCompleteListener onTaskCompleted) {
        this.activity = activity;
        this.asyncTaskCompleteListener = onTaskCompleted;
        this.map = map;
        this.servicecode = serviceCode;

        int reqmethod = 0;
        // Only 0 gives GET here. Every other value, including 3, becomes POST, unlike the
        // constructors that take a headers map.
        if (requestType == 0) {
            reqmethod = Request.Method.GET;
        } else {
            reqmethod = Request.Method.POST;
        }

        final String url = map.get("url");
        map.remove("url");

        // POST goes to volley_json_requester, which sends no extra headers and gives the listener
        // a null status key.
        if (reqmethod == Request.Method.POST)
            volley_json_requester(reqmethod, url, map);
        else
            volley_requester(url);
    }

    /**
     * Chooses the method the same way as the raw data constructor, but a POST carries statusKey
     * back to the listener and sends no headers.
     */
    public JsonRequester(Context activity, int requestType, Map<String, String> map, int serviceCode,String statusKey,AsyncTaskCompleteListener onTaskCompleted) {
        this.activity = activity;
        this.asyncTaskCompleteListener = onTaskCompleted;
        this.map = map;
        this.servicecode = serviceCode;

        int reqmethod = 0;
        if (requestType == 0) {
            reqmethod = Request.Method.GET;
        } else {
            reqmethod = Request.Method.POST;
        }

        final String url = map.get("url");
        map.remove("url");

        if (reqmethod == Request.Method.POST)
            volley_requester(reqmethod, url, map, null, statusKey);
        else
            volley_requester(url);
    }

    /**
     * Maps requestType as the first constructor does, with 3 giving DELETE. Headers are sent on
     * POST and DELETE, and the callbacks carry a null status key.
     */
    public JsonRequester(Context activity, int requestType, Map<String, String> map,Map<String, String> headers, int serviceCode,AsyncTaskCompleteListener onTaskCompleted) {
        this.activity = activity;
        this.asyncTaskCompleteListener = onTaskCompleted;
        this.map = map;
        this.headers=headers;
        this.servicecode = serviceCode;

        int reqmethod = 0;
        if (requestType == 0) {
            reqmethod = Request.Method.GET;
        } else if (requestType == 3) {
            reqmethod = Request.Method.DELETE;
        } else {
            reqmethod = Request.Method.POST;
        }

        final String url = map.get("url");
        map.remove("url");

        if (reqmethod == Request.Method.POST || reqmethod == Request.Method.DELETE)
            volley_requester(reqmethod, url, map, headers,null);
        else
            volley_requester(url);
    }

    /*volley method for a JSON body*/
    public void volley_requester(int method, final String url, final Map<String, String> requestbody) {
        // On success it logs the raw body prefixed by the service code, then passes the string to
        // the listener with a null status key. For example, code 7 and body {"ok":1} log as
        // 7{"ok":1}.
        final StringRequest strReq = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("responseData",servicecode+response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode,null);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;

                // This 404 step runs before the error is logged and reported, and only when the
                // constructor received a context.
                if (response != null && response.statusCode == 404 && activity != null) {
                    RefreshURL(activity);
                }
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getMessage());
                } else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        }) {
            @Override
            public String getBodyContentType() {

                // Marks the body as JSON, so the server reads the Gson output below as JSON rather
                // than as form fields.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    final Gson gsonBuilder = new Gson();
                    // Gson turns the flat string map into a JSON object, and every value stays a
                    // string. For example, a map holding name a and id 2 becomes
                    // {"name":"a","id":"2"}.
                    String jsonFromPojo = gsonBuilder.toJson(requestbody);
                    CommonUtils.logMessage("requestData",jsonFromPojo);

                    return jsonFromPojo == null ? null : jsonFromPojo.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run.
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestbody, "utf-8");
                    return null;
                }
            }
        };
        // Sets a 60000 ms timeout, one retry and a multiplier of 1.0. On retry, DefaultRetryPolicy
        // adds the timeout times the multiplier, so the second attempt waits up to 120000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // The request runs on Volley's worker threads, and the listener callbacks arrive later,
        // after the caller has moved on.
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /*volley method for a JSON body with headers and statusKey*/
    public void volley_requester(int method, final String url, final Map<String, String> requestbody,final Map<String, String> requesttoken,final String statusKey) {

        // statusKey is captured here and returned on both success and error, so the caller can
        // match each reply to its call.
        final StringRequest strReq = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, statusKey);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;

                // Unlike the three-argument version, logging runs before the 404 step. Neither
                // step stops the error from reaching the listener.
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getLocalizedMessage());
                }
                else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());
                }
                if (response != null && response.statusCode == 404 && activity != null) {
                    RefreshURL(activity);
                }
                asyncTaskCompleteListener.onError(servicecode, statusKey, error);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // StringRequest's parsing reads the charset from the header map. A response
                // without headers is rebuilt with an empty map so that lookup succeeds and falls
                // back to Volley's default charset.
                if (response.headers == null) {
                    // cant just set a new empty map because the member is final.
                    response = new NetworkResponse(
                            response.statusCode,
                            response.data,
                            Collections.<String, String>emptyMap(), // this is the important line, set an empty but non-null map.
                            response.notModified,
                            response.networkTimeMs);
                }

                return super.parseNetworkResponse(response);
            }


            @Override
            public String getBodyContentType() {

                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    final Gson gsonBuilder = new Gson();
                    String jsonFromPojo = gsonBuilder.toJson(requestbody);
                    CommonUtils.logMessage("requestData",jsonFromPojo);

                    return jsonFromPojo == null ? null : jsonFromPojo.getBytes("utf-8");

                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestbody, "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Returns the caller's map as the headers; a null requesttoken sends none.
                if (requesttoken != null) {
                    params = requesttoken;
                }

                return params;
            }


        };

        // Same policy as the other requests: at most two attempts, allowed 60 s and then 120 s.
        strReq.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(strReq);
    }

    /*volley method for GET method*/
    public void volley_requester(final String url) {
        // With a null request object, JsonObjectRequest issues a GET with no body. A reply that is
        // not a JSON object becomes a ParseError and goes to onError.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // toString() re-serializes the parsed object, so whitespace in the raw reply is
                // not kept.
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This path does no AuthFailureError or ParseError logging; the error goes to the
                // listener unchanged.
                NetworkResponse response = error.networkResponse;

                if (response != null && response.statusCode == 404 && activity != null) {
                    RefreshURL(activity);
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /*volley method for json raw data send*/
    public void volley_json_requester(int method, final String url, final Map<String, String> requestbody) {

        // Builds the request the same way as the three-argument volley_requester: a JSON body from
        // the map, no extra headers and a null status key. The raw data constructor posts through
        // here.
        final StringRequest strReq = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonUtils.logMessage("responseData",servicecode+response);
                asyncTaskCompleteListener.onTaskCompleted(response.toString(), servicecode, null);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;

                if (response != null && response.statusCode == 404 && activity != null) {
                    RefreshURL(activity);
                }
                if (error instanceof AuthFailureError) {
                    CommonUtils.logMessage("", "AuthFailureError " + error.getMessage());
                } else if (error instanceof ParseError) {
                    CommonUtils.logMessage("", "ParseError " + error.getMessage());
                }
                asyncTaskCompleteListener.onError(servicecode, null, error);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    final Gson gsonBuilder = new Gson();
                    String jsonFromPojo = gsonBuilder.toJson(requestbody);
                    CommonUtils.logMessage("requestData",jsonFromPojo);
                    return jsonFromPojo == null ? null : jsonFromPojo.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestbody, "utf-8");
                    return null;
                }
            }
        };
        // Allows up to two attempts, 60 s and then 120 s, as the other paths do.
        strReq.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(strReq);
    }

    private void RefreshToken(Context mContext, final int code) {

    }

    private void RefreshURL(Context mContext) {

    }

}
