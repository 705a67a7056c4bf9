/*
 * Carries statistics for one event, keyed by eventId, as Gson reads them from JSON. Every count
 * and flag is stored exactly as delivered, and no method derives one value from another or checks
 * that the counts add up. Unlike Event it does not implement Serializable, so writing an instance
 * with Java object serialization throws NotSerializableException.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventStatModel {

    /**
     * A plain number with no reference to an Event object; matching it to Event's id should use
     * equals, since == on two Integer objects compares identity outside the cached range -128 to
     * 127, e.g. two separately boxed 200 values are not ==.
     */
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    /**
     * containsOrphanTickets and containsStuckReservations are three-state Boolean values, null
     * when absent.
     */
    @SerializedName("containsOrphanTickets")
    @Expose
    private Boolean containsOrphanTickets;
    @SerializedName("containsStuckReservations")
    @Expose
    private Boolean containsStuckReservations;
    /**
     * Every count is a boxed Integer that is null when the JSON omits it; an expression such as
     * getSoldTickets() + getPendingTickets() throws NullPointerException if either is null.
     */
    @SerializedName("availableSeats")
    @Expose
    private Integer availableSeats;
    @SerializedName("notSoldTickets")
    @Expose
    private Integer notSoldTickets;
    @SerializedName("soldTickets")
    @Expose
    private Integer soldTickets;
    @SerializedName("checkedInTickets")
    @Expose
    private Integer checkedInTickets;
    @SerializedName("notAllocatedTickets")
    @Expose
    private Integer notAllocatedTickets;
    @SerializedName("pendingTickets")
    @Expose
    private Integer pendingTickets;
    @SerializedName("dynamicAllocation")
    @Expose
    private Integer dynamicAllocation;
    @SerializedName("releasedTickets")
    @Expose
    private Integer releasedTickets;
    /**
     * Only stored; nothing here uses it to decide whether the counts are current.
     */
    @SerializedName("liveData")
    @Expose
    private Boolean liveData;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Boolean getContainsOrphanTickets() {
        return containsOrphanTickets;
    }

    public void setContainsOrphanTickets(Boolean containsOrphanTickets) {
        this.containsOrphanTickets = containsOrphanTickets;
    }

    public Boolean getContainsStuckReservations() {
        return containsStuckReservations;
    }

    public void setContainsStuckReservations(Boolean containsStuckReservations) {
        this.containsStuckReservations = containsStuckReservations;
    }

    public Integer getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(Integer availableSeats) {
        this.availableSeats = availableSeats;
    }

    public Integer getNotSoldTickets() {
        return notSoldTickets;
    }

    public void setNotSoldTickets(Integer notSoldTickets) {
        this.notSoldTickets = notSoldTickets;
    }

    public Integer getSoldTickets() {
        return soldTickets;
    }

    public void setSoldTickets(Integer soldTickets) {
        this.soldTickets = soldTickets;
    }

    public Integer getCheckedInTickets() {
        return checkedInTickets;
    }

    public void setCheckedInTickets(Integer checkedInTickets) {
        this.checkedInTickets = checkedInTickets;
    }

    public Integer getNotAllocatedTickets() {
        return notAllocatedTickets;
    }

    public void setNotAllocatedTickets(Integer notAllocatedTickets) {
        this.notAllocatedTickets = notAllocatedTickets;
    }

    public Integer getPendingTickets() {
        return pendingTickets;
    }

    public void setPendingTickets(Integer pendingTickets) {
        this.pendingTickets = pendingTickets;
    }

    public Integer getDynamicAllocation() {
        return dynamicAllocation;
    }

    public void setDynamicAllocation(Integer dynamicAllocation) {
        this.dynamicAllocation = dynamicAllocation;
    }

    public Integer getReleasedTickets() {
        return releasedTickets;
    }

    public void setReleasedTickets(Integer releasedTickets) {
        this.releasedTickets = releasedTickets;
    }

    public Boolean getLiveData() {
        return liveData;
    }

    public void setLiveData(Boolean liveData) {
        this.liveData = liveData;
    }

}
