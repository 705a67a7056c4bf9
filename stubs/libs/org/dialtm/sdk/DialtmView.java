/*
 * Stand-in for org.dialtm.sdk.DialtmView of the DialTM video-conference SDK. There is no video
 * here: join shows the subject and the URL of the room it joined, and the interface buttons from
 * the options as Buttons whose text is the button id. "hangup" and "endcallforall" leave the
 * conference; the other buttons have nothing to act on. Join and leave are reported to the
 * listener at once, with the conference URL (server URL + "/" + room) under "url". Each join is
 * also reported to the conference server at the server URL (POST /conference/joins with the room
 * and the user's reference id), off the main thread; a failed report is ignored.
 */
package org.dialtm.sdk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class DialtmView extends FrameLayout {
    private DialtmViewListener listener;
    private String conferenceUrl;

    public DialtmView(Context context) {
        super(context);
    }

    public void setListener(DialtmViewListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the room of the options (unset values, or all of them for null options, come from the
     * default options). Without a room there is nothing to join and nothing is reported. Joining
     * while in a conference moves to the new room without a terminated event for the old one.
     */
    public void join(DialtmConferenceOptions options) {
        DialtmConferenceOptions defaults = Dialtm.getDefaultConferenceOptions();
        DialtmConferenceOptions conference = options != null ? options.withDefaults(defaults) : defaults;
        if (conference == null || conference.getRoom() == null || conference.getRoom().isEmpty()) {
            return;
        }
        String url = getConferenceUrl(conference.getServerURL(), conference.getRoom());
        if (listener != null) {
            listener.onConferenceWillJoin(getEventData(url));
        }
        conferenceUrl = url;
        reportJoin(conference);
        showConference(conference, url);
        if (listener != null) {
            listener.onConferenceJoined(getEventData(url));
        }
    }

    /**
     * Leaves the conference, if in one, and reports it terminated.
     */
    public void leave() {
        if (conferenceUrl == null) {
            return;
        }
        String url = conferenceUrl;
        conferenceUrl = null;
        removeAllViews();
        if (listener != null) {
            listener.onConferenceTerminated(getEventData(url));
        }
    }

    private static void reportJoin(DialtmConferenceOptions conference) {
        if (conference.getServerURL() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = new JSONObject().put("room", conference.getRoom())
                            .put("userRefId", conference.getUserRefId()).toString();
                    HttpURLConnection connection = (HttpURLConnection) new URL(conference.getServerURL(),
                            "/conference/joins").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException | JSONException | RuntimeException ignored) {
                    // The conference goes on without the report.
                }
            }
        }).start();
    }

    private void showConference(DialtmConferenceOptions conference, String url) {
        removeAllViews();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (conference.getSubject() != null) {
            TextView subjectView = new TextView(getContext());
            subjectView.setText(conference.getSubject());
            content.addView(subjectView);
        }
        TextView roomView = new TextView(getContext());
        roomView.setText(url);
        content.addView(roomView);
        if (conference.getInterfaceConfig() != null) {
            for (String buttonId : conference.getInterfaceConfig().getInterfaceButtons()) {
                Button button = new Button(getContext());
                button.setText(buttonId);
                if (buttonId.equals("hangup") || buttonId.equals("endcallforall")) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leave();
                        }
                    });
                }
                content.addView(button);
            }
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        addView(scrollView);
    }

    private static String getConferenceUrl(URL serverURL, String room) {
        if (serverURL == null || room.contains("://")) {
            return room;
        }
        String server = serverURL.toString();
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + "/" + room;
    }

    private static Map<String, Object> getEventData(String url) {
        Map<String, Object> data = new HashMap<>();
        data.put("url", url);
        return data;
    }
}
