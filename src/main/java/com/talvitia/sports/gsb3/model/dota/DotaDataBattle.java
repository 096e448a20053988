package com.talvitia.sports.gsb3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One past Dota/LoL game between the two teams (or a team header row, item type AppState.defaultState): teams, score, duration and the achievements of the host side; the ...Id fields are the badge icons worked out from them, the left/right fields the sides in display order.
 */
public class DotaDataBattle implements MultiItemEntity {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("hostTeamId")
    private String hostTeamId;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("awayScore")
    private String awayScore;
    @SerializedName("homeTeamScore")
    private String homeTeamScore;
    @SerializedName("awayTeamScore")
    private String awayTeamScore;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("isWinner")
    private int isWinner;
    @SerializedName("isFirstBlood")
    private int isFirstBlood;
    @SerializedName("isFiveKills")
    private int isFiveKills;
    @SerializedName("isTenKills")
    private int isTenKills;
    @SerializedName("isFirstTower")
    private int isFirstTower;
    @SerializedName("isFirstDragon")
    private int isFirstDragon;
    @SerializedName("isFirstNashor")
    private int isFirstNashor;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("hostFlag")
    private boolean hostFlag;
    private transient String matchTimeStr;
    private transient String durationStr;
    private transient int firstBloodId;
    private transient int fiveKillId;
    private transient int tenKillId;
    private transient int firstTowerId;
    private transient int smallDragonId;
    private transient int bigDragonId;
    private transient int bgColor;
    private transient String leftName;
    private transient String leftLogo;
    private transient String leftScore;
    private transient String rightName;
    private transient String rightLogo;
    private transient String rightScore;
    private transient int itemType;

    public String getMatchId() {
        return matchId;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public int getIsFirstBlood() {
        return isFirstBlood;
    }

    public int getIsFiveKills() {
        return isFiveKills;
    }

    public int getIsTenKills() {
        return isTenKills;
    }

    public int getIsFirstTower() {
        return isFirstTower;
    }

    public int getIsFirstDragon() {
        return isFirstDragon;
    }

    public int getIsFirstNashor() {
        return isFirstNashor;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public void setFirstBloodId(int firstBloodId) {
        this.firstBloodId = firstBloodId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public void setFiveKillId(int fiveKillId) {
        this.fiveKillId = fiveKillId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public void setTenKillId(int tenKillId) {
        this.tenKillId = tenKillId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public void setFirstTowerId(int firstTowerId) {
        this.firstTowerId = firstTowerId;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public void setSmallDragonId(int smallDragonId) {
        this.smallDragonId = smallDragonId;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public void setBigDragonId(int bigDragonId) {
        this.bigDragonId = bigDragonId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public String getRightScore() {
        return rightScore;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
