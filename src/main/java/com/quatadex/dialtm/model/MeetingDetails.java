/*
 * Plain holder of one meeting's strings, with no logic of its own. Gson maps each field to the
 * JSON key of the same name, and every field carries @Expose, so a Gson built to honour that
 * annotation still reads and writes all of them. Getters exist for only some fields: userUid,
 * orgName, roleId, roleName and orgMeetingId can be set but not read back through this class.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One scheduled meeting, filled by Parse from the meeting JSON. Serializable because it travels
 * inside MeetingEvents in an Intent extra.
 */
public class MeetingDetails implements Serializable {

    /**
     * Every field is a String, so serializing this object pulls in no other class. The class
     * declares no serialVersionUID, so the runtime derives one from the class shape, and adding,
     * removing or retyping a field changes it.
     */
    @SerializedName("userUid")
    @Expose
    private String userUid;
    @SerializedName("orgId")
    @Expose
    private String orgId;
    @SerializedName("orgName")
    @Expose
    private String orgName;
    @SerializedName("topicId")
    @Expose
    private String topicId;
    @SerializedName("topicName")
    @Expose
    private String topicName;
    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("roleName")
    @Expose
    private String roleName;
    @SerializedName("orgMeetingId")
    @Expose
    private String orgMeetingId;
    /**
     * Same JSON key as the orgMeetingCode that BasicPresenter.callToCreateMeeting puts into the
     * create body.
     */
    @SerializedName("orgMeetingCode")
    @Expose
    private String orgMeetingCode;
    @SerializedName("scheduleType")
    @Expose
    private String scheduleType;
    @SerializedName("meetingId")
    @Expose
    private String meetingId;
    @SerializedName("scheduleVal")
    @Expose
    private String scheduleVal;
    /**
     * startTime, endTime, startDate and endDate are kept as raw strings; nothing here parses them,
     * so their format is whatever the filler supplies.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("googleEventId")
    @Expose
    private String googleEventId;

    /**
     * The setters store the argument as given, with no null, empty or format check, so any reader
     * must cope with null.
     */
    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    /**
     * getOrgId, getTopicId and getMeetingId return values of the kind
     * BasicPresenter.getMeetingPath takes; its encode hands each one to URLEncoder.encode, which
     * throws NullPointerException on null.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setOrgMeetingId(String orgMeetingId) {
        this.orgMeetingId = orgMeetingId;
    }

    public String getOrgMeetingCode() {
        return orgMeetingCode;
    }

    public void setOrgMeetingCode(String orgMeetingCode) {
        this.orgMeetingCode = orgMeetingCode;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getScheduleVal() {
        return scheduleVal;
    }

    public void setScheduleVal(String scheduleVal) {
        this.scheduleVal = scheduleVal;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGoogleEventId() {
        return googleEventId;
    }

    public void setGoogleEventId(String googleEventId) {
        this.googleEventId = googleEventId;
    }
}
