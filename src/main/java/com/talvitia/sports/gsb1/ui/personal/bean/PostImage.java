/*
 * Gson-mapped pair of an image URL and a newsId, both strings; the fields are package-private, so
 * same-package code can also reach them directly.
 */
package com.talvitia.sports.gsb1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;

public class PostImage {
  @SerializedName("imgUrl")
  String imgUrl;
  @SerializedName("newsId")
  String newsId;

  public String getImgUrl() {
    return imgUrl;
  }

  public String getNewsId() {
    return newsId;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setNewsId(String newsId) {
    this.newsId = newsId;
  }
}
