/*
 * Holds an image string for one icon choice together with a click flag, which starts as false and
 * changes only through setClick.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserIconData {
    /**
     * 图片数据
     * */
    @SerializedName("strImage")
    private String strImage;
    /**
     * 判断是否是图片是否被点击
     * */
    @SerializedName("isClick")
    private boolean isClick = false;
    public String getStrImage() {
        return strImage;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }
}
