/*
 * Stand-in for org.dialtm.sdk.DialtmViewListener of the DialTM video-conference SDK: the events a
 * DialtmView reports. Every event's data holds the conference URL under "url".
 */
package org.dialtm.sdk;

import java.util.Map;

public interface DialtmViewListener {

    void onConferenceJoined(Map<String, Object> data);

    void onConferenceTerminated(Map<String, Object> data);

    void onConferenceWillJoin(Map<String, Object> data);

    /**
     * A text message from another participant. This stand-in has no other participants, so it
     * never reports one.
     */
    void onEndpointTextMessage(Map<String, Object> data);
}
