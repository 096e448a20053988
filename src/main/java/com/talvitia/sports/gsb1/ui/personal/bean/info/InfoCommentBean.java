/*
 * Gson-mapped comment or reply record with author, text, media, like and nesting fields, including
 * a parent of the same type. Most accessors return stored values, but four getters derive their
 * result: the id falls back to replyId, the comment type can come from isCommentOrReply, the news
 * id falls back to originalId, and the title loses its paragraph tags and everything from the
 * first image tag on. Setters store values unchanged, so these fallbacks apply only on read.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoCommentBean {
  /**
   * Raw id; read it through getCommenId, which treats null, empty and "0" as absent.
   */
  @SerializedName("commenId")
  private String commenId;
  @SerializedName("content")
  private String content;
  @SerializedName("commentType")
  private int commentType;
  @SerializedName("createdDate")
  private String createdDate;
  @SerializedName("headImgUrl")
  private String headImgUrl;
  @SerializedName("imgUrl")
  private List<String> imgUrl;
  /**
   * These three single-image fields sit beside the imgUrl list; nothing here keeps them in step
   * with it.
   */
  @SerializedName("imgUrl1")
  private String imgUrl1;
  @SerializedName("imgUrl2")
  private String imgUrl2;
  @SerializedName("imgUrl3")
  private String imgUrl3;
  /**
   * When positive, this overrides commentType in getCommentType after being shifted down by one.
   */
  @SerializedName("isCommentOrReply")
  private int isCommentOrReply;
  /**
   * 是否点赞
   */
  @SerializedName("isLike")
  private boolean isLike;
  @SerializedName("likeCount")
  private int likeCount;
  /**
   * Filled from either the mainCommentId or the parentId JSON key.
   */
  @SerializedName(value = "mainCommentId", alternate = {"parentId"})
  private int mainCommentId;
  /**
   * 我的回复
   */
  @SerializedName("meReply")
  String meReply;
  /**
   * 媒体类型
   */
  @SerializedName("mediaType")
  private int mediaType;
  @SerializedName("newsId")
  private String newsId;
  @SerializedName("nickName")
  private String nickName;
  @SerializedName("originalId")
  private String originalId;
  /**
   * Nested comment of the same type; it may be null, and its own getters apply the same fallbacks.
   */
  @SerializedName("parent")
  private InfoCommentBean parent;
  @SerializedName("replyId")
  private String replyId;
  @SerializedName("sonNum")
  private int sonNum;
  @SerializedName("title")
  private String title;
  @SerializedName("type")
  private int type;
  @SerializedName("userId")
  private String userId;
  @SerializedName("videoCoverUrl")
  private String videoCoverUrl;
  @SerializedName("videoUrl")
  private String videoUrl;

  public String getCommenId() {
    // Example: commenId "0" or "" returns replyId, while "15" returns "15"; the result is still
    // null if replyId is unset.
    if (!TextUtils.isEmpty(commenId) && !commenId.equals("0")) {
      return commenId;
    }
    return replyId;
  }

  public int getCommentType() {
    // Example: isCommentOrReply 2 gives 1 and 1 gives 0; zero or a negative value falls back to
    // the stored commentType.
    if(isCommentOrReply>0){
      return isCommentOrReply-1;
    }
    return commentType;
  }

  public String getNewsId() {
    // An empty or null newsId falls back to originalId, which may itself be null.
    if (TextUtils.isEmpty(newsId)) {
      return getOriginalId();
    }
    return newsId;
  }

  public String getTitle() {
    // Only titles containing "<p>" are cleaned; all others, including null, are returned as
    // stored.
    if (!TextUtils.isEmpty(title) && title.contains("<p>")) {
      // replaceAll takes a regex, but "</p>" has no special characters, so it matches the tag
      // literally.
      String tempTitle = title.replace("<p>", "").replaceAll("</p>", "");
      // Example: "<p>Goal<img src=x></p>" becomes "Goal<img src=x>" and then "Goal"; any other
      // tags stay in the text.
      if (tempTitle.indexOf("<img") > -1) {
        tempTitle = tempTitle.substring(0, tempTitle.indexOf("<img"));
      }
      return tempTitle;
    }
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public String getHeadImgUrl() {
    return headImgUrl;
  }

  public List<String> getImgUrl() {
    return imgUrl;
  }

  public String getImgUrl1() {
    return imgUrl1;
  }

  public String getImgUrl2() {
    return imgUrl2;
  }

  public String getImgUrl3() {
    return imgUrl3;
  }

  /**
   * Raw value, without the minus-one shift that getCommentType applies.
   */
  public int getIsCommentOrReply() {
    return isCommentOrReply;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public int getMainCommentId() {
    return mainCommentId;
  }

  public String getMeReply() {
    return meReply;
  }

  public int getMediaType() {
    return mediaType;
  }

  public String getNickName() {
    return nickName;
  }

  public String getOriginalId() {
    return originalId;
  }

  public InfoCommentBean getParent() {
    return parent;
  }

  public String getReplyId() {
    return replyId;
  }

  public int getSonNum() {
    return sonNum;
  }

  public int getType() {
    return type;
  }

  public String getUserId() {
    return userId;
  }

  public String getVideoCoverUrl() {
    return videoCoverUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public boolean isIsLike() {
    return isLike;
  }

  public void setCommenId(String commenId) {
    this.commenId = commenId;
  }

  public void setCommentType(int commentType) {
    this.commentType = commentType;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }

  public void setHeadImgUrl(String headImgUrl) {
    this.headImgUrl = headImgUrl;
  }

  public void setImgUrl(List<String> imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setImgUrl1(String imgUrl1) {
    this.imgUrl1 = imgUrl1;
  }

  public void setImgUrl2(String imgUrl2) {
    this.imgUrl2 = imgUrl2;
  }

  public void setImgUrl3(String imgUrl3) {
    this.imgUrl3 = imgUrl3;
  }

  public void setIsCommentOrReply(int isCommentOrReply) {
    this.isCommentOrReply = isCommentOrReply;
  }

  public void setIsLike(boolean like) {
    isLike = like;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public void setMainCommentId(int mainCommentId) {
    this.mainCommentId = mainCommentId;
  }

  public void setMeReply(String meReply) {
    this.meReply = meReply;
  }

  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
  }

  public void setNewsId(String newsId) {
    this.newsId = newsId;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setOriginalId(String originalId) {
    this.originalId = originalId;
  }

  public void setParent(InfoCommentBean parent) {
    this.parent = parent;
  }

  public void setReplyId(String replyId) {
    this.replyId = replyId;
  }

  public void setSonNum(int sonNum) {
    this.sonNum = sonNum;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setVideoCoverUrl(String videoCoverUrl) {
    this.videoCoverUrl = videoCoverUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }
}
