/*
 * Holds one match of a promotion bracket as read from JSON by Gson, with each private field bound
 * to the key in its @SerializedName annotation and exposed through plain getters and setters. Two
 * teams are described side by side (id, name, logo, score, a per-game score list and a comefrom
 * value), along with round and line ordering, status and winner. Entries sort by lineOrder through
 * compareTo, and the public top and bottom fields link an entry to two other entries, which
 * toString walks into.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FootballPromotionEntity implements Serializable, Comparable<FootballPromotionEntity> {

	/**
	 * When a JSON key is absent, Gson leaves the matching field at its Java default, so int fields
	 * read 0 and String or List fields read null; none of the getters below substitute a value.
	 */
	@SerializedName("beginTime")
	private String beginTime;
	@SerializedName("id")
	private int id;
	@SerializedName("lineOrder")
	private int lineOrder;
	/**
	 * matchIds is kept as a single string exactly as received; nothing in this class splits or
	 * parses it.
	 */
	@SerializedName("matchIds")
	private String matchIds;
	@SerializedName("parentId")
	private int parentId;
	@SerializedName("promotionId")
	private int promotionId;
	@SerializedName("roundDescript")
	private String roundDescript;
	@SerializedName("roundOrder")
	private int roundOrder;
	@SerializedName("status")
	private int status;
	/**
	 * The score lists are stored and returned by reference, so a caller that modifies the list
	 * returned by getTeam1BoScore or getTeam2BoScore changes this entity's data.
	 */
	@SerializedName("team1BoScore")
	private List<Integer> team1BoScore;
	@SerializedName("team1Comefrom")
	private int team1Comefrom;
	@SerializedName("team1Id")
	private int team1Id;
	@SerializedName("team1Logo")
	private String team1Logo;
	@SerializedName("team1Name")
	private String team1Name;
	@SerializedName("team1Score")
	private int team1Score;
	@SerializedName("team2BoScore")
	private List<Integer> team2BoScore;
	@SerializedName("team2Comefrom")
	private int team2Comefrom;
	@SerializedName("team2Id")
	private int team2Id;
	@SerializedName("team2Logo")
	private String team2Logo;
	@SerializedName("team2Name")
	private String team2Name;
	@SerializedName("team2Score")
	private int team2Score;
	@SerializedName("winner")
	private int winner;
	@SerializedName("promotionMode")
	private String promotionMode;

	public FootballPromotionEntity top;
	public FootballPromotionEntity bottom;


	/**
	 * Orders entries by ascending lineOrder through subtraction: lineOrder 3 against 5 returns -2,
	 * so Collections.sort places the entry with 3 first. Equal lineOrder returns 0, and a stable
	 * sort keeps both entries in their existing relative order.
	 */
	@Override
	public int compareTo(final FootballPromotionEntity entity) {
		return getLineOrder() - entity.getLineOrder();
	}

	public String getBeginTime() {
		return beginTime;
	}

	public int getId() {
		return id;
	}

	public int getLineOrder() {
		return lineOrder;
	}

	public String getMatchIds() {
		return matchIds;
	}

	public int getParentId() {
		return parentId;
	}

	public int getPromotionId() {
		return promotionId;
	}

	public String getPromotionMode() {
		return promotionMode;
	}

	public String getRoundDescript() {
		return roundDescript;
	}

	public int getRoundOrder() {
		return roundOrder;
	}

	public int getStatus() {
		return status;
	}

	public List<Integer> getTeam1BoScore() {
		return team1BoScore;
	}

	public int getTeam1Comefrom() {
		return team1Comefrom;
	}

	public int getTeam1Id() {
		return team1Id;
	}

	public String getTeam1Logo() {
		return team1Logo;
	}

	public String getTeam1Name() {
		return team1Name;
	}

	public int getTeam1Score() {
		return team1Score;
	}

	public List<Integer> getTeam2BoScore() {
		return team2BoScore;
	}

	public int getTeam2Comefrom() {
		return team2Comefrom;
	}

	public int getTeam2Id() {
		return team2Id;
	}

	public String getTeam2Logo() {
		return team2Logo;
	}

	public String getTeam2Name() {
		return team2Name;
	}

	public int getTeam2Score() {
		return team2Score;
	}

	public int getWinner() {
		return winner;
	}

	public void setBeginTime(final String beginTime) {
		this.beginTime = beginTime;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setLineOrder(final int lineOrder) {
		this.lineOrder = lineOrder;
	}

	public void setMatchIds(final String matchIds) {
		this.matchIds = matchIds;
	}

	public void setParentId(final int parentId) {
		this.parentId = parentId;
	}

	public void setPromotionId(final int promotionId) {
		this.promotionId = promotionId;
	}

	public void setPromotionMode(final String promotionMode) {
		this.promotionMode = promotionMode;
	}

	public void setRoundDescript(final String roundDescript) {
		this.roundDescript = roundDescript;
	}

	public void setRoundOrder(final int roundOrder) {
		this.roundOrder = roundOrder;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setTeam1BoScore(final List<Integer> team1BoScore) {
		this.team1BoScore = team1BoScore;
	}

	public void setTeam1Comefrom(final int team1Comefrom) {
		this.team1Comefrom = team1Comefrom;
	}

	public void setTeam1Id(final int team1Id) {
		this.team1Id = team1Id;
	}

	public void setTeam1Logo(final String team1Logo) {
		this.team1Logo = team1Logo;
	}

	public void setTeam1Name(final String team1Name) {
		this.team1Name = team1Name;
	}

	public void setTeam1Score(final int team1Score) {
		this.team1Score = team1Score;
	}

	public void setTeam2BoScore(final List<Integer> team2BoScore) {
		this.team2BoScore = team2BoScore;
	}

	public void setTeam2Comefrom(final int team2Comefrom) {
		this.team2Comefrom = team2Comefrom;
	}

	public void setTeam2Id(final int team2Id) {
		this.team2Id = team2Id;
	}

	public void setTeam2Logo(final String team2Logo) {
		this.team2Logo = team2Logo;
	}

	public void setTeam2Name(final String team2Name) {
		this.team2Name = team2Name;
	}

	public void setTeam2Score(final int team2Score) {
		this.team2Score = team2Score;
	}

	public void setWinner(final int winner) {
		this.winner = winner;
	}

	/**
	 * top and bottom are printed first, each through its own toString, so the output nests the
	 * linked entries in full before this entry's own fields.
	 */
	@Override
	public String toString() {
		return "FootballPromotionEntity{" +
				"top=" + top +
				", bottom=" + bottom +
				", beginTime='" + beginTime + '\'' +
				", id=" + id +
				", lineOrder=" + lineOrder +
				", matchIds='" + matchIds + '\'' +
				", parentId=" + parentId +
				", promotionId=" + promotionId +
				", roundDescript='" + roundDescript + '\'' +
				", roundOrder=" + roundOrder +
				", status=" + status +
				", team1BoScore=" + team1BoScore +
				", team1Comefrom=" + team1Comefrom +
				", team1Id=" + team1Id +
				", team1Logo='" + team1Logo + '\'' +
				", team1Name='" + team1Name + '\'' +
				", team1Score=" + team1Score +
				", team2BoScore=" + team2BoScore +
				", team2Comefrom=" + team2Comefrom +
				", team2Id=" + team2Id +
				", team2Logo='" + team2Logo + '\'' +
				", team2Name='" + team2Name + '\'' +
				", team2Score=" + team2Score +
				", winner=" + winner +
				", promotionMode='" + promotionMode + '\'' +
				'}';
	}
}
