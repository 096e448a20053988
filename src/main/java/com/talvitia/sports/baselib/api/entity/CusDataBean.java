package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class CusDataBean {

    @SerializedName("addTime")
    private long addTime;
    @SerializedName("bookId")
    private String bookId;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("district")
    private String district;
    @SerializedName("headLetter")
    private String headLetter;
    @SerializedName("isDefault")
    private int isDefault;
    @SerializedName("mainOrg")
    private String mainOrg;
    @SerializedName("sortNum")
    private int sortNum;
    @SerializedName("topTime")
    private long topTime;
    @SerializedName("ban")
    private boolean ban;
    @SerializedName("last")
    private boolean last;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("top")
    private boolean top;

    public CusDataBean() {
    }

    public long getAddTime() {
        return addTime;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getDistrict() {
        return district;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getMainOrg() {
        return mainOrg;
    }

    public int getSortNum() {
        return sortNum;
    }

    public long getTopTime() {
        return topTime;
    }

    public boolean isBan() {
        return ban;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTop() {
        return top;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }
}
