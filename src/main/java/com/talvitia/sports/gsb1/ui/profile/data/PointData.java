/*
 * Groups a list of PointsBean entries under a group id and name.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

import java.util.List;

public class PointData {
  public int groupId;
  public String groupName;
  public List<PointsBean> stat;
}
