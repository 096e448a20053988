/*
 * Plain holder of three public flow settings; anchorFansCountShow starts at 0.
 */
package com.talvitia.sports1.app.entity;

public class FlowConfig {

  public int anchorFansCountShow = 0;
  // 水位上报开关（用于带宽上报）
  public boolean clientLiveSourceBandwidthReportOpen;
  // 水位上报时间
  public int clientLiveSourceBandwidthReportNaturalMinutes;


}
