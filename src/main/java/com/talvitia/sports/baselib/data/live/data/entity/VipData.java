/*
 * Holds one membership card read by Gson from JSON keys named in the @SerializedName values, plus
 * values set in code. Fields start as null, false or 0. Setters store whatever they get, including
 * null. The getters hide that: each String getter returns an empty string instead of null, and the
 * color list getter returns an empty list.
 */
package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipData implements Serializable {

    /**
     * Every String getter goes through this. An empty string from the JSON passes through
     * unchanged, so callers cannot tell a missing key from an empty value.
     */
    private String defaultV(String s) {
        return s == null ? "" : s;
    }

    @SerializedName("seat")
    private String seat = null;                 //座驾
    @SerializedName("validCount")
    private String validCount = null;            //有效期
    @SerializedName("id")
    private String id = null;                   //会员卡id
    @SerializedName("name")
    private String name = null;                  //会员卡名称
    @SerializedName("mount")
    private String mount = null;                 //座驾图
    @SerializedName("animationUrl")
    private String animationUrl = null;             //会员卡动画
    @SerializedName("horn")
    private boolean horn = false;                   //是否有权限发喇叭
    /**
     * Prices, discount and validCount are kept as text and never parsed here, so arithmetic on
     * them needs a conversion at the caller.
     */
    @SerializedName("renewalPrice")
    private String renewalPrice = null;               //续期卡价格
    @SerializedName("firstPrice")
    private String firstPrice = null;                //首次价格
    @SerializedName("noble")
    private String noble = null;                  //尊贵等级
    @SerializedName("status")
    private String status = null;
    @SerializedName("talk")
    private String talk = null;
    /**
     * Held as text, so a plain string sort would put "10" before "9". Convert to a number before
     * ordering by it.
     */
    @SerializedName("sorted")
    private String sorted = null;                // 排序
    @SerializedName("discount")
    private String discount = null;                 //折扣率
    @SerializedName("broadCast")
    private String broadCast = null;              //会员优惠宣传语
    @SerializedName("badgeUrl")
    private String badgeUrl = null;                //会员卡徽章
    private int trumpetNum = 0;                //喇叭次数
    @SerializedName("colorList")
    private List<String> colorList = null;
    /**
     * Unlike the String fields, this int has no null case: a missing key leaves it at 0.
     */
    @SerializedName("picResId")
    private int picResId;

    public String getAnimationUrl() {
        return defaultV(animationUrl);
    }

    public String getBadgeUrl() {
        return defaultV(badgeUrl);
    }

    public String getBroadCast() {
        return defaultV(broadCast);
    }

    /**
     * When colorList is null, each call returns a fresh empty ArrayList that is not stored, so
     * adding to it changes nothing here. A non-null list is returned by reference, so edits to it
     * are shared with this object.
     */
    public List<String> getColorList() {
        return colorList == null ? new ArrayList<>() : colorList;
    }

    public String getDiscount() {
        return defaultV(discount);
    }

    public String getFirstPrice() {
        return defaultV(firstPrice);
    }

    public String getId() {
        return defaultV(id);
    }

    public String getMount() {
        return defaultV(mount);
    }

    public String getName() {
        return defaultV(name);
    }

    public String getNoble() {
        return defaultV(noble);
    }

    public int getPicResId() {
        return picResId;
    }

    public String getRenewalPrice() {
        return defaultV(renewalPrice);
    }

    public String getSeat() {
        return defaultV(seat);
    }

    public String getSorted() {
        return defaultV(sorted);
    }

    public String getStatus() {
        return defaultV(status);
    }

    public String getTalk() {
        return defaultV(talk);
    }

    public int getTrumpetNum() {
        return trumpetNum;
    }

    public String getValidCount() {
        return defaultV(validCount);
    }

    public boolean isHorn() {
        return horn;
    }

    /**
     * Setters do no null checks. A null stored here comes back as an empty string from the
     * matching getter.
     */
    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setBroadCast(String broadCast) {
        this.broadCast = broadCast;
    }

    /**
     * Null is accepted, and getColorList then yields an empty list. A non-null list is kept by
     * reference, not copied.
     */
    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setHorn(boolean horn) {
        this.horn = horn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public void setTrumpetNum(int trumpetNum) {
        this.trumpetNum = trumpetNum;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }
}
