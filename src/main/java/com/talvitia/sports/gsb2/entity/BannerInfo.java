/*
 * Abstract base for banner data. Subclasses supply the image URL through getImgUrl and setImgUrl,
 * while this class stores the int defaultResId read from the JSON key of that name.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;

public abstract class BannerInfo {
    @SerializedName("defaultResId")
    protected int defaultResId;

    public int getDefaultResId(){
        return defaultResId;
    }

    public abstract String getImgUrl();

    public void setDefaultResId(int defaultResId){
        this.defaultResId = defaultResId;
    }

    public abstract void setImgUrl(String imgUrl);
}
