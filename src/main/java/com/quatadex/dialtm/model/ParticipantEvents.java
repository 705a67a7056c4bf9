package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bookable event (Gson, element of the bare array of request 35). Serializable because it is
 * passed to the booking screen in an Intent extra.
 */
public class ParticipantEvents implements Serializable {

    @SerializedName("event")
    @Expose
    private Event event;

    public Event getEvent() {
        return event;
    }
}
