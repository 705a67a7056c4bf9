/*
 * Gson model holding one ticket category's description string; Gson fills the field by reflection
 * and one getter reads it.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Element of ExpiredCategory.categoryDescriptions: a category's description.
 */
public class CategoryDescription {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
