/*
 * Image entry used by InfoNews. getDetailPictureHds and getThumbnails create one entry per
 * comma-separated URL and set only imgUrl, leaving content and newsId null. Entries parsed from
 * the newsImgs JSON may carry all three fields.
 */
package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

public class InfoNewsImags {
    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("newsId")
    private String newsId;

    public String getContent() {
        return this.content;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getNewsId() {
        return this.newsId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
