package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * The corner badge of an anchor card: an image and the corner it sits in (1 top end, 2 bottom
 * end, 3 top start, 4 bottom start).
 */
public class MarkItem {

    @SerializedName("img")
    private String img;
    @SerializedName("place")
    private int place;

    public MarkItem() {
    }

    public String getImg() {
        return img;
    }

    public int getPlace() {
        return place;
    }
}
