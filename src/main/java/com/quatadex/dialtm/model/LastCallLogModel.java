package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recent call: the room (meeting code) and its UTC start time "yyyy-MM-dd HH:mm:ss".
 */
public class LastCallLogModel {

    @SerializedName("room")
    @Expose
    private String room;
    @SerializedName("startTime")
    @Expose
    private String startTime;

    /**
     * startTime stays the UTC string. CallLogEvents holds the converted local Date that is used
     * for sorting.
     */
    public LastCallLogModel(String room, String startTime) {
        this.room = room;
        this.startTime = startTime;
    }

    public String getRoom() {
        return room;
    }

    public String getStartTime() {
        return startTime;
    }
}
