/*
 * Holds one community post as Gson parses it from JSON, with nested posts of the same type in
 * latestPost and parent and an optional Vote. The String getters pass fields through
 * deafaultValue, so they return "" instead of null, while setters and the public fields keep null
 * as given. clone copies a post by writing it to JSON and parsing it back inside a SubThreadTask,
 * and hands the copy to a ResultConsumer. getItemType reports itemType so that a multi-item list
 * adapter using MultiItemEntity can choose the row layout for the post.
 */
package com.talvitia.sports.user.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.data.bean.Vote;
import com.talvitia.sports.common.widget.textview.StatusType;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Gson-mapped community post. Nested posts in latestPost and parent use this same type, and
 * getItemType serves the MultiItemEntity contract.
 */
public class CommunityPostList implements MultiItemEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("circleId")
    public long circleId;

    @SerializedName("userId")
    public String userId;

    @SerializedName("preview")
    public String preview;

    @SerializedName("postUserId")
    private String postUserId;

    @SerializedName("postId")
    private String postId;

    @SerializedName("headImgUrl")
    public String headImgUrl;

    @SerializedName("circleIcon")
    public String circleIcon;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("title")
    public String title;

    @SerializedName("postType")
    public int postType;

    @SerializedName("commentStatus")
    private int commentStatus;

    @SerializedName("content")
    public String content;

    @SerializedName("postDate")
    public String postDate;

    @SerializedName("tempDate")
    private String tempDate;

    @SerializedName("createdDate")
    public String createdDate;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("sex")
    public int sex;

    @SerializedName("videoUrl")
    public String videoUrl;


    @SerializedName("webShareUrl")
    public String webShareUrl;

    /**
     * Holds the review state as a String; it is read through getReviewStatus and isReviewed and
     * written through setReviewStatus. It is a separate field from the StatusType mapped from
     * "statu".
     */
    @SerializedName("status")
    public String status;

    @SerializedName("mainPostId")
    public String mainPostId;

    @SerializedName("sonNum")
    public int sonNum;

    @SerializedName("postImgLists")
    private List<String> postImgLists;

    @SerializedName("statu")
    private StatusType statu;

    /**
     * 是否收藏
     */
    @SerializedName("isFavorites")
    private boolean isFavorites;

    /**
     * 是否关注
     */
    @SerializedName("isAttention")
    public boolean isAttention;

    /**
     * 是否赞
     */
    @SerializedName("isLike")
    public boolean isLike;

    /**
     * Gson fills this nested post with the same mapping as the outer one, so it can carry its own
     * latestPost and parent; it is null when the JSON has no "latestPost".
     */
    @SerializedName("latestPost")
    public CommunityPostList latestPost;

    @SerializedName("parent")
    public CommunityPostList parent;

    @SerializedName("pageViews")
    public int pageViews;

    /**
     * 点赞数
     */
    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("replyId")
    public int replyId;

    public Vote vote;


    /**
     * Gson builds this class through its implicit no-arg constructor, so this initializer runs
     * first; 1002 is kept when the JSON has no "itemType", and any value in the JSON replaces it.
     */
    @SerializedName("itemType")
    private int itemType = 1002;


    /**
     * 克隆一个Post
     */
    public static void clone(CommunityPostList postBean, ResultConsumer<CommunityPostList> callback) {
        // With a null post or a null callback nothing is scheduled, so the callback is never
        // invoked.
        if (postBean == null || callback == null) {
            return;
        }
        SubThreadTask<CommunityPostList> task = new SubThreadTask<CommunityPostList>() {
            @Override
            public CommunityPostList onSubThread() {
                CommunityPostList clone = null;
                try {
                    // Gson writes every non-static, non-transient field, private ones included, so
                    // the parsed result carries new objects for latestPost, parent, vote and
                    // postImgLists; editing the copy leaves the original's nested objects
                    // untouched.
                    Gson gson = new Gson();
                    String jsonPost = gson.toJson(postBean);
                    clone = gson.fromJson(jsonPost, CommunityPostList.class);
                } catch (Exception e) {
                    // If serializing or parsing throws, clone keeps its initial null, so the task
                    // returns null rather than a partial copy.
                    e.printStackTrace();
                }
                return clone;
            }
        };
        // clone itself returns nothing; the copy reaches the caller only through the callback that
        // runAsync receives along with the task.
        RxAsyncHelper.runAsync(task, callback);
    }


    /**
     * 顾名思义，把传进来的字符串首先检查一下该传入的参数是不是已经空了\n
     * 如果参数为空，则直接返回空字符串；\n
     * 但如果传进来的参数不是空的，则原样返回就是了。
     *
     * @param originalParameters 要检查的字符串参数信息
     * @return 检查所处理好了的字符串
     */
    private String deafaultValue(String originalParameters) {
        return originalParameters == null ? "" : originalParameters;
    }


    /**
     * Like the other String getters, this goes through deafaultValue, so a post without circleIcon
     * reads as "". The public field itself can still be null when read directly.
     */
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

    /**
     * imgUrl is a single String that is kept apart from the postImgLists list.
     */
    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }


    @Override
    public int getItemType() {
        // The adapter reads this value to choose a view type; it is 1002 unless the JSON or
        // setItemType supplied another value.
        return itemType;
    }

    /**
     * Not defaulted: returns null when the post has no nested latest post, so callers must check
     * before use.
     */
    public CommunityPostList getLatestPost() {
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

    /**
     * Not defaulted: returns null when there is no parent post.
     */
    public CommunityPostList getParent() {
        return parent;
    }


    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    /**
     * When the field is null, each call returns a new empty ArrayList that is not stored, so items
     * added to it are lost. When the field is set, the stored list itself is returned, and changes
     * to it alter this post.
     */
    public List<String> getPostImgLists() {
        return postImgLists == null ? new ArrayList<>() : postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    /**
     * @return 发帖人ID
     */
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
     * @return 帖子的审核状态，"1"为已审核通过
     */
    public String getReviewStatus() {
        // Reads the status field, so a post without status returns "" here, and isReviewed gives
        // false for it.
        return deafaultValue(status);
    }

    public int getSex() {
        return sex;
    }

    public int getSonNum() {
        return sonNum;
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

    /**
     * Not defaulted: returns null when the JSON had no vote.
     */
    public Vote getVote() {
        return vote;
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
     * @return 是否审核通过，“1”为通过
     */
    public boolean isReviewed() {
        // The constant is the receiver, so a null status gives false instead of throwing; "", "0"
        // or "2" also give false, and only exactly "1" gives true.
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

    /**
     * Changes the value getItemType reports, and with it the view type the adapter picks for this
     * post.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLatestPost(CommunityPostList latestPost) {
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

    public void setParent(CommunityPostList parent) {
        this.parent = parent;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Passing null here makes getPostImgLists hand out fresh empty lists again.
     */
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
     * Writes the status field, so it changes both getReviewStatus and isReviewed; for example,
     * setting "1" makes isReviewed true.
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

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }
}
