/*
 * Public-field counterpart of ClubTeamSeasonIdBean, holding the same three strings.
 */
package com.talvitia.sports.gsb1.ui.profile.data;

public class SeasonIdFromTeamId {
  public String seasonId;
  public String teamId;
  public String type;
}
