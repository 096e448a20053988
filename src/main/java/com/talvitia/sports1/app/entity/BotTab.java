/*
 * Holds the parts of one bottom navigation tab: the title string and icon drawable resource ids,
 * the tab's container, icon and title views, an extra view, a fragment, its position and whether
 * it is checked. Only the two resource ids carry explicit JSON names for Gson. The rest is plain
 * getters and setters with no logic, so changing checked or position updates no view.
 */
package com.talvitia.sports1.app.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

/**
 * 底部导航模型
 */
public class BotTab {



    @SerializedName(value = "titleId")
    private  int titleId;
    /**
     * icon资源
     */
    @SerializedName(value = "drawableId")
    private  int drawableId;
    /**
     * 底部导航父布局
     */
    private  LinearLayout botLl;
    /**
     * icon图标
     */
    private  ImageView iconIv;
    /**
     * 标题
     */
    private  TextView titleTv;

    private  Fragment fragment;
    /**
     * 位置索引
     */
    private  int position;
    /**
     * 是否选中
     */
    private  boolean checked;
    /**
     * Extra view for the tab; the constructor takes it as its third argument, not in field order.
     */
    private View view;


    /**
     * Leaves both ids and the position at 0, checked false and every reference null, for callers
     * that fill the tab through setters.
     */
    public BotTab () { }
    /**
     * Stores every argument as given, with no null or range checks; note that view sits between
     * drawableId and botLl in the argument list.
     */
    public BotTab(@StringRes int titleId, @DrawableRes int drawableId, View view, LinearLayout botLl, ImageView iconIv, TextView titleTv, Fragment fragment, int position, boolean checked) {
        this.titleId = titleId;
        this.drawableId = drawableId;
        this.botLl = botLl;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.fragment = fragment;
        this.position = position;
        this.checked = checked;
        this.view=view;
    }






    public LinearLayout getBotLl() {
        return botLl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public int getPosition() {
        return position;
    }

    public int getTitleId() {
        return titleId;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public View getView() {
        return view;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBotLl(LinearLayout botLl) {
        this.botLl = botLl;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIconIv(ImageView iconIv) {
        this.iconIv = iconIv;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public void setView(View view) {
        this.view = view;
    }
}
