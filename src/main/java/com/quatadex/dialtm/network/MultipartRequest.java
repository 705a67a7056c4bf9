/*
 * A Volley request that POSTs a multipart form and passes the reply to a listener as a string. The
 * constructor fills one MultipartEntity up front. It first removes the "file" key from the
 * caller's map, then turns each usable file path into a part named "file" and each remaining map
 * entry into a text part. Volley then asks this object for the content type, body bytes and
 * headers, which come from that prebuilt entity and the stored header map. Finally the reply is
 * decoded with the charset the server declares.
 */
package com.quatadex.dialtm.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quatadex.dialtm.utils.CommonUtils;
import com.quatadex.dialtm.utils.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultipartRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private final Map<String, String> mStringPart;
    private final ArrayList<String> listOfFiles;
    /**
     * Built once in the constructor and reused by every getBody call, so a retry resends the same
     * parts.
     */
    private MultipartEntity entity = new MultipartEntity();
    private static final String FILE_PART_NAME = "image";
    /**
     * Holds only the most recent file added; the entity itself keeps every file part.
     */
    private File mFilePart;
    private Map<String, String> mHeadersPart;

    public MultipartRequest(final String url, final Response.ErrorListener errorListener, final Response.Listener<String> listener, final Map<String, String> mStringPart, final ArrayList<String> listOfFiles) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        // Removing "file" stops the path string from also being sent as a text field. This changes
        // the caller's map.
        mStringPart.remove("file");
        this.mStringPart = mStringPart;
        this.listOfFiles = listOfFiles;
        buildMultipartEntity();
    }

    public MultipartRequest(final String url, final Response.ErrorListener errorListener, final Response.Listener<String> listener, final Map<String, String> mStringPart, final Map<String, String> mHeader) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        listOfFiles = new ArrayList<String>();
        // A missing "file" key adds a null entry, which then meets the CommonUtils.isValidString
        // check in buildMultipartEntity.
        listOfFiles.add(mStringPart.get("file"));
        mStringPart.remove("file");
        this.mStringPart = mStringPart;
        mHeadersPart = mHeader;
        buildMultipartEntity();
    }

    private void buildMultipartEntity() {
        try {
            if (CommonUtils.isValidObject(listOfFiles)) {
                for (String filepath : listOfFiles) {
                    if (CommonUtils.isValidString(filepath)) {
                        mFilePart = new File(filepath);
                        // All files share the part name "file", so the server receives repeated
                        // fields with that name; two paths give two "file" parts.
                        entity.addPart("file", new FileBody(mFilePart));
                    }
                }
            }
            for (String key : mStringPart.keySet()) {
                // If StringBody throws UnsupportedEncodingException, the catch below ends the loop
                // and the entity keeps only the parts added so far.
                entity.addPart(key, new StringBody(mStringPart.get(key)));
            }

        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("UnsupportedEncodingException");
        }
    }

    @Override
    public String getBodyContentType() {
        // The entity's content type carries the multipart boundary, so it must come from the same
        // entity that writes the body.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // After an IOException, whatever bytes were already written become the body.
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return bos.toByteArray();
    }

    /**
     * Here if mHeaderPart isn't null, then set mHeaderPart Map as Header wanted
     * if mHeaderPart Map is null then set default header
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();

        // Returns the stored map itself, so callers who supply headers must include their own
        // Authorization. Otherwise the default joins the two stored values; for example, token
        // type Bearer and token abc give "Bearer abc".
        if (mHeadersPart != null) {
            headers = mHeadersPart;
        } else
            headers.put("Authorization", PreferenceHelper.getInstance().getTokenType() + " " + PreferenceHelper.getInstance().getToken());
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If the declared charset is unknown, the bytes are decoded with the platform default
            // charset instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Cache metadata comes from the reply's headers through Volley's HttpHeaderParser.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
