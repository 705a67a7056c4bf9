package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in status of a ticket (Gson, request 45): the check-in result and the channel id used as
 * the conference room.
 */
public class CheckInMeetDetails {

    /**
     * The status sits at ticketAndCheckInResult.result.status, and each level may be null when its
     * key is missing.
     */
    @SerializedName("ticketAndCheckInResult")
    @Expose
    private TicketAndCheckInResult ticketAndCheckInResult;
    /**
     * Null if the reply has no channelId, so check before joining a room with it.
     */
    @SerializedName("channelId")
    @Expose
    private String channelId;

    public TicketAndCheckInResult getTicketAndCheckInResult() {
        return ticketAndCheckInResult;
    }

    public String getChannelId() {
        return channelId;
    }

    public static class TicketAndCheckInResult {

        @SerializedName("result")
        @Expose
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    /**
     * status is OK_READY_TO_BE_CHECKED_IN, ALREADY_CHECK_IN or a refusal such as
     * INVALID_TICKET_STATE.
     */
    public static class Result {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * Compare it with the exact names listed above. message holds the server's text for the
         * same outcome.
         */
        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
