package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One industry of the lookup list (Gson, element of "data").
 * Serializable because SearchableActivity returns the pick in an Intent extra.
 */
public class IndustryModel implements Serializable {

    /**
     * Kept as a string as sent. industryDesc is the display text and stays null if its key is
     * missing.
     */
    @SerializedName("industryId")
    @Expose
    private String industryId;
    @SerializedName("industryDesc")
    @Expose
    private String industryDesc;

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }
}
