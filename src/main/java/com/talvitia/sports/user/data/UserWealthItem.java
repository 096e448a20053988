/*
 * Describes one navigation item with a title, a hint text and an int resId, all set together in
 * the constructor and changeable through setters.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * 主页导航栏根据列
 * */
public class UserWealthItem {
    /**
     * 设置标题
     * */
    @SerializedName("title")
    private String title;
    /**
     * 设置显示文本
     * */
    @SerializedName("hintTxt")
    private String hintTxt;
    /**
     * 设置图标
     * */
    @SerializedName("resId")
    private int resId;
    /**
     * Parameters come in the order title, hint, resId, and the hint argument is stored in hintTxt;
     * no argument is checked.
     */
    public UserWealthItem(String title,String hint,int resId){
        this.hintTxt=hint;
        this.title=title;
        this.resId=resId;
    }
    public String getHintTxt() {
        return hintTxt;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
