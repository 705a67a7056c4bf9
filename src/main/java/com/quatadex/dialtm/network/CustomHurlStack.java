/*
 * Passes each request to Volley's HurlStack unless it is a DELETE with a non-null body. In that
 * case it opens the connection itself, sets the merged headers, writes the body and wraps the
 * reply as a Volley HttpResponse. The connection is disconnected on every exit except a reply with
 * a body, whose stream then owns it.
 */
package com.quatadex.dialtm.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HurlStack that also sends the body of a DELETE request. Volley's HurlStack writes a body only for
 * POST, PUT and PATCH, but the backend reads the deleting user (x_user) from the DELETE body.
 * Every other request goes through HurlStack unchanged.
 */
public class CustomHurlStack extends HurlStack {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    public CustomHurlStack() {
        super();
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // getBody is called only for DELETE; a DELETE whose getBody returns null takes the stock
        // path, like a GET.
        byte[] body = request.getMethod() == Request.Method.DELETE ? request.getBody() : null;
        if (body == null) {
            return super.executeRequest(request, additionalHeaders);
        }

        // The request's own headers go in after the additional ones, so on a clashing name the
        // request's value wins.
        HashMap<String, String> map = new HashMap<>();
        map.putAll(additionalHeaders);
        map.putAll(request.getHeaders());

        HttpURLConnection connection = createConnection(new URL(request.getUrl()));
        boolean keepConnectionOpen = false;
        try {
            int timeoutMs = request.getTimeoutMs();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (String headerName : map.keySet()) {
                connection.setRequestProperty(headerName, map.get(headerName));
            }
            connection.setRequestMethod("DELETE");
            connection.setDoOutput(true);
            // A Content-Type that came with the headers is kept; only when none was set does the
            // request's body type fill it.
            if (!connection.getRequestProperties().containsKey(HEADER_CONTENT_TYPE)) {
                connection.setRequestProperty(HEADER_CONTENT_TYPE, request.getBodyContentType());
            }
            // createOutputStream is the HurlStack hook and is given the body length; closing the
            // stream finishes sending the body before the response code is read.
            OutputStream outputStream = createOutputStream(request, connection, body.length);
            outputStream.write(body);
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // HttpURLConnection returns -1 when the reply is not valid HTTP; throwing IOException
            // makes Volley treat it as a network failure.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // getHeaderFields lists the status line under a null key, so it is skipped; a
                // header with several values yields one Header per value.
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        headers.add(new Header(entry.getKey(), value));
                    }
                }
            }

            // 1xx, 204 and 304 replies carry no body.
            if ((responseCode >= 100 && responseCode < 200) || responseCode == HttpURLConnection.HTTP_NO_CONTENT
                    || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                return new HttpResponse(responseCode, headers);
            }

            // The stream closes the connection when Volley has read it.
            keepConnectionOpen = true;
            return new HttpResponse(responseCode, headers, connection.getContentLength(),
                    createInputStream(request, connection));
        } finally {
            if (!keepConnectionOpen) {
                // This also runs when a step above throws, so the connection is released on
                // failure.
                connection.disconnect();
            }
        }
    }
}
