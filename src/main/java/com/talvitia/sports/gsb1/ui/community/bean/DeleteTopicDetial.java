/*
 * Gson-mapped record that names a deleted post by its id and a numeric type. It is built through
 * the constructor and serialized under the keys topicId and type.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 删除的帖子具体信息
 */
public class DeleteTopicDetial {
    @SerializedName("topicId")
    private String topicId;

    @SerializedName("type")
    private int type;

    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }

    public String getTopicId() {
        // A missing id reads as an empty string, never null.
        return topicId == null ? "" : topicId;
    }

    public int getType() {
        return type;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
