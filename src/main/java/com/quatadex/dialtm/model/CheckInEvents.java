package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ticket of the user with its event (Gson, element of the bare array of request 44).
 * Serializable because it is passed to the check-in details screen in an Intent extra.
 */
public class CheckInEvents implements Serializable {

    /**
     * Ticket and event come as sibling keys of one element, and either is null if its key is
     * missing.
     */
    @SerializedName("ticket")
    @Expose
    private Ticket ticket;
    @SerializedName("event")
    @Expose
    private Event event;

    public Ticket getTicket() {
        return ticket;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * The ticket; creation and confirmedtime are "yyyy-MM-dd'T'HH:mm:ss'Z'" strings, status is
     * ACQUIRED, CHECKED_IN and so on.
     */
    public static class Ticket implements Serializable {

        @SerializedName("uuid")
        @Expose
        private String uuid;
        /**
         * Boxed, so a missing eventId stays null instead of 0, and unboxing it then throws.
         */
        @SerializedName("eventId")
        @Expose
        private Integer eventId;
        @SerializedName("eventName")
        @Expose
        private String eventName;
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Compared as a plain string, so the server's names must match exactly, case included.
         */
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * The quoted 'Z' in these UTC strings is a literal, so a parser must set UTC itself.
         */
        @SerializedName("creation")
        @Expose
        private String creation;
        @SerializedName("confirmedtime")
        @Expose
        private String confirmedtime;

        public String getUuid() {
            return uuid;
        }

        public Integer getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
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

        public String getCreation() {
            return creation;
        }

        public String getConfirmedtime() {
            return confirmedtime;
        }
    }
}
