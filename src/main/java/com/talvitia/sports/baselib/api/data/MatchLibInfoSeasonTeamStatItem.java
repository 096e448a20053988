/*
 * Gson-mapped entry that carries a stat name plus two teams, each described by an id, name, logo
 * and description under the team and secondTeam prefixes. Each getter except getName passes its
 * field through ValueUtils.nonNullString on every read. Setters store values as given, null
 * included, and the stored fields are never rewritten by the getters.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MatchLibInfoSeasonTeamStatItem {
  @SerializedName("name")
  private String name;
  @SerializedName("secondTeamDesc")
  private String secondTeamDesc;
  @SerializedName("secondTeamId")
  private String secondTeamId;
  @SerializedName("secondTeamLogo")
  private String secondTeamLogo;
  @SerializedName("secondTeamName")
  private String secondTeamName;
  @SerializedName("teamDesc")
  private String teamDesc;
  @SerializedName("teamId")
  private String teamId;
  @SerializedName("teamLogo")
  private String teamLogo;
  @SerializedName("teamName")
  private String teamName;

  public MatchLibInfoSeasonTeamStatItem() {
  }

  /**
   * The one getter without substitution: it returns the raw field, which is null when the key was
   * absent or null was set.
   */
  public String getName() {
    return this.name;
  }

  /**
   * The secondTeam getters use the same substitution as the team getters, so both teams are
   * handled alike when their data is missing.
   */
  public String getSecondTeamDesc() {
    return ValueUtils.nonNullString(this.secondTeamDesc);
  }

  public String getSecondTeamId() {
    return ValueUtils.nonNullString(this.secondTeamId);
  }

  public String getSecondTeamLogo() {
    return ValueUtils.nonNullString(this.secondTeamLogo);
  }

  public String getSecondTeamName() {
    return ValueUtils.nonNullString(this.secondTeamName);
  }

  public String getTeamDesc() {
    return ValueUtils.nonNullString(this.teamDesc);
  }

  public String getTeamId() {
    return ValueUtils.nonNullString(this.teamId);
  }

  public String getTeamLogo() {
    return ValueUtils.nonNullString(this.teamLogo);
  }

  public String getTeamName() {
    return ValueUtils.nonNullString(this.teamName);
  }

  /**
   * Stores the name as given; because getName does no substitution, passing null here makes
   * getName return null.
   */
  public void setName(String name) {
    this.name = name;
  }

  public void setSecondTeamDesc(String secondTeamDesc) {
    this.secondTeamDesc = secondTeamDesc;
  }

  public void setSecondTeamId(String secondTeamId) {
    this.secondTeamId = secondTeamId;
  }

  public void setSecondTeamLogo(String secondTeamLogo) {
    this.secondTeamLogo = secondTeamLogo;
  }

  public void setSecondTeamName(String secondTeamName) {
    this.secondTeamName = secondTeamName;
  }

  public void setTeamDesc(String teamDesc) {
    this.teamDesc = teamDesc;
  }

  public void setTeamId(String teamId) {
    this.teamId = teamId;
  }

  public void setTeamLogo(String teamLogo) {
    this.teamLogo = teamLogo;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }
}
