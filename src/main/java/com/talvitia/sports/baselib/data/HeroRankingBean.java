package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One hero's statistics in an e-sports league. Rates are fractions (0.52 = 52%). The ranking
 * tables show it as a row of DataItem cells whose type is the column index: 0 matches, 1 win rate,
 * 2 pick rate, 3 bans, 4 ban rate, 5 KDA, 6 first blood rate, 7 first tower rate, 8 five-kill
 * rate, 9 ten-kill rate, then in the full table 10 team-fight share, 11 KPR, 12 APR, 13 DPR.
 * King of Glory has no ten-kill column.
 */
public class HeroRankingBean {

    @SerializedName("heroLogo")
    public String heroLogo;
    @SerializedName("heroName")
    public String heroName;
    @SerializedName("matchCount")
    public int matchCount;
    @SerializedName("adWR")
    public double adWR;
    @SerializedName("useRate")
    public double useRate;
    @SerializedName("banCount")
    public int banCount;
    @SerializedName("banRate")
    public double banRate;
    @SerializedName("kda")
    public double kda;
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
    @SerializedName("kpr")
    public double kpr;
    @SerializedName("apr")
    public double apr;
    @SerializedName("dpr")
    public double dpr;

    private static final String[] TITLES = {"出场", "胜率", "使用率", "禁用", "禁用率", "总KDA", "一血率", "一塔率",
            "五杀率", "十杀率", "参团率", "KPR", "APR", "DPR"};

    /**
     * The column indexes shown for the game: all 14 in the full table, the first 10 otherwise;
     * King of Glory without the ten-kill column.
     */
    private static List<Integer> columns(boolean isKog, boolean full) {
        List<Integer> out = new ArrayList<>();
        int last = full ? TITLES.length : 10;
        for (int i = 0; i < last; i++) {
            if (isKog && i == 9) {
                continue;
            }
            out.add(i);
        }
        return out;
    }

    /**
     * The header cells, one per column.
     */
    public static List<DataItem> getTitleList(boolean isKog, boolean full) {
        List<DataItem> list = new ArrayList<>();
        for (int i : columns(isKog, full)) {
            list.add(new DataItem(i, TITLES[i], ""));
        }
        return list;
    }

    /**
     * This hero's cells, in the same columns as getTitleList with the same flags.
     */
    public List<DataItem> getRowList(boolean isKog, boolean full) {
        List<DataItem> list = new ArrayList<>();
        for (int i : columns(isKog, full)) {
            list.add(cell(i));
        }
        return list;
    }

    /**
     * The row title: the hero's picture (fistValue) and name (secondValue).
     */
    public DataItem getLeftItem() {
        return new DataItem(-1, heroLogo, heroName);
    }

    private DataItem cell(int column) {
        switch (column) {
            case 0:
                return new DataItem(column, String.valueOf(matchCount), "");
            case 1:
                return new DataItem(column, percent(adWR), "");
            case 2:
                return new DataItem(column, percent(useRate), "");
            case 3:
                return new DataItem(column, String.valueOf(banCount), "");
            case 4:
                return new DataItem(column, percent(banRate), "");
            case 5:
                return new DataItem(column, number(kda), number(kpr) + "/" + number(dpr) + "/" + number(apr));
            case 6:
                return new DataItem(column, percent(firstBloodRate), "");
            case 7:
                return new DataItem(column, percent(firstTowerRate), "");
            case 8:
                return new DataItem(column, percent(fiveKillRate), "");
            case 9:
                return new DataItem(column, percent(tenKillRate), "");
            case 10:
                return new DataItem(column, percent(ptime), "");
            case 11:
                return new DataItem(column, number(kpr), "");
            case 12:
                return new DataItem(column, number(apr), "");
            default:
                return new DataItem(column, number(dpr), "");
        }
    }

    private static String percent(double rate) {
        return String.valueOf(Math.round(rate * 100));
    }

    private static String number(double value) {
        return String.format(java.util.Locale.US, "%.1f", value);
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
