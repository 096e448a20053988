package com.talvitia.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class Gift implements MultiItemEntity {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorLevelUrl")
    private String anchorLevelUrl;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("articleId")
    private String articleId;
    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;
    @SerializedName("cbCount")
    private int cbCount;
    @SerializedName("cbId")
    private String cbId;
    @SerializedName("contentStr")
    private String contentStr;
    @SerializedName("currentCbCount")
    private int currentCbCount;
    @SerializedName("envelopeType")
    private int envelopeType;
    @SerializedName("giftMark")
    private String giftMark;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("integral")
    private String integral;
    @SerializedName("luckyPkgStatus")
    private int luckyPkgStatus;
    @SerializedName("mountName")
    private String mountName;
    @SerializedName("mountUrl")
    private String mountUrl;
    @SerializedName("multiple")
    private String multiple;
    @SerializedName("name")
    private String name;
    @SerializedName("nobleLevel")
    private int nobleLevel;
    @SerializedName("num")
    private String num;
    @SerializedName("price")
    private String price;
    @SerializedName("receiverName")
    private String receiverName;
    @SerializedName("senderHeaderUrl")
    private String senderHeaderUrl;
    @SerializedName("senderId")
    private String senderId;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("type")
    private int type;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;
    @SerializedName("anchor")
    private boolean anchor;
    @SerializedName("cbStatus")
    private boolean cbStatus;
    @SerializedName("enableForward")
    private boolean enableForward;
    @SerializedName("levelUpStatus")
    private boolean levelUpStatus;
    @SerializedName("luckyPkg")
    private boolean luckyPkg;
    @SerializedName("openBigBanner")
    private boolean openBigBanner;
    @SerializedName("openBigLaunch")
    private boolean openBigLaunch;
    @SerializedName("openBigMarquee")
    private boolean openBigMarquee;
    @SerializedName("openNobleForMarquee")
    private boolean openNobleForMarquee;
    @SerializedName("packageGIft")
    private boolean packageGIft;
    @SerializedName("selectState")
    private boolean selectState;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("selfStatus")
    private boolean selfStatus;

    public Gift() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorLevelUrl() {
        return anchorLevelUrl;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getBigAnimationUrl() {
        return bigAnimationUrl;
    }

    public int getCbCount() {
        return cbCount;
    }

    public String getCbId() {
        return cbId;
    }

    public String getContentStr() {
        return contentStr;
    }

    public int getCurrentCbCount() {
        return currentCbCount;
    }

    public int getEnvelopeType() {
        return envelopeType;
    }

    public String getGiftMark() {
        return giftMark;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public int getLuckyPkgStatus() {
        return luckyPkgStatus;
    }

    public String getMountName() {
        return mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getName() {
        return name;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSenderHeaderUrl() {
        return senderHeaderUrl;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getType() {
        return type;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isCbStatus() {
        return cbStatus;
    }

    public boolean isEnableForward() {
        return enableForward;
    }

    public boolean isLevelUpStatus() {
        return levelUpStatus;
    }

    public boolean isLuckyPkg() {
        return luckyPkg;
    }

    public boolean isOpenBigBanner() {
        return openBigBanner;
    }

    public boolean isOpenBigLaunch() {
        return openBigLaunch;
    }

    public boolean isOpenBigMarquee() {
        return openBigMarquee;
    }

    public boolean isOpenNobleForMarquee() {
        return openNobleForMarquee;
    }

    public boolean isPackageGIft() {
        return packageGIft;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelfStatus() {
        return selfStatus;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public void setCbCount(int cbCount) {
        this.cbCount = cbCount;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public void setCbStatus(boolean cbStatus) {
        this.cbStatus = cbStatus;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCurrentCbCount(int currentCbCount) {
        this.currentCbCount = currentCbCount;
    }

    public void setEnableForward(boolean enableForward) {
        this.enableForward = enableForward;
    }

    public void setGiftMark(String giftMark) {
        this.giftMark = giftMark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevelUpStatus(boolean levelUpStatus) {
        this.levelUpStatus = levelUpStatus;
    }

    public void setLuckyPkg(boolean luckyPkg) {
        this.luckyPkg = luckyPkg;
    }

    public void setLuckyPkgStatus(int luckyPkgStatus) {
        this.luckyPkgStatus = luckyPkgStatus;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenBigBanner(boolean openBigBanner) {
        this.openBigBanner = openBigBanner;
    }

    public void setOpenBigLaunch(boolean openBigLaunch) {
        this.openBigLaunch = openBigLaunch;
    }

    public void setOpenBigMarquee(boolean openBigMarquee) {
        this.openBigMarquee = openBigMarquee;
    }

    public void setOpenNobleForMarquee(boolean openNobleForMarquee) {
        this.openNobleForMarquee = openNobleForMarquee;
    }

    public void setPackageGIft(boolean packageGIft) {
        this.packageGIft = packageGIft;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelfStatus(boolean selfStatus) {
        this.selfStatus = selfStatus;
    }

    public void setSenderHeaderUrl(String senderHeaderUrl) {
        this.senderHeaderUrl = senderHeaderUrl;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public void setEnvelopeType(int envelopeType) {
        this.envelopeType = envelopeType;
    }

    /** The gift panel's adapter has one row type, 0. */
    @Override
    public int getItemType() {
        return 0;
    }
}
