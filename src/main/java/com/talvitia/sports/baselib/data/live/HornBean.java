package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class HornBean {

    @SerializedName("articleId")
    private String articleId;
    @SerializedName("count")
    private String count;

    public HornBean() {
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCount() {
        return count;
    }
}
