/*
 * Wraps a list of SeasonBean; the field stays null until assigned.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

import java.util.List;

public class SeasonData {
  public List<SeasonBean> seasons;
}
