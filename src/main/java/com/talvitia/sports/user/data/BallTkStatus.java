/*
 * Maps a numeric payment status code to a display label and an opaque ARGB colour parsed from a
 * hex string, with DEFAULT as the fallback for codes that match no constant.
 */
package com.talvitia.sports.user.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public enum BallTkStatus {
    /**
     * DEFAULT, FAILURE and CLOSED share the same grey.
     */
    DEFAULT(-1,"支付失败", Color.parseColor("#a5a5a5")),
    START(0,"待付款", Color.parseColor("#e8546d")),
    PROCESS(1,"处理中", Color.parseColor("#2679F4")),
    SUCCESS(2,"成功", Color.parseColor("#00cf79")),
    FAILURE(3,"失败", Color.parseColor("#a5a5a5")),

    CLOSED(4,"关闭", Color.parseColor("#a5a5a5")),
    ;

    @SerializedName("status")
    private int status;
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private int color;

    BallTkStatus(int status, String text,int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }
    public int getStatus() {
        return status;
    }
    /**
     * Linear search in declaration order that returns the first constant with the code. An
     * unmatched code such as 5 returns DEFAULT, and so does -1, since DEFAULT carries that code.
     */
    public static BallTkStatus getStatus(int status) {
        for (BallTkStatus p: values()) {
            if (p.getStatus() == status) {
                return p;
            }
        }
        return DEFAULT;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
