package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.gsb2.entity.BannerInfo;

public class CommonBannerInfo extends BannerInfo {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("link")
    private String link;
    @SerializedName("luckyBoxGroup")
    private LuckyBoxGroup luckyBoxGroup;
    @SerializedName("mediaType")
    private String mediaType;
    @SerializedName("redirectType")
    private String redirectType;
    @SerializedName("relateType")
    private String relateType;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("title")
    private String title;
    @SerializedName("transit")
    private String transit;
    @SerializedName("showWebViewRightView")
    private boolean showWebViewRightView;

    public CommonBannerInfo() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRelateType() {
        return relateType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }

    public String getTransit() {
        return transit;
    }

    public void setLuckyBoxGroup(LuckyBoxGroup luckyBoxGroup) {
        this.luckyBoxGroup = luckyBoxGroup;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public void setShowWebViewRightView(boolean showWebViewRightView) {
        this.showWebViewRightView = showWebViewRightView;
    }
}
