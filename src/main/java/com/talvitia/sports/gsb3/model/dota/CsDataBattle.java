package com.talvitia.sports.gsb3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One past CS game between the two teams (or a team header row): teams, map, score and the round achievements (R1/R16 pistol rounds, first to five and ten); the ...Id fields are the badge icons worked out from them, the left/right fields the sides in display order.
 */
public class CsDataBattle implements MultiItemEntity {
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
    @SerializedName("mapName")
    private String mapName;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("isWinner")
    private int isWinner;
    @SerializedName("r1")
    private int r1;
    @SerializedName("r16")
    private int r16;
    @SerializedName("win5")
    private int win5;
    @SerializedName("win10")
    private int win10;
    @SerializedName("leagueName")
    private String leagueName;
    private transient String matchTimeStr;
    private transient int r1Id;
    private transient int r16Id;
    private transient int firstFiveId;
    private transient int firstTenId;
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

    public String getMapName() {
        return mapName;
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

    public int getR1() {
        return r1;
    }

    public int getR16() {
        return r16;
    }

    public int getWin5() {
        return win5;
    }

    public int getWin10() {
        return win10;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public int getR1Id() {
        return r1Id;
    }

    public void setR1Id(int r1Id) {
        this.r1Id = r1Id;
    }

    public int getR16Id() {
        return r16Id;
    }

    public void setR16Id(int r16Id) {
        this.r16Id = r16Id;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public void setFirstFiveId(int firstFiveId) {
        this.firstFiveId = firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
    }

    public void setFirstTenId(int firstTenId) {
        this.firstTenId = firstTenId;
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
