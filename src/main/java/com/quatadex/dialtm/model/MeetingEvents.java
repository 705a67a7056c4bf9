/*
 * Pairs a meeting's start and end Date with its MeetingDetails and an optional schedule type,
 * readable and writable by Gson through the listed keys. Fields are package-private, so code in
 * the same package can read or change them without the accessors.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class MeetingEvents implements Serializable {
    @Expose
    @SerializedName("eventDate")
    Date eventDate;

    @Expose
    @SerializedName("eventEndDate")
    Date evenEndDate;

    /**
     * Returns the stored Date object itself; Date is mutable, so calling setTime on the result
     * changes this meeting's end.
     */
    public Date getEvenEndDate() {
        return evenEndDate;
    }

    public void setEvenEndDate(Date evenEndDate) {
        this.evenEndDate = evenEndDate;
    }

    public String getScheduleMeetType() {
        return scheduleMeetType;
    }

    public void setScheduleMeetType(String scheduleMeetType) {
        this.scheduleMeetType = scheduleMeetType;
    }

    @Expose
    @SerializedName("scheduleMeetType")
    String scheduleMeetType;

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public MeetingDetails getMeetingDetails() {
        return meetingDetails;
    }

    public void setMeetingDetails(MeetingDetails meetingDetails) {
        this.meetingDetails = meetingDetails;
    }

    @Expose
    @SerializedName("meetingDetails")
    MeetingDetails meetingDetails;

    /**
     * Leaves scheduleMeetType null; the four-argument form sets it.
     */
    public MeetingEvents(Date eventDate, Date evenEndDate, MeetingDetails meetingDetails) {
        this.eventDate = eventDate;
        this.evenEndDate = evenEndDate;
        this.meetingDetails = meetingDetails;
    }

    public MeetingEvents(Date eventDate, Date evenEndDate, MeetingDetails meetingDetails, String scheduleMeetType) {
        this.eventDate = eventDate;
        this.evenEndDate = evenEndDate;
        this.meetingDetails = meetingDetails;
        this.scheduleMeetType = scheduleMeetType;
    }
}
