/*
 * Page of InfoNews results that also carries an updateNum count from the JSON and a public
 * pageNum.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.info;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb1.data.InfoNews;

public class InfoNewsList extends ResponseListBean<InfoNews> {
  /** The number of the page this reply holds. */
  public int pageNum;

  /**
   * Unlike the public pageNum, which Gson maps by field name, this count is private and reached
   * through the accessors.
   */
  @SerializedName("updateNum")
  private int updateNum;

  public int getUpdateNum() {
    return updateNum;
  }

  public void setUpdateNum(int updateNum) {
    this.updateNum = updateNum;
  }
}
