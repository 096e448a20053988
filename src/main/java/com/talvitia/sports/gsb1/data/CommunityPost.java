/*
 * Gson-mapped model of a community post, shown as a row in a multi-type list through getItemType.
 * It also extends VoteContainer and implements ExpandableItem, supplying the overridden
 * getParentId, getStatus and setStatus. Each field is filled from the JSON key in its
 * @SerializedName. Every String getter except getParentId goes through deafaultValue, so callers
 * get "" instead of null. Int, long, boolean and nested-post getters return raw values, and code
 * that reads the public fields directly sees the nulls the getters hide. clone copies a post by
 * serializing it to JSON and parsing it back inside a SubThreadTask run by RxAsyncHelper.runAsync,
 * then hands the copy to the given ResultConsumer.
 */
package com.talvitia.sports.gsb1.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.data.bean.VoteContainer;
import com.talvitia.sports.common.widget.textview.ExpandableItem;
import com.talvitia.sports.common.widget.textview.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityPost extends VoteContainer implements MultiItemEntity, ExpandableItem, Serializable {

    @SerializedName("circleIcon")
    public String circleIcon;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("id")
    public String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("isAttention")
    public boolean isAttention;
    @SerializedName("isFavorites")
    private boolean isFavorites;
    @SerializedName("isLike")
    public boolean isLike;
    /**
     * Defaults to 1002 when the JSON has no itemViewType key, because Gson builds instances
     * through the no-arg constructor, so this initializer runs before parsing; getItemType returns
     * this value unchanged.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1002;
    /**
     * latestPost and parent are nested posts of the same type, so Gson parses them recursively and
     * clone copies them as new objects as well.
     */
    @SerializedName("latestPost")
    public CommunityPost latestPost;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("mainPostId")
    public String mainPostId;
    @SerializedName("parent")
    public CommunityPost parent;
    @SerializedName("postId")
    private String postId;
    @SerializedName("postImgLists")
    private List<String> postImgLists;
    @SerializedName("postType")
    public int postType;
    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("preview")
    public String preview;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("sonNum")
    public int sonNum;
    /**
     * Maps the JSON key "statu" to the StatusType read by getStatus. It is separate from the
     * String field status below, which backs getReviewStatus and isReviewed.
     */
    @SerializedName("statu")
    private StatusType statu;
    @SerializedName("status")
    public String status;
    @SerializedName("tempDate")
    private String tempDate;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("postDate")
    public String postDate;
    @SerializedName("userId")
    public String userId;
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sex")
    public int sex;
    @SerializedName("content")
    public String content;
    @SerializedName("pageViews")
    public int pageViews;
    @SerializedName("title")
    public String title;
    @SerializedName("webShareUrl")
    public String webShareUrl;
    @SerializedName("createdDate")
    public String createdDate;

    public CommunityPost() {

    }

    /**
     * Delivers a copy of postBean to callback. When either argument is null it returns at once and
     * never calls callback.
     */
    public static void clone(final CommunityPost postBean, ResultConsumer<CommunityPost> callback) {
        if (postBean == null || callback == null) {
            return;
        }
        RxAsyncHelper.runAsync(new SubThreadTask<CommunityPost>() {

            @Override
            public CommunityPost onSubThread() {
                // ret stays null if serialization or parsing throws, so in that case the task's
                // result is null.
                CommunityPost ret = null;
                try {
                    Gson gson = new Gson();
                    // The JSON round trip writes every mapped field, nested latestPost and parent
                    // included, and fromJson builds fresh objects, so later changes to the copy
                    // don't reach postBean.
                    String tmp = gson.toJson(postBean);
                    ret = gson.fromJson(tmp, CommunityPost.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;
            }
        }, callback);
    }

    /**
     * Maps null to "", so a post with no nickname gives "" from getNickname; non-null values,
     * including "", pass through unchanged.
     */
    private String deafaultValue(String s) {
        return s == null ? "" : s;
    }

    public String getCircleIcon() {
        return deafaultValue(circleIcon);
    }

    public long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public int getSex() {
        return sex;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public String getId() {
        return deafaultValue(id);
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    /**
     * The multi-type list reads the row type from here, which is the itemViewType field: 1002
     * unless the JSON or setItemViewType set another value.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public CommunityPost getLatestPost() {
        return latestPost;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public int getPageViews() {
        return pageViews;
    }

    public CommunityPost getParent() {
        return parent;
    }

    /**
     * Returns this post's own id rather than the id of parent. It reads the raw field, so unlike
     * getId it can return null.
     */
    @Override
    public String getParentId() {
        return id;
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    /**
     * When the list is missing, a new empty list is returned but not stored, so items added to it
     * are lost. Otherwise the stored list itself is returned, and edits to it change this post.
     */
    public List<String> getPostImgLists() {
        if (postImgLists == null) {
            return new ArrayList<>();
        }
        return postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * Reads the String field status (JSON "status"), not the StatusType behind getStatus, and
     * turns null into "".
     */
    public String getReviewStatus() {
        return deafaultValue(status);
    }

    public int getSonNum() {
        return sonNum;
    }

    /**
     * Returns the StatusType from JSON key "statu", which may be null; setStatus writes the same
     * field.
     */
    @Override
    public StatusType getStatus() {
        return statu;
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * True only when status is exactly "1". Null or any other text, such as " 1", gives false.
     */
    public boolean isReviewed() {
        return "1".equals(status);
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLatestPost(CommunityPost latestPost) {
        this.latestPost = latestPost;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * Writes the same status field that isReviewed and getReviewStatus read.
     */
    public void setReviewStatus(String status) {
        this.status = status;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    @Override
    public void setStatus(StatusType status) {
        this.statu = status;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }
}
