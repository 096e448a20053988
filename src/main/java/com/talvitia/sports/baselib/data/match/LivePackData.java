/*
 * Holds one package article as Gson reads it: ids and type codes, counts and validity, dates,
 * price, image and animation URLs, and colour-barrage artwork. Most string getters pass their
 * field through getDefault, so callers get "" instead of null; two use ValueUtils.nonNullString,
 * and getAvatarFrameUrl returns the raw field. replaceGift copies the identity, images, animations
 * and name into a new Gift marked as a package gift. isSelect defaults to false and is changed
 * with setSelected, and getItemType gives every instance the same adapter view type.
 */
package com.talvitia.sports.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.Gift;
import com.talvitia.sports.baselib.utils.ValueUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LivePackData implements MultiItemEntity {

    /**
     * BIG_GIFT/SMALL_GIFT, the TYPE_* codes and the USE_* codes are separate groups whose values
     * overlap, e.g. BIG_GIFT and TYPE_BARRAGE are both 2, so a value only has meaning within its
     * own group.
     */
    public static final int BIG_GIFT = 2;

    public static final int SMALL_GIFT = 1;

    public static final int TYPE_BARRAGE = 2;

    public static final int TYPE_GIFT = 1;

    public static final int TYPE_HEADER = 4;

    public static final int TYPE_HORN = 5;

    public static final int TYPE_MOUNT = 3;

    public static final int USE_NO = 0;

    public static final int USE_OK = 1;

    @SerializedName(value = "articleDesc")
    private String articleDesc;



    /**
     * Turns null into "" and leaves an empty or non-empty string unchanged, so the getters that
     * use it can be concatenated or compared without a null check.
     */
    private String getDefault(String str){
        return str == null ? "" : str;
    }

    @SerializedName(value = "limitType")
    private int limitType;

    @SerializedName(value = "sorted")
    private String sorted;

    /**
     * Null and empty both read as "0"; the field itself is not changed, so after setSorted(null)
     * this still returns "0".
     */
    public String getSorted() {
        return TextUtils.isEmpty(sorted) ? "0" : sorted;
    }

    @SerializedName(value = "propType")
    private int propType;

    @SerializedName(value = "giftMark")
    private int giftMark;

    /**
     * Builds a new Gift on every call. Id and article id both come from getArticleId, so a null
     * articleId gives "" for both. giftMark becomes its decimal string, e.g. 3 becomes "3". This
     * item's count, price and validity are not passed to the Gift.
     */
    public Gift replaceGift(){
        Gift mGift = new Gift();
        mGift.setId(""+getArticleId());
        mGift.setGiftMark(""+getGiftMark());
        mGift.setImgUrl(getImgUrl());
        mGift.setAnimationUrl(getAnimationUrl());
        // The package flag is always set to true by this method.
        mGift.setPackageGIft(true);
        mGift.setArticleId(getArticleId());
        mGift.setBigAnimationUrl(getBigAnimationUrl());
        mGift.setName(getName());

        return mGift;
    }

    public String getAnimationUrl() {
        return getDefault(animationUrl);
    }

    public String getArticleDesc() {
        return getDefault(articleDesc);
    }

    public String getArticleId() {
        return getDefault(articleId);
    }

    public int getArticleType() {
        return articleType;
    }

    /**
     * Unlike most string getters, this returns the field as stored, so it can be null.
     */
    public String getAvatarFrameUrl() {
        return avatarFrameUrl;
    }

    public String getBigAnimationUrl() {
        return getDefault(bigAnimationUrl);
    }

    /**
     * Goes through ValueUtils.nonNullString instead of getDefault, as does getColorBarrageLogoUrl.
     */
    public String getColorBarrageBotColor() {
        return ValueUtils.nonNullString(colorBarrageBotColor);
    }

    public String getColorBarrageBottomUrl() {
        return getDefault(colorBarrageBottomUrl);
    }

    public String getColorBarrageLeftUrl() {
        return getDefault(colorBarrageLeftUrl);
    }

    public String getColorBarrageLogoUrl() {
        return ValueUtils.nonNullString(colorBarrageLogoUrl);
    }

    public String getColorBarrageRightUrl() {
        return getDefault(colorBarrageRightUrl);
    }

    public int getCount() {
        return count;
    }

    public String getCreatedBy() {
        return getDefault(createdBy);
    }

    public String getCreatedDate() {
        return getDefault(createdDate);
    }

    /**
     * Dates stay as the raw strings from JSON with no parsing here, and a missing date reads as
     * "".
     */
    public String getEndDate() {
        return getDefault(endDate);
    }

    public int getGiftMark() {
        return giftMark;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return getDefault(imgUrl);
    }

    public String getLastModifiedBy() {
        return getDefault(lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return getDefault(lastModifiedDate);
    }

    public int getLimitType() {
        return limitType;
    }

    public String getLogo() {
        return getDefault(logo);
    }

    public String getName() {
        return getDefault(name);
    }

    /**
     * Price is kept as a string, so any arithmetic needs the caller to parse it; null reads as "".
     */
    public String getPrice() {
        return getDefault(price);
    }

    public int getPropType() {
        return propType;
    }

    public String getRemark() {
        return getDefault(remark);
    }

    public String getStartDate() {
        return getDefault(startDate);
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getValidCount() {
        return validCount;
    }

    public int getValidDays() {
        return validDays;
    }

    /**
     * Reads the isSelect field, which Gson can also fill from the "isSelect" key.
     */
    public boolean isSelected() {
        return isSelect;
    }

    /**
     * Stores into animationUrl, the field replaceGift copies through getAnimationUrl.
     */
    public void setAnimationUrl(String breathAnimationUrl) {
        this.animationUrl = breathAnimationUrl;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }

    /**
     * Setters store values exactly as given, including null; the getters, not the setters, apply
     * the "" default.
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAvatarFrameUrl(String avatarFrameUrl) {
        this.avatarFrameUrl = avatarFrameUrl;
    }

    public void setBigAnimationUrl(String bigAnimationUrl){
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public void setColorBarrageBotColor(String str){
        this.colorBarrageBotColor = str;
    }

    public void setColorBarrageBottomUrl(String colorBarrageBottomUrl) {
        this.colorBarrageBottomUrl = colorBarrageBottomUrl;
    }

    public void setColorBarrageLeftUrl(String colorBarrageLeftUrl) {
        this.colorBarrageLeftUrl = colorBarrageLeftUrl;
    }

    public void setColorBarrageLogoUrl(String cobot){
        this.colorBarrageLogoUrl = cobot;
    }

    public void setColorBarrageRightUrl(String colorBarrageRightUrl) {
        this.colorBarrageRightUrl = colorBarrageRightUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGiftMark(int giftMark) {
        this.giftMark = giftMark;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    /**
     * Fields are declared after the methods. Each SerializedName equals its field name, so
     * renaming a field in Java keeps the JSON key.
     */
    @SerializedName(value = "animationUrl")
    private String animationUrl;

    @SerializedName(value = "bigAnimationUrl")
    private String bigAnimationUrl;

    /**
     * articleId is a string while id is an int; replaceGift uses articleId, not id, for both of
     * the Gift's ids.
     */
    @SerializedName(value = "articleId")
    private String articleId;

    @SerializedName(value = "articleType")
    private int articleType;

    @SerializedName(value = "avatarFrameUrl")
    private String avatarFrameUrl;

    @SerializedName(value = "colorBarrageBotColor")
    private String colorBarrageBotColor;

    @SerializedName(value = "colorBarrageBottomUrl")
    private String colorBarrageBottomUrl;

    @SerializedName(value = "colorBarrageLeftUrl")
    private String colorBarrageLeftUrl;

    @SerializedName(value = "colorBarrageLogoUrl")
    private String colorBarrageLogoUrl;

    @SerializedName(value = "colorBarrageRightUrl")
    private String colorBarrageRightUrl;

    @SerializedName(value = "count")
    private int count;

    @SerializedName(value = "createdBy")
    private String createdBy;

    @SerializedName(value = "createdDate")
    private String createdDate;

    @SerializedName(value = "endDate")
    private String endDate;

    @SerializedName(value = "giftType")
    private int giftType;

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "imgUrl")
    private String imgUrl;

    @SerializedName(value = "lastModifiedBy")
    private String lastModifiedBy;

    @SerializedName(value = "lastModifiedDate")
    private String lastModifiedDate;

    @SerializedName(value = "logo")
    private String logo;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "price")
    private String price;

    @SerializedName(value = "remark")
    private String remark;

    @SerializedName(value = "startDate")
    private String startDate;

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "userId")
    private int userId;

    @SerializedName(value = "userStatus")
    private int userStatus;

    @SerializedName(value = "validCount")
    private int validCount;

    @SerializedName(value = "validDays")
    private int validDays;

    /**
     * Gson can build instances through the no-argument constructor below, in which case this
     * initializer runs and false applies when the key is absent.
     */
    @SerializedName(value = "isSelect")
    private boolean isSelect = false;

    public LivePackData() {
    }

    @Override
    public int getItemType() {
        // Every instance returns the same view type, 0, so a multi-type adapter gives all of them
        // one layout.
        return 0;
    }
}
