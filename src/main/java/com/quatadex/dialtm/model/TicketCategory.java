/*
 * Holds one ticket category as Gson reads it from JSON or writes it back. Each field carries
 * @Expose and an @SerializedName key equal to its own name, so renaming a Java field does not
 * change the JSON key. All fields are boxed types, String or Object, so a key missing from the
 * JSON leaves its field null. The getters and setters only read and write fields, with no checks
 * or conversion. The class is Serializable without a declared serialVersionUID, so Java computes
 * one from the class shape, and adding or removing a field breaks reading copies serialized before
 * the change.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketCategory implements Serializable {

    /**
     * Boxed, so an absent "id" stays null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as the raw JSON text; nothing here parses or checks its date format.
     */
    @SerializedName("utcInception")
    @Expose
    private String utcInception;
    @SerializedName("utcExpiration")
    @Expose
    private String utcExpiration;
    @SerializedName("maxTickets")
    @Expose
    private Integer maxTickets;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("accessRestricted")
    @Expose
    private Boolean accessRestricted;
    /**
     * Free-form text with no set of allowed values enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("eventId")
    @Expose
    private Integer eventId;
    /**
     * java.lang.Boolean is the same type as the Boolean used by the other fields; the full name
     * changes nothing.
     */
    @SerializedName("bounded")
    @Expose
    private java.lang.Boolean bounded;
    /**
     * Both this and price are Doubles, and nothing in the class ties one to the other.
     */
    @SerializedName("srcPriceCts")
    @Expose
    private Double srcPriceCts;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a string gives String, a
     * number gives Double (5 becomes 5.0), an object gives a Map and an array gives a List.
     * Callers must check the type before casting.
     */
    @SerializedName("code")
    @Expose
    private Object code;
    /**
     * Same Object rule as code: the Java type depends on what the JSON holds for this key, and
     * null if the key is absent.
     */
    @SerializedName("validCheckInFrom")
    @Expose
    private Object validCheckInFrom;
    @SerializedName("validCheckInTo")
    @Expose
    private Object validCheckInTo;
    @SerializedName("ticketValidityStart")
    @Expose
    private Object ticketValidityStart;
    @SerializedName("ticketValidityEnd")
    @Expose
    private Object ticketValidityEnd;
    @SerializedName("ticketCheckInStrategy")
    @Expose
    private String ticketCheckInStrategy;
    @SerializedName("free")
    @Expose
    private Boolean free;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Read from its own key, separate from utcInception; the class keeps no link between the two
     * values.
     */
    @SerializedName("utcInceptionA")
    @Expose
    private String utcInceptionA;
    @SerializedName("utcExpirationA")
    @Expose
    private String utcExpirationA;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUtcInception() {
        return utcInception;
    }

    public void setUtcInception(String utcInception) {
        this.utcInception = utcInception;
    }

    public String getUtcExpiration() {
        return utcExpiration;
    }

    public void setUtcExpiration(String utcExpiration) {
        this.utcExpiration = utcExpiration;
    }

    public Integer getMaxTickets() {
        return maxTickets;
    }

    public void setMaxTickets(Integer maxTickets) {
        this.maxTickets = maxTickets;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAccessRestricted() {
        return accessRestricted;
    }

    public void setAccessRestricted(Boolean accessRestricted) {
        this.accessRestricted = accessRestricted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    /**
     * May return null, so unboxing it directly, as in if (getBounded()), throws
     * NullPointerException when the key was absent.
     */
    public java.lang.Boolean getBounded() {
        return bounded;
    }

    public void setBounded(java.lang.Boolean bounded) {
        this.bounded = bounded;
    }

    public Double getSrcPriceCts() {
        return srcPriceCts;
    }

    public void setSrcPriceCts(Double srcPriceCts) {
        this.srcPriceCts = srcPriceCts;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getValidCheckInFrom() {
        return validCheckInFrom;
    }

    public void setValidCheckInFrom(Object validCheckInFrom) {
        this.validCheckInFrom = validCheckInFrom;
    }

    public Object getValidCheckInTo() {
        return validCheckInTo;
    }

    public void setValidCheckInTo(Object validCheckInTo) {
        this.validCheckInTo = validCheckInTo;
    }

    public Object getTicketValidityStart() {
        return ticketValidityStart;
    }

    public void setTicketValidityStart(Object ticketValidityStart) {
        this.ticketValidityStart = ticketValidityStart;
    }

    public Object getTicketValidityEnd() {
        return ticketValidityEnd;
    }

    public void setTicketValidityEnd(Object ticketValidityEnd) {
        this.ticketValidityEnd = ticketValidityEnd;
    }

    public String getTicketCheckInStrategy() {
        return ticketCheckInStrategy;
    }

    public void setTicketCheckInStrategy(String ticketCheckInStrategy) {
        this.ticketCheckInStrategy = ticketCheckInStrategy;
    }

    /**
     * Null when "free" was missing; compare with Boolean.TRUE.equals(...) instead of unboxing.
     */
    public Boolean getFree() {
        return free;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getUtcInceptionA() {
        return utcInceptionA;
    }

    public void setUtcInceptionA(String utcInceptionA) {
        this.utcInceptionA = utcInceptionA;
    }

    public String getUtcExpirationA() {
        return utcExpirationA;
    }

    public void setUtcExpirationA(String utcExpirationA) {
        this.utcExpirationA = utcExpirationA;
    }
}
