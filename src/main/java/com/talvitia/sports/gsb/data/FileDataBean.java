/*
 * Pairs an image URL with a path, readable from JSON via Gson; both fields are public, and only
 * the URL has a getter.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

public class FileDataBean {

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("imgPath")
    public String imgPath;

    public FileDataBean(String imgUrl, String imgPath) {
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
