/*
 * Holds a share link that Gson fills from the JSON keys shortUrl and url; only the short form has
 * a getter.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;

public class ShareLink {

    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("url")
    private String url;

    public String getShortUrl() {
        return shortUrl;
    }
}
