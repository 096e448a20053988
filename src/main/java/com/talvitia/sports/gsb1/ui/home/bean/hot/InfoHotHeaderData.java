/*
 * Groups the three header parts of the hot-news feed: a banner list, a list of BulletBlocks and
 * one SpecialBlocks object, each read from the JSON key in its annotation. InfoHotList extends it
 * with the news content, so one response object carries both header and body.
 */
package com.talvitia.sports.gsb1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;

import java.util.List;

public class InfoHotHeaderData {

    @SerializedName("bannerList")
    private List<CommonBannerInfo> bannerList;
    @SerializedName("bulletBlocks")
    private List<BulletBlocks> bulletBlocks;
    @SerializedName("specialBlocks")
    private SpecialBlocks specialBlocks;

    /**
     * Sets all three fields in one step; arguments are stored as given, with no copy or null
     * check.
     */
    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        this.specialBlocks = specialBlocks;
    }

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }

    public void setBannerList(List<CommonBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBulletBlocks(List<BulletBlocks> bulletBlocks) {
        this.bulletBlocks = bulletBlocks;
    }

    public void setSpecialBlocks(SpecialBlocks specialBlocks) {
        this.specialBlocks = specialBlocks;
    }
}
