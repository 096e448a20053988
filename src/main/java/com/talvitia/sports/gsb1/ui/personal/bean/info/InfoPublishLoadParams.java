/*
 * Holder for a user id, media type and review status, all strings and all set together by the
 * constructor, which Gson maps under the annotated keys.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoPublishLoadParams {
  /**
   * 媒体类型
   */
  @SerializedName("mediaType")
  private String mediaType;
  @SerializedName("reviewStatus")
  private String reviewStatus;
  @SerializedName("userId")
  private String userId;

  /**
   * Arguments run userId, mediaType, reviewStatus, which differs from the field order; swapping
   * these same-typed strings still compiles but stores the wrong values.
   */
  public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
    this.userId = userId;
    this.mediaType = mediaType;
    this.reviewStatus = reviewStatus;
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getReviewStatus() {
    return reviewStatus;
  }

  public String getUserId() {
    return userId;
  }

  public void setMediaType(String mediaType) {
    this.mediaType = mediaType;
  }

  public void setReviewStatus(String reviewStatus) {
    this.reviewStatus = reviewStatus;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
