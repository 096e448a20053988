/*
 * Gson-mapped news item that feeds a multi-type list and converts itself to InformationItemData
 * for display. getItemType chooses the row type from whether the author is an editor, then
 * mediaType, then showType. Picture lists are built on demand from comma-separated URL strings in
 * coverPictureHd or coverPicture, falling back to the parsed newsImgs list. toInformationItemData
 * turns those pictures into ImageItem entries and adds author data and a relative time from
 * createdDate. Most getters return raw fields; getUser and getReviewStatus avoid null, and
 * getShowDateForm caches a reformatted date.
 */
package com.talvitia.sports.gsb1.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.widget.multiview.ImageItem;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InfoNews implements MultiItemEntity {
    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("content")
    private String content;
    /**
     * Holds either one image URL or several joined by commas; getThumbnails and
     * getDetailPictureHds split it into InfoNewsImags entries.
     */
    @SerializedName("coverPicture")
    private String coverPicture;
    /**
     * Same comma-separated format as coverPicture; getDetailPictureHds tries this field first.
     */
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("footprintDate")
    private String footprintDate;
    @SerializedName("gray")
    private boolean gray;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isLike")
    private boolean isLike;
    private boolean isTitle;
    @SerializedName("isTop")
    private boolean isTop;
    /**
     * getItemType does not read this field, because it computes the type from user, mediaType and
     * showType. Only getItemViewType and setItemViewType use it.
     */
    private int itemViewType;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mediaType")
    private int mediaType;
    /**
     * Used as the picture list when the cover strings are empty. It is returned as is, so it can
     * be null.
     */
    @SerializedName("newsImgs")
    private List<InfoNewsImags> newsImgs;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("reviewStatus")
    private String reviewStatus;
    @SerializedName("shadowType")
    private int shadowType;
    private String showDate;
    /**
     * Cache for getShowDateForm, holding showDate with its dashes turned into dots.
     */
    private String showDateForm;
    /**
     * Defaults to 0, so an editor item with no showType in the JSON gets row type 2 when mediaType
     * isn't 1.
     */
    @SerializedName("showType")
    private int showType = 0;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private InfoNewsUser user;
    @SerializedName("userId")
    private String userId;
    @SerializedName("webShareUrl")
    private String webShareUrl;

    /**
     * Returns pictures from the first usable source: coverPictureHd if non-empty, else newsImgs if
     * non-null and non-empty, else coverPicture, else an empty list. It never returns null, and
     * any exception also yields an empty list.
     */
    public List<InfoNewsImags> getDetailPictureHds() {
        // Both split loops share i, but only one of them runs on each call, so each loop starts at
        // 0.
        int i = 0;
        try {
            ArrayList<InfoNewsImags> arrayList;
            if (!TextUtils.isEmpty(getCoverPictureHd())) {
                arrayList = new ArrayList();
                String coverPictureHd = getCoverPictureHd();
                String[] split;
                int length;
                if (coverPictureHd.contains(",")) {
                    // String.split drops trailing empty parts but keeps leading and middle ones.
                    // "a.jpg,b.jpg" gives two entries, "a.jpg," gives one, and ",a.jpg" gives two,
                    // the first with URL "".
                    split = coverPictureHd.split(",");
                    length = split.length;
                    while (i < length) {
                        String url = split[i];
                        InfoNewsImags infoNewsImags = new InfoNewsImags();
                        infoNewsImags.setImgUrl(url);
                        arrayList.add(infoNewsImags);
                        i++;
                    }
                } else {
                    InfoNewsImags infoNewsImags = new InfoNewsImags();
                    infoNewsImags.setImgUrl(coverPictureHd);
                    arrayList.add(infoNewsImags);
                }
                return arrayList;
            } else if (this.newsImgs != null && !this.newsImgs.isEmpty()) {
                // Returns the stored list itself, so changes to it alter this item.
                return this.newsImgs;
            } else {
                if (!TextUtils.isEmpty(getCoverPicture())) {
                    arrayList = new ArrayList();
                    String coverPicture = getCoverPicture();
                    String[] split;
                    int length;
                    if (coverPicture.contains(",")) {
                        split = coverPicture.split(",");
                        length = split.length;
                        while (i < length) {
                            String url = split[i];
                            InfoNewsImags infoNewsImags = new InfoNewsImags();
                            infoNewsImags.setImgUrl(url);
                            arrayList.add(infoNewsImags);
                            i++;
                        }
                    } else {
                        InfoNewsImags infoNewsImags = new InfoNewsImags();
                        infoNewsImags.setImgUrl(coverPicture);
                        arrayList.add(infoNewsImags);
                    }
                    return arrayList;
                }
            }
        } catch (Exception e) {
            return new ArrayList();
        }
        return new ArrayList();
    }

    /**
     * For editor authors (user.getIsEditor() == 1) it returns 6 for mediaType 1, else 2 for
     * showType 0, 3 for showType 1 and 4 for any other showType. For everyone else it returns 5
     * for mediaType 1 and 1 otherwise. mediaType is checked before showType, so an editor item
     * with mediaType 0 and showType 1 gives 3, and the same item from a non-editor gives 1.
     */
    @Override
    public int getItemType() {
        if (this.user != null && this.user.getIsEditor() == 1) {
            if (this.mediaType == 1) {
                return 6;
            }
            if (this.showType == 0) {
                return 2;
            }
            if (this.showType == 1) {
                return 3;
            }
            return 4;
        } else if (this.mediaType == 1) {
            return 5;
        } else {
            return 1;
        }
    }

    /**
     * Replaces every "-" in showDate with "." and stores the result in showDateForm. Later calls
     * return the cached text while it is non-empty. An empty showDate gives "" and caches nothing.
     */
    public String getShowDateForm() {
        if (TextUtils.isEmpty(this.showDateForm)) {
            if (TextUtils.isEmpty(this.showDate)) {
                return "";
            }
            this.showDateForm = this.showDate.replace("-", ".");
        }
        return this.showDateForm;
    }

    /**
     * Unlike getDetailPictureHds, this ignores coverPictureHd and returns newsImgs whenever
     * coverPicture is empty, so the result can be null or empty. A non-empty coverPicture is split
     * on commas, so "a.jpg,b.jpg" gives two entries; any exception gives an empty list.
     */
    public List<InfoNewsImags> getThumbnails() {
        try {
            if (TextUtils.isEmpty(getCoverPicture())) {
                return this.newsImgs;
            }
            ArrayList<InfoNewsImags> arrayList = new ArrayList();
            String coverPicture = getCoverPicture();
            if (coverPicture.contains(",")) {
                String[] split = coverPicture.split(",");
                int length = split.length;
                int i = 0;
                while (i < length) {
                    String url = split[i];
                    InfoNewsImags infoNewsImags = new InfoNewsImags();
                    infoNewsImags.setImgUrl(url);
                    arrayList.add(infoNewsImags);
                    i++;
                }
            } else {
                InfoNewsImags infoNewsImags = new InfoNewsImags();
                infoNewsImags.setImgUrl(coverPicture);
                arrayList.add(infoNewsImags);
            }
            return arrayList;
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    /**
     * Uses the same editor test as getItemType: true only when user is set and its getIsEditor()
     * returns 1.
     */
    public boolean isEditor() {
        if (this.user == null) {
            return false;
        }
        if (this.user.getIsEditor() == 1) {
            return true;
        }
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This overload sets the isTitle flag, not the title text. setTitle(true) lands here, while
     * setTitle("x") goes to the String version.
     */
    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public boolean isTitle() {
        return this.isTitle;
    }

    /**
     * Builds a new InformationItemData on each call: it copies the scalar fields, converts the
     * thumbnails to ImageItem entries and attaches author and time data.
     */
    public InformationItemData toInformationItemData() {
        InformationItemData informationItemData = new InformationItemData();
        informationItemData.id = getId();
        informationItemData.imgUrl = getImgUrl();
        informationItemData.likeCount = this.likeCount;
        informationItemData.isLike = this.isLike;
        informationItemData.mediaType = this.mediaType;
        informationItemData.playUrl = this.playUrl;
        informationItemData.webShareUrl = this.webShareUrl;
        informationItemData.preview = this.preview;
        informationItemData.showType = this.showType;
        informationItemData.title = this.title;
        informationItemData.commentCount = this.commentCount;
        informationItemData.gray = this.gray;
        informationItemData.isTop = isTop();
        List<ImageItem> arrayList = new ArrayList<>();
        List<InfoNewsImags> thumbnails = getThumbnails();
        // getThumbnails can return null, so the check is needed before iterating; null entries
        // inside the list are skipped.
        if (!(thumbnails == null || thumbnails.isEmpty())) {
            for (InfoNewsImags infoNewsImags : thumbnails) {
                if (infoNewsImags != null) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.url = infoNewsImags.getImgUrl();
                    arrayList.add(imageItem);
                }
            }
        }
        // Uses imgUrl as a single image only when no thumbnail produced an entry.
        if (arrayList.isEmpty() && !TextUtils.isEmpty(getImgUrl())) {
            ImageItem imageItem = new ImageItem();
            imageItem.url = getImgUrl();
            arrayList.add(imageItem);
        }
        informationItemData.newsImgs = arrayList;
        // getUser returns a fresh empty InfoNewsUser when user is null, so these calls don't
        // throw, and the author values then come from that empty object.
        String id = getUser().getId();
        String nickname = getUser().getNickname();
        String headImgUrl = getUser().getHeadImgUrl();
        // The relative time text comes from DateUtils.getTimeAgo applied to the raw createdDate,
        // which may be null.
        String timeAgo = DateUtils.getTimeAgo(getCreatedDate());
        informationItemData.userInfoData = new UserInfoData(id, nickname, headImgUrl, timeAgo);
        return informationItemData;
    }

    public int getAppShowType() {
        return this.appShowType;
    }

    public String getCategoryName() {
        return ValueUtils.nonNullString(this.categoryName);
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public String getContent() {
        return this.content;
    }

    public String getCoverPicture() {
        return this.coverPicture;
    }

    public String getCoverPictureHd() {
        return this.coverPictureHd;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getFootprintDate() {
        return this.footprintDate;
    }

    public String getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public int getItemViewType() {
        return this.itemViewType;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public List<InfoNewsImags> getNewsImgs() {
        return this.newsImgs;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public String getPreview() {
        return this.preview;
    }

    /**
     * Turns null into "".
     */
    public String getReviewStatus() {
        return this.reviewStatus == null ? "" : this.reviewStatus;
    }

    public int getShadowType() {
        return this.shadowType;
    }

    public String getShowDate() {
        return this.showDate;
    }

    public int getShowType() {
        return this.showType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Never returns null, but the fallback instance is not stored, so values set on it do not
     * change this item.
     */
    public InfoNewsUser getUser() {
        return this.user == null ? new InfoNewsUser() : this.user;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWebShareUrl() {
        return this.webShareUrl;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isGray() {
        return this.gray;
    }

    /**
     * isIsLike and isLike read the same field, and setIsLike and setLike both write it.
     */
    public boolean isIsLike() {
        return this.isLike;
    }

    public boolean isLike() {
        return this.isLike;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsImgs(List<InfoNewsImags> newsImgs) {
        this.newsImgs = newsImgs;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setUser(InfoNewsUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }
}
