/*
 * Gson-mapped set of four MatchLibInfoSeasonTeamStatItem entries read from the keys attack,
 * defend, draw and wRate. Each getter returns its field directly, so an entry whose key is absent
 * comes back as null.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibInfoSeasonTeamStat {
  @SerializedName("attack")
  private MatchLibInfoSeasonTeamStatItem attack;
  @SerializedName("defend")
  private MatchLibInfoSeasonTeamStatItem defend;
  @SerializedName("draw")
  private MatchLibInfoSeasonTeamStatItem draw;
  /**
   * The JSON key is fixed by the annotation, so renaming this field or its getWRate and setWRate
   * accessors leaves decoding unchanged.
   */
  @SerializedName("wRate")
  private MatchLibInfoSeasonTeamStatItem wRate;

  public MatchLibInfoSeasonTeamStat() {
  }

  public MatchLibInfoSeasonTeamStatItem getAttack() {
    return this.attack;
  }

  public MatchLibInfoSeasonTeamStatItem getDefend() {
    return this.defend;
  }

  public MatchLibInfoSeasonTeamStatItem getDraw() {
    return this.draw;
  }

  public MatchLibInfoSeasonTeamStatItem getWRate() {
    return this.wRate;
  }

  public void setAttack(MatchLibInfoSeasonTeamStatItem attack) {
    this.attack = attack;
  }

  public void setDefend(MatchLibInfoSeasonTeamStatItem defend) {
    this.defend = defend;
  }

  public void setDraw(MatchLibInfoSeasonTeamStatItem draw) {
    this.draw = draw;
  }

  public void setWRate(MatchLibInfoSeasonTeamStatItem wRate) {
    this.wRate = wRate;
  }
}
