/*
 * Gson-mapped record of six string fields (id, lable, newsId, picUrl, referId and type) with plain
 * getters and setters and no derived values or defaults, so any key absent from the JSON reads
 * back as null.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;

public class InfoNewsLable {
  @SerializedName("id")
  private String id;
  @SerializedName("lable")
  private String lable;
  @SerializedName("newsId")
  private String newsId;
  @SerializedName("picUrl")
  private String picUrl;
  @SerializedName("referId")
  private String referId;
  /**
   * type is a String here, unlike the int type field of InfoCommentBean, so compare it as text.
   */
  @SerializedName("type")
  private String type;

  public String getId() {
    return id;
  }

  public String getLable() {
    return lable;
  }

  public String getNewsId() {
    return newsId;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public String getReferId() {
    return referId;
  }

  public String getType() {
    return type;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLable(String lable) {
    this.lable = lable;
  }

  public void setNewsId(String newsId) {
    this.newsId = newsId;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public void setReferId(String referId) {
    this.referId = referId;
  }

  public void setType(String type) {
    this.type = type;
  }
}
