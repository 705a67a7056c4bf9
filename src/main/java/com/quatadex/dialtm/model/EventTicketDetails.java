package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the "publicEvent" object (Parse.parseEventTicketDetails): the event's ticket
 * categories with their current sale state (free, sold out, future sale).
 */
public class EventTicketDetails {

    /**
     * The empty list stays when the key is missing, but Gson replaces it with null when the JSON
     * holds "categories": null.
     */
    @SerializedName("categories")
    @Expose
    private List<ExpiredCategory> categories = new ArrayList<ExpiredCategory>();

    public List<ExpiredCategory> getCategories() {
        return categories;
    }
}
