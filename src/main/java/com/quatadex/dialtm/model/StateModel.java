package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One state of a country (Gson, element of "data").
 * Serializable because SearchableActivity returns the pick in an Intent extra.
 */
public class StateModel implements Serializable {

    /**
     * Kept as a string. BasicPresenter.callToGetCities puts it URL-encoded into the cities path.
     */
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("stateName")
    @Expose
    private String stateName;

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}
