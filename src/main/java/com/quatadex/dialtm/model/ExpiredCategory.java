/*
 * Holds one ticket category record as Gson reads it from JSON, with its sale window, price, limit
 * and state flags stored as delivered. No method checks the flags against each other or the window
 * against the current time, so soldOut, futureSale and ticketsAvailable mean exactly what the JSON
 * held.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpiredCategory {




    /**
     * expiration and inception stay raw strings; nothing here parses them or checks that inception
     * comes before expiration.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("ticketCategoryId")
    @Expose
    private Integer ticketCategoryId;
    @SerializedName("freeOfCharge")
    @Expose
    private Boolean freeOfCharge;
    /**
     * Boxed Integer; unboxing it when null throws NullPointerException.
     */
    @SerializedName("maxTickets")
    @Expose
    private Integer maxTickets;
    @SerializedName("inception")
    @Expose
    private String inception;
    /**
     * Double, so fractional amounts carry binary rounding, and the value is null when absent.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("soldOut")
    @Expose
    private Boolean soldOut;
    @SerializedName("futureSale")
    @Expose
    private Boolean futureSale;
    @SerializedName("ticketsAvailable")
    @Expose
    private Boolean ticketsAvailable;
    /**
     * Returns the stored list itself, so changes made through it alter this object; it may be
     * null, as the field below explains.
     */
    public List<CategoryDescription> getCategoryDescriptions() {
        return categoryDescriptions;
    }
    public void setCategoryDescriptions(List<CategoryDescription> categoryDescriptions) {
        this.categoryDescriptions = categoryDescriptions;
    }
    /**
     * Unlike Event's lists this starts as null, so an instance made with new, or read from JSON
     * lacking the key, returns null from the getter and needs a null check before iteration.
     */
    @SerializedName("categoryDescriptions")
    @Expose
    private List<CategoryDescription> categoryDescriptions=null;



    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getTicketCategoryId() {
        return ticketCategoryId;
    }

    public void setTicketCategoryId(Integer ticketCategoryId) {
        this.ticketCategoryId = ticketCategoryId;
    }

    public Boolean getFreeOfCharge() {
        return freeOfCharge;
    }

    public void setFreeOfCharge(Boolean freeOfCharge) {
        this.freeOfCharge = freeOfCharge;
    }

    public Integer getMaxTickets() {
        return maxTickets;
    }

    public void setMaxTickets(Integer maxTickets) {
        this.maxTickets = maxTickets;
    }

    public String getInception() {
        return inception;
    }

    public void setInception(String inception) {
        this.inception = inception;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(Boolean soldOut) {
        this.soldOut = soldOut;
    }

    public Boolean getFutureSale() {
        return futureSale;
    }

    public void setFutureSale(Boolean futureSale) {
        this.futureSale = futureSale;
    }

    public Boolean getTicketsAvailable() {
        return ticketsAvailable;
    }

    public void setTicketsAvailable(Boolean ticketsAvailable) {
        this.ticketsAvailable = ticketsAvailable;
    }

}
