package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One country of the lookup list (Gson, element of "data").
 * Serializable because SearchableActivity returns the pick in an Intent extra.
 */
public class CountryModel implements Serializable {

    /**
     * Kept as a string. BasicPresenter.callToGetStates passes it back URL-encoded as a path
     * segment.
     */
    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("countryName")
    @Expose
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
