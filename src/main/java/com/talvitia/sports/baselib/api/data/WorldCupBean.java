/*
 * Gson fills this Serializable bean from the eventId, lableName, matchType and subType keys into
 * differently named fields, and isESports classifies the entry by its sportType.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorldCupBean implements Serializable {
        @SerializedName("eventId")
	private int leagueId;
        @SerializedName("lableName")
	private String leagueName;
        @SerializedName("matchType")
	private int sportType;
        @SerializedName("subType")
	private int subType;
	public int getLeagueId() {
		return leagueId;
	}
	public String getLeagueName() {
		return leagueName;
	}

	public int getSportType() {
		return sportType;
	}

	public int getSubType() {
		return subType;
	}

	/**
	 * True for every sportType except 1, 2, 3 and 5; for example 4 gives true, and so does 0, the
	 * value left when matchType is missing.
	 */
	public boolean isESports(){
		return sportType!=1
				&&sportType!=2
				&&sportType!=5
				&&sportType!=3;
	}
	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}
}
