/*
 * Gson-mapped holder that adds three string fields to everything it inherits from PersonalInfo;
 * each is filled from the JSON key in its annotation and read back through plain getters and
 * setters.
 */
package com.talvitia.sports.gsb1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.gsb1.data.PersonalInfo;

/**
 * 个人中心信息（用户信息+数据统计）
 */
public class MtPersonalInfo extends PersonalInfo {
  /**
   * Kept as a String, not a number, so the server's text passes through unparsed.
   */
  @SerializedName("continuousRed")
  private String continuousRed;
  @SerializedName("redNumber")
  private String redNumber;
  @SerializedName("weekResponseRate")
  private String weekResponseRate;

  public String getContinuousRed() {
    return continuousRed;
  }

  public String getRedNumber() {
    return redNumber;
  }

  public String getWeekResponseRate() {
    return weekResponseRate;
  }

  public void setContinuousRed(String continuousRed) {
    this.continuousRed = continuousRed;
  }

  public void setRedNumber(String redNumber) {
    this.redNumber = redNumber;
  }

  public void setWeekResponseRate(String weekResponseRate) {
    this.weekResponseRate = weekResponseRate;
  }
}
