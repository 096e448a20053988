/*
 * Serializable holder of ranking-rule text and league settings, all set at once by the
 * seven-argument constructor in the order the fields are declared; the fields are public and can
 * be changed directly afterwards.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class IntegralAppendInfo implements Serializable {

	public IntegralAppendInfo(String cnRankingRule,
							  String descAbout, String enRankingRule,
							  String gameMode,
							  int isCountry,
							  int leagueType,
							  int type) {

		this.cnRankingRule = cnRankingRule;
		this.descAbout = descAbout;
		this.enRankingRule = enRankingRule;
		this.gameMode = gameMode;
		this.isCountry = isCountry;
		this.leagueType = leagueType;
		this.type = type;
	}

	public String cnRankingRule;
	public String descAbout;
	public String enRankingRule;
	public String gameMode;
	public int isCountry;
	public int leagueType;
	public int type;
}
