/*
 * Describes one bottom-tab entry: image resource ids for the normal and selected states, a GIF id
 * for the selected state, and a display name. The five static instances are built once when the
 * class initializes. Each has selectGifRes -1 and a name taken from a string resource through
 * AppUtils.getString2. The SerializedName annotations let Gson map JSON keys of the same names
 * onto the fields.
 */
package com.talvitia.sports1.app.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MainTab {
    /**
     * These are shared instances, so a setter called on one of them changes it for every reader of
     * that constant.
     */
    public static final MainTab match = new MainTab(R.drawable.zx, R.drawable.zy, -1, AppUtils.getString2(R.string.zc));
    public static final MainTab news = new MainTab(R.drawable.zf, R.drawable.zi, -1, AppUtils.getString2(R.string.zd));
    public static final MainTab anchor = new MainTab(R.drawable.zw, R.drawable.z9, -1, AppUtils.getString2(R.string.z4));
    public static final MainTab material = new MainTab(R.drawable.zg, R.drawable.zv, -1, AppUtils.getString2(R.string.zk));
    public static final MainTab user = new MainTab(R.drawable.lj, R.drawable.ll, -1, AppUtils.getString2(R.string.zr));
    @SerializedName("normalImageRes")
    private int normalImageRes;
    @SerializedName("selectImageRes")
    private int selectImageRes;
    @SerializedName("selectGifRes")
    private int selectGifRes;
    @SerializedName("name")
    private String name;

    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }

    /**
     * Returns name through ValueUtils.nonNullString rather than returning the raw field, which the
     * constructor or setName may have set to null.
     */
    public String getName() {
        return ValueUtils.nonNullString(name);
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getSelectGifRes() {
        return selectGifRes;
    }

    public int getSelectImageRes() {
        return selectImageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
}
