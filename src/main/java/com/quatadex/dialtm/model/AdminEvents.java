package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One event of the organisation (Gson, element of the bare array of request 34), the same shape as
 * ParticipantEvents. Serializable because it is passed to the details screen in an Intent extra.
 */
public class AdminEvents implements Serializable {

    /**
     * Stays null when the element has no "event" key, so getEvent callers must allow for null.
     */
    @SerializedName("event")
    @Expose
    private Event event;

    public Event getEvent() {
        return event;
    }
}
