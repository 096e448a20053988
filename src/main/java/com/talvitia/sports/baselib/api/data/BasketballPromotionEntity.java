/*
 * Represents one matchup in a promotion chart, read by Gson from keys fixed with @SerializedName.
 * It holds two teams with ids, names, logos, scores, Comefrom values and per-item BoScore arrays,
 * plus round, order, status and winner fields. Three helpers turn nullable data into plain ints:
 * the two BoScore sums and getWinnerToInt, each falling back to 0 where data is missing. The
 * public top and bottom fields link this entity to two others of the same type. Nothing in this
 * class sets or reads them, so they stay null unless outside code assigns them or the JSON carries
 * those keys.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class BasketballPromotionEntity {

    /**
     * These fields have no annotation, but Gson maps non-transient fields regardless, so it reads
     * and writes them under the keys top and bottom.
     */
    public BasketballPromotionEntity top;
	public BasketballPromotionEntity bottom;
	@SerializedName("roundDescript")
	private String roundDescript;

	@SerializedName("roundOrder")
	private Integer roundOrder;
	
	@SerializedName( "team1Comefrom")
	private Integer team1Comefrom;
	
	@SerializedName("team1Id")
	private Integer team1Id;
	
	@SerializedName("team1Logo")
	private String team1Logo;
	
	@SerializedName( "team1Name")
	private String team1Name;
	
	@SerializedName("team1Score")
	private Integer team1Score;
	/**
	 * The BoScore fields are Integer arrays, so individual elements may be null as well as the
	 * whole array. The sum helpers below skip such elements.
	 */
	@SerializedName("team2BoScore")
	private Integer[] team2BoScore;
	@SerializedName("team2Comefrom")
	private Integer team2Comefrom;
	@SerializedName("team2Id")
	private Integer team2Id;
	@SerializedName("team2Logo")
	private String team2Logo;
	@SerializedName("team2Name")
	private String team2Name;
	@SerializedName("team2Score")
	private Integer team2Score;
	@SerializedName("winner")
	private Integer winner;
	@SerializedName("team1BoScore")
	private Integer[] team1BoScore;
	@SerializedName("beginTime")
	private String beginTime;
	@SerializedName("id")
	private Integer id;
	@SerializedName("lineOrder")
	private Integer lineOrder;
	@SerializedName("matchIds")
	private String matchIds;
	
	@SerializedName("parentId")
	private Integer parentId;
	// 晋级图表id
	@SerializedName("promotionId")
	private Integer promotionId;
	@SerializedName("promotionMode")
	private String promotionMode;
	@SerializedName("status")
	private Integer status;

	/**
	 * Adds up the non-null entries of team1BoScore and returns 0 when the array is null or empty.
	 * For example, [1, 0, 1] gives 2 and [null, 2] gives 2. The sum is a plain int, so totals past
	 * Integer.MAX_VALUE wrap around silently.
	 */
	public int getTeam1BoScoreNum() {

		int winNum = 0;
		if (team1BoScore != null) {
			for (Integer num : team1BoScore) {
				if (num != null) {
					winNum+= num;
				}
			}
		}

		return winNum;
	}

	/**
	 * Same summing rule as getTeam1BoScoreNum, applied to team2BoScore. The two sums are
	 * independent, and neither is compared with team1Score or team2Score.
	 */
	public int getTeam2BoScoreNum() {
		int winNum = 0;
		if (team2BoScore != null) {
			for (Integer num : team2BoScore) {
				if (num != null) {
					winNum+= num;
				}
			}
		}

		return winNum;
	}

	/**
	 * Unboxes winner, turning null into 0: a stored 2 returns 2, and a missing winner returns 0.
	 * Use it where an int is required, because calling getWinner and unboxing the result directly
	 * throws on null.
	 */
	public int getWinnerToInt() {
		return winner == null ? 0 : winner;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public Integer getId() {
		return id;
	}

	public Integer getLineOrder() {
		return lineOrder;
	}

	public String getMatchIds() {
		return matchIds;
	}

	public Integer getParentId() {
		return parentId;
	}

	public Integer getPromotionId() {
		return promotionId;
	}

	public String getPromotionMode() {
		return promotionMode;
	}

	public String getRoundDescript() {
		return roundDescript;
	}

	public Integer getRoundOrder() {
		return roundOrder;
	}

	public Integer getStatus() {
		return status;
	}
	
	/**
	 * Returns the array itself, so a caller that edits its elements changes what
	 * getTeam1BoScoreNum will sum afterwards.
	 */
	public Integer[] getTeam1BoScore() {
		return team1BoScore;
	}

	public Integer getTeam1Comefrom() {
		return team1Comefrom;
	}

	public Integer getTeam1Id() {
		return team1Id;
	}

	public String getTeam1Logo() {
		return team1Logo;
	}

	public String getTeam1Name() {
		return team1Name;
	}

	public Integer getTeam1Score() {
		return team1Score;
	}

	public Integer[] getTeam2BoScore() {
		return team2BoScore;
	}

	public Integer getTeam2Comefrom() {
		return team2Comefrom;
	}

	public Integer getTeam2Id() {
		return team2Id;
	}
	public String getTeam2Logo() {
		return team2Logo;
	}

	public String getTeam2Name() {
		return team2Name;
	}
	public Integer getTeam2Score() {
		return team2Score;
	}

	public Integer getWinner() {
		return winner;
	}

	/**
	 * Setters store values unchecked. beginTime and matchIds stay raw strings and are never parsed
	 * in this class.
	 */
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLineOrder(Integer lineOrder) {
		this.lineOrder = lineOrder;
	}

	public void setMatchIds(String matchIds) {
		this.matchIds = matchIds;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}

	public void setPromotionMode(String promotionMode) {
		this.promotionMode = promotionMode;
	}

	public void setRoundDescript(String roundDescript) {
		this.roundDescript = roundDescript;
	}

	public void setRoundOrder(Integer roundOrder) {
		this.roundOrder = roundOrder;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Stores the caller's array reference as is, so later changes the caller makes to that array
	 * show up here too.
	 */
	public void setTeam1BoScore(Integer[] team1BoScore) {
		this.team1BoScore = team1BoScore;
	}

	public void setTeam1Comefrom(Integer team1Comefrom) {
		this.team1Comefrom = team1Comefrom;
	}

	public void setTeam1Id(Integer team1Id) {
		this.team1Id = team1Id;
	}

	public void setTeam1Logo(String team1Logo) {
		this.team1Logo = team1Logo;
	}

	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}

	public void setTeam1Score(Integer team1Score) {
		this.team1Score = team1Score;
	}

	public void setTeam2BoScore(Integer[] team2BoScore) {
		this.team2BoScore = team2BoScore;
	}

	public void setTeam2Comefrom(Integer team2Comefrom) {
		this.team2Comefrom = team2Comefrom;
	}

	public void setTeam2Id(Integer team2Id) {
		this.team2Id = team2Id;
	}

	public void setTeam2Logo(String team2Logo) {
		this.team2Logo = team2Logo;
	}

	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}

	public void setTeam2Score(Integer team2Score) {
		this.team2Score = team2Score;
	}

	public void setWinner(Integer winner) {
		this.winner = winner;
	}
}
