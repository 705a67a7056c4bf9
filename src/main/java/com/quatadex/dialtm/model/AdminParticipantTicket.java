package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one ticket of an event (Parse.parseParticipantTickets), one row of the event's
 * entries on AdminEventDetailsActivity; confirmedtime is a "yyyy-MM-dd'T'HH:mm:ss'Z'" string.
 */
public class AdminParticipantTicket {

    /**
     * Every field stays null when its key is missing from the JSON, because Gson fills in no
     * defaults.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Kept as the raw string. The quoted 'Z' is a literal rather than a zone, so a parser has to
     * set UTC itself.
     */
    @SerializedName("confirmedtime")
    @Expose
    private String confirmedtime;

    public String getUuid() {
        return uuid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getConfirmedtime() {
        return confirmedtime;
    }
}
