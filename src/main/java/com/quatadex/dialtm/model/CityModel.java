package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city of a state (Gson, element of "data").
 * Serializable because SearchableActivity returns the pick in an Intent extra.
 */
public class CityModel implements Serializable {

    /**
     * Kept as a string, as the server sends it, and never parsed as a number.
     */
    @SerializedName("cityId")
    @Expose
    private String cityId;
    @SerializedName("cityName")
    @Expose
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
