/*
 * Describes one shortcut entry made of an icon resource, left and right labels and a click
 * listener. Five static factories build fixed sport and commentary entries; each makes a new
 * instance whose icon and labels are set in code. Only the listener comes from the caller, and it
 * is stored as given, so passing null yields an entry whose listener getter returns null.
 */
package com.talvitia.sports.baselib.data.live.data.itemdata;

import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.R;

public class JumpLinkItem {

    @SerializedName("leftText")
    private String leftText;
    @SerializedName("rightText")
    private String rightText;
    @SerializedName("resId")
    private int resId;
    /**
     * Only the factories and setOnClickListener assign it here. It is held by reference, so the
     * listener lives as long as the item does.
     */
    private View.OnClickListener onClickListener;

    /**
     * All five factories follow these same steps and differ only in the icon and the two label
     * strings, so a new entry should copy this pattern.
     */
    public static JumpLinkItem createBaseballMatchJump(View.OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(R.mipmap.c);
        item.setLeftText("棒球赛事");
        item.setRightText("高清棒球比赛");
        item.setOnClickListener(listener);
        return item;
    }

    public static JumpLinkItem createBasketballMatchJump(View.OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(R.mipmap.x);
        item.setLeftText("篮球赛事");
        item.setRightText("高清篮球比赛");
        item.setOnClickListener(listener);
        return item;
    }

    public static JumpLinkItem createFootballMatchJump(View.OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(R.mipmap.zk);
        item.setLeftText("足球赛事");
        item.setRightText("高清足球比赛");
        item.setOnClickListener(listener);
        return item;
    }

    public static JumpLinkItem createMatchLiveJump(View.OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(R.mipmap.yk);
        item.setLeftText("赛事解说");
        item.setRightText("热门主播解说");
        item.setOnClickListener(listener);
        return item;
    }

    public static JumpLinkItem createTennisMatchJump(View.OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.setResId(R.mipmap.ye);
        item.setLeftText("网球赛事");
        item.setRightText("高清网球比赛");
        item.setOnClickListener(listener);
        return item;
    }

    public String getLeftText() {
        return leftText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getResId() {
        return resId;
    }

    public String getRightText() {
        return rightText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
