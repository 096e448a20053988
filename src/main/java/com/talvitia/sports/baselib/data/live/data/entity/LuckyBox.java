package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LuckyBox {

    @SerializedName("countdown")
    private int countdown;
    @SerializedName("currentTime")
    private String currentTime;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("index")
    private int index;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("openStatus")
    private String openStatus;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("price")
    private String price;
    @SerializedName("type")
    private String type;
    @SerializedName("last")
    private boolean last;
    @SerializedName("next")
    private boolean next;

    public LuckyBox() {
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isNext() {
        return next;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
