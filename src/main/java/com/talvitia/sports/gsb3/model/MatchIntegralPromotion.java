package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One match box of the knockout chart: the teams and scores, its place (columnNum, rowNum, sequenceType) and number, and, once laid out, its position (x, y) and the line points leading to it (form).
 */
public class MatchIntegralPromotion {
    @SerializedName("num")
    private int num;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("columnNum")
    private int columnNum;
    @SerializedName("rowNum")
    private int rowNum;
    @SerializedName("sequenceType")
    private int sequenceType;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("roundNameZh")
    private String roundNameZh;
    @SerializedName("promotionName")
    private String promotionName;
    @SerializedName("homeTeamId")
    private int homeTeamId;
    @SerializedName("awayTeamId")
    private int awayTeamId;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("homeTeamScore")
    private int homeTeamScore;
    @SerializedName("awayTeamScore")
    private int awayTeamScore;
    private transient boolean hasLine;
    private transient int x;
    private transient int y;
    private transient List<int[]> form;

    public int getNum() {
        return num;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getSequenceType() {
        return sequenceType;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRoundNameZh() {
        return roundNameZh;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public List<int[]> getForm() {
        return form;
    }

    public void setForm(List<int[]> form) {
        this.form = form;
    }
}
