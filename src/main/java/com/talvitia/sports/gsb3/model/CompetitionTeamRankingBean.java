package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One team's statistics in a league's team ranking. Rates are percentages as the server sends
 * them. The ranking table shows it as a row of DataItem cells whose type is the column index:
 * 0 matches, 1 KDA (with kills/deaths/assists per game), 2 win rate, 3 first blood rate, 4 first
 * tower rate, 5 five-kill rate, 6 ten-kill rate, 7 average game time (millis), 8 towers per game,
 * 9 barracks per game, 10 five-kill win rate, 11 ten-kill win rate, 12 dragon control rate,
 * 13 barons per game, 14 baron control rate. Each game shows the columns it has.
 */
public class CompetitionTeamRankingBean {

    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("matchCount")
    public int matchCount;
    @SerializedName("kda")
    public double kda;
    @SerializedName("pkill")
    public double pkill;
    @SerializedName("pdeath")
    public double pdeath;
    @SerializedName("passist")
    public double passist;
    @SerializedName("adWR")
    public double adWR;
    @SerializedName("firstBloodRate")
    public double firstBloodRate;
    @SerializedName("firstTowerRate")
    public double firstTowerRate;
    @SerializedName("fiveKillRate")
    public double fiveKillRate;
    @SerializedName("tenKillRate")
    public double tenKillRate;
    @SerializedName("ptime")
    public double ptime;
    @SerializedName("ptowers")
    public double ptowers;
    @SerializedName("pbreakLine")
    public double pbreakLine;
    @SerializedName("adWRFive")
    public double adWRFive;
    @SerializedName("adWRTen")
    public double adWRTen;
    @SerializedName("drakesControlRate")
    public double drakesControlRate;
    @SerializedName("pnashors")
    public double pnashors;
    @SerializedName("nashorsControlRate")
    public double nashorsControlRate;

    private static final String[] TITLES = {"比赛场次", "KDA", "胜率", "一血率", "一塔率", "五杀率", "十杀率",
            "场均时长", "场均推塔", "场均破路", "五杀胜率", "十杀胜率", "小龙控制率", "场均大龙", "大龙控制率"};

    private static final int[] DOTA_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private static final int[] CSGO_COLUMNS = {0, 1, 2, 3};
    private static final int[] LOL_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    private static final int[] KOG_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    public static List<DataItem> getDotaTitleList() {
        return titles(DOTA_COLUMNS);
    }

    public static List<DataItem> getCsgoTitleList() {
        return titles(CSGO_COLUMNS);
    }

    public static List<DataItem> getLolTitleList() {
        return titles(LOL_COLUMNS);
    }

    public static List<DataItem> getKogTitleList() {
        return titles(KOG_COLUMNS);
    }

    public List<DataItem> getDotaRowList() {
        return row(DOTA_COLUMNS);
    }

    public List<DataItem> getCsgoRowList() {
        return row(CSGO_COLUMNS);
    }

    public List<DataItem> getLolRowList() {
        return row(LOL_COLUMNS);
    }

    public List<DataItem> getKogRowList() {
        return row(KOG_COLUMNS);
    }

    /**
     * The row title: the team's logo (fistValue) and name (secondValue).
     */
    public DataItem getLeftItem() {
        return new DataItem(-1, teamLogo, teamName);
    }

    private static List<DataItem> titles(int[] columns) {
        List<DataItem> list = new ArrayList<>();
        for (int i : columns) {
            list.add(new DataItem(i, TITLES[i], ""));
        }
        return list;
    }

    private List<DataItem> row(int[] columns) {
        List<DataItem> list = new ArrayList<>();
        for (int i : columns) {
            list.add(cell(i));
        }
        return list;
    }

    private DataItem cell(int column) {
        switch (column) {
            case 0:
                return new DataItem(column, String.valueOf(matchCount), "");
            case 1:
                return new DataItem(column, number(kda), number(pkill) + "/" + number(pdeath) + "/" + number(passist));
            case 2:
                return new DataItem(column, number(adWR), "");
            case 3:
                return new DataItem(column, number(firstBloodRate), "");
            case 4:
                return new DataItem(column, number(firstTowerRate), "");
            case 5:
                return new DataItem(column, number(fiveKillRate), "");
            case 6:
                return new DataItem(column, number(tenKillRate), "");
            case 7:
                return new DataItem(column, String.valueOf((long) ptime), "");
            case 8:
                return new DataItem(column, number(ptowers), "");
            case 9:
                return new DataItem(column, number(pbreakLine), "");
            case 10:
                return new DataItem(column, number(adWRFive), "");
            case 11:
                return new DataItem(column, number(adWRTen), "");
            case 12:
                return new DataItem(column, number(drakesControlRate), "");
            case 13:
                return new DataItem(column, number(pnashors), "");
            default:
                return new DataItem(column, number(nashorsControlRate), "");
        }
    }

    private static String number(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * One table cell: its column (type) and up to two texts.
     */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;

        public DataItem(int type, String fistValue, String secondValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
        }
    }
}
