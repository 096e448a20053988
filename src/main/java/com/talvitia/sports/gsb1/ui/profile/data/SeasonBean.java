/*
 * Public-field holder pairing a season id string with a season name.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

public class SeasonBean {
  public String seasonId;
  public String seasonName;
}
