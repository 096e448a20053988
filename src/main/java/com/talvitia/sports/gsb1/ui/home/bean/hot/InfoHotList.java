/*
 * Adds the body of the hot-news feed to the inherited header fields: the news list, the pinned
 * NewsTopBlocks entries and an update count. Gson fills the three added fields from their keys,
 * while the constructor only passes the header parts to the superclass.
 */
package com.talvitia.sports.gsb1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoNewsList;

import java.util.List;

public class InfoHotList extends InfoHotHeaderData {

    @SerializedName("news")
    private InfoNewsList news;
    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocks> newsTopBlocks;
    @SerializedName("updateNum")
    private int updateNum;

    /**
     * Leaves news, newsTopBlocks and updateNum unset, so they stay null or 0 until assigned
     * through their setters or by deserialization.
     */
    public InfoHotList(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        super(bannerList, bulletBlocks, specialBlocks);
    }


    public InfoNewsList getNews() {
        return news;
    }

    public List<NewsTopBlocks> getNewsTopBlocks() {
        return newsTopBlocks;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public void setNews(InfoNewsList news) {
        this.news = news;
    }

    public void setNewsTopBlocks(List<NewsTopBlocks> newsTopBlocks) {
        this.newsTopBlocks = newsTopBlocks;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }

}
