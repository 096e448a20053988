/*
 * Gson-mapped remote resource settings: share and video domains, video keys and referer, contact
 * fields, the static domain, share texts and feature toggles. Each field binds to the JSON key of
 * the same name. The class has an implicit no-argument constructor, so Gson runs the field
 * initializers, and the toggles and liveAdLink keep their defaults when the JSON omits them. Some
 * fields have only setters and some only getters. The toggles and liveAdLink have no accessors
 * here and are filled only through Gson.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class ResourceConfig {

    @SerializedName("newsShareDomain")
    private String newsShareDomain;
    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList;
    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress;
    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey;
    @SerializedName("videoDomain")
    private String videoDomain;
    @SerializedName("liveContractQq")
    private String liveContractQq;
    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq;

    /**
     * When the key is absent, each section defaults to shown (true) and the live-room ad defaults
     * to hidden (false).
     */
    @SerializedName("isShowMatch")
    private boolean isShowMatch = true;//是否显示赛事
    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive = true;//是否显示主播直播
    @SerializedName("isShowInformation")
    private boolean isShowInformation = true;//是否显示资讯
    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao = true;//是否显示游料
    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd = false;//是否显示直播间广告
    @SerializedName("liveAdLink")
    private String liveAdLink = "";//直播间广告跳转地址
    @SerializedName("videoLiveReferer")
    private String videoLiveReferer;
    @SerializedName("staticDomain")
    private String staticDomain;
    @SerializedName("shareAnchorRoomUrl")
    private String shareAnchorRoomUrl;
    @SerializedName("shareTitle")
    private String shareTitle;
    @SerializedName("shareContent")
    private String shareContent;


    @Override
    public String toString() {
        // Lists the contact, toggle and ad fields. videoDomain, videoLiveReferer, staticDomain and
        // the share fields are left out.
        return "ResourceConfig{" +
                ", newsShareDomain='" + newsShareDomain + '\'' +
                ", no1VideoWhiteList='" + no1VideoWhiteList + '\'' +
                ", no2VideoRequestAddress='" + no2VideoRequestAddress + '\'' +
                ", no2VideoAppkey='" + no2VideoAppkey + '\'' +
                ", liveContractQq='" + liveContractQq + '\'' +
                ", onlineCustomerServiceQq='" + onlineCustomerServiceQq + '\'' +
                ", isShowMatch=" + isShowMatch +
                ", isShowAnchorLive=" + isShowAnchorLive +
                ", isShowInformation=" + isShowInformation +
                ", isShowYouLiao=" + isShowYouLiao +
                ", isShowLiveAd=" + isShowLiveAd +
                ", liveAdLink=" + liveAdLink +
                '}';
    }


    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    /**
     * This is the only getter that passes its value through ValueUtils.nonNullString. The other
     * getters return the raw field, which may be null.
     */
    public String getVideoDomain() {
        return ValueUtils.nonNullString(videoDomain);
    }

    public void setLiveContractQq(String s) {
        this.liveContractQq = s;
    }

    public void setNewsShareDomain(String s) {
        this.newsShareDomain = s;
    }

    public void setNo2VideoAppkey(String s) {
        this.no2VideoAppkey = s;
    }

    public void setNo2VideoRequestAddress(String s) {
        this.no2VideoRequestAddress = s;
    }

    public void setOnlineCustomerServiceQq(String s) {
        this.onlineCustomerServiceQq = s;
    }

    public String getVideoLiveReferer() {
        return videoLiveReferer;
    }

    public void setVideoLiveReferer(String s) {
        this.videoLiveReferer = s;
    }

    public String getStaticDomain() {
        return staticDomain;
    }

    public void setStaticDomain(String s) {
        this.staticDomain = s;
    }

    public void setShareAnchorRoomUrl(String s) {
        this.shareAnchorRoomUrl = s;
    }

    public void setShareTitle(String s) {
        this.shareTitle = s;
    }

    public void setShareContent(String s) {
        this.shareContent = s;
    }

}
