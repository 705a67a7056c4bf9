/*
 * Holds one level's id, index and display name, built through its three-argument constructor or
 * read by Gson under the listed JSON keys; the class has no no-argument constructor.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Levels {


    @SerializedName("levelId")
    @Expose
    private String levelId;
    /**
     * Text rather than a number, so sorting by it compares characters: "10" sorts before "2".
     */
    @SerializedName("levelIdx")
    @Expose
    private String levelIdx;
    @SerializedName("levelDisplayName")
    @Expose
    private String levelDisplayName;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelIdx() {
        return levelIdx;
    }

    public void setLevelIdx(String levelIdx) {
        this.levelIdx = levelIdx;
    }

    public String getLevelDisplayName() {
        return levelDisplayName;
    }

    public void setLevelDisplayName(String levelDisplayName) {
        this.levelDisplayName = levelDisplayName;
    }

    /**
     * Copies all three arguments as given, nulls included.
     */
    public Levels(String levelId, String levelIdx, String levelDisplayName) {
        this.levelId = levelId;
        this.levelIdx = levelIdx;
        this.levelDisplayName = levelDisplayName;
    }

}
