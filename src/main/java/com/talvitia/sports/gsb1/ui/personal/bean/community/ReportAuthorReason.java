/*
 * Gson-mapped report-reason record with an id, reason, content, numeric reportType and sort, an
 * untyped entity and a CommunityPost topic. Two getters replace null with a default, so callers
 * need no null checks for those values.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.community;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.data.CommunityPost;

/**
 * 帖子举报原因
 */
public class ReportAuthorReason {
  @SerializedName("content")
  private String content;
  /**
   * Declared as Object, so Gson fills it with a generic map, list, string or number matching the
   * JSON value.
   */
  @SerializedName("entity")
  private Object entity;
  @SerializedName("id")
  private int id;
  /**
   * 举报原因
   */
  @SerializedName("reason")
  private String reason;
  @SerializedName("reportType")
  private int reportType;
  @SerializedName("sort")
  private int sort;
  @SerializedName("topic")
  private CommunityPost topic;

  public String getContent() {
    return content;
  }

  public Object getEntity() {
    return entity;
  }

  public int getId() {
    return id;
  }

  /**
   * A null reason, such as when the JSON omits the key, comes back as an empty string.
   */
  public String getReason() {
    return reason == null ? "" : reason;
  }

  public int getReportType() {
    return reportType;
  }

  public int getSort() {
    return sort;
  }

  /**
   * A missing topic yields a new CommunityPost on every call without storing it, so edits to that
   * returned object are lost; use setTopic to keep one.
   */
  public CommunityPost getTopic() {
    return topic == null ? new CommunityPost() : topic;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setEntity(Object entity) {
    this.entity = entity;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setReportType(int reportType) {
    this.reportType = reportType;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setTopic(CommunityPost topic) {
    this.topic = topic;
  }
}
