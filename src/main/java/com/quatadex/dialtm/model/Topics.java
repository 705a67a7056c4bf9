/*
 * Pairs a topic id with its generated name, both fixed by the constructor and mapped by Gson under
 * keys matching the field names; with no setters, only same-package code or Gson can change them.
 */
package com.quatadex.dialtm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topics {

    public Topics(String topicId, String topicGenerateName) {
        this.topicId = topicId;
        this.topicGenerateName = topicGenerateName;
    }

    @SerializedName("topicId")
    @Expose
    String topicId;
    @SerializedName("topicGenerateName")
    @Expose
    String topicGenerateName;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicGenerateName() {
        return topicGenerateName;
    }
}
