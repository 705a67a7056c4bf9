package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One bookable event with its ticket categories (Gson, element of the bare array of request 35).
 * Serializable because it is passed to the booking screen in an Intent extra.
 */
public class ParticipantEvents implements Serializable {

    @SerializedName("event")
    @Expose
    private Event event;
    /**
     * The empty list survives a missing "categories" key because Gson keeps field values it does
     * not see. An explicit null replaces it.
     */
    @SerializedName("categories")
    @Expose
    private List<TicketCategory> categories = new ArrayList<TicketCategory>();

    public Event getEvent() {
        return event;
    }

    public List<TicketCategory> getCategories() {
        return categories;
    }
}
