package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

/**
 * The short address the server made for a shared page ("-news/shorturl/{url}/{source}").
 */
public class ShareUrlData {

    @SerializedName("shortUrl")
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
