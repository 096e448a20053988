/*
 * Holds a book id, an add time, a top flag and a default flag, serialisable by Java and mapped to
 * JSON by Gson.
 */
package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComitBookBean implements Serializable {
    public ComitBookBean(){

    }

    @SerializedName("bookId")
    private String bookId;

    @SerializedName("addTime")
    private long addTime=0;

    @SerializedName("isTop")
    private boolean isTop;

    @SerializedName("isDefault")
    private int isDefault=0;

    public long getAddTime() {
        return addTime;
    }

    public String getBookId() {
        return bookId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
