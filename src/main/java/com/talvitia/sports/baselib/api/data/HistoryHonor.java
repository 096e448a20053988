/*
 * Plain Gson model for one honour entry: a times count for one tournament (id, name, logo) and the
 * years as a single string. Each field is bound to the JSON key named in its annotation; absent
 * keys leave times and tournamentId at 0 and the strings null, and the getters return them
 * unchanged.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class HistoryHonor {
	@SerializedName("times")
	private int times;
	@SerializedName("tournamentId")
	private int tournamentId;
	@SerializedName("tournamentLogo")
	private String tournamentLogo;
	@SerializedName("tournamentName")
	private String tournamentName;
	@SerializedName("years")
	private String years;

	public int getTimes() {
		return times;
	}

	public int getTournamentId() {
		return tournamentId;
	}

	public String getTournamentLogo() {
		return tournamentLogo;
	}

	public String getTournamentName() {
		return tournamentName;
	}

	public String getYears() {
		return years;
	}

	public void setTimes(final int times) {
		this.times = times;
	}

	public void setTournamentId(final int tournamentId) {
		this.tournamentId = tournamentId;
	}

	public void setTournamentLogo(final String tournamentLogo) {
		this.tournamentLogo = tournamentLogo;
	}

	public void setTournamentName(final String tournamentName) {
		this.tournamentName = tournamentName;
	}

	public void setYears(final String years) {
		this.years = years;
	}
}
