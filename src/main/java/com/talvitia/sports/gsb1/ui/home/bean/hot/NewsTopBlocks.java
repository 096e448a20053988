/*
 * Adapts a pinned news item to InfoNews: getId returns the value of the "newsId" key instead of
 * the inherited id, and isTop returns true for every instance.
 */
package com.talvitia.sports.gsb1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.data.InfoNews;

public class NewsTopBlocks extends InfoNews {

    @SerializedName("newsId")
    private String newsId;

    @Override
    public String getId() {
        return newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    @Override
    public boolean isTop() {
        return true;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
