package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One player's statistics in a league's player ranking. Rates are percentages as the server sends
 * them. The ranking table shows it as a row of DataItem cells whose type is the column index:
 * 0 KDA (with kills/deaths/assists per game), 1 matches, 2 win rate, 3 kills, 4 assists, 5 deaths,
 * 6 gold per minute, 7 damage per minute, 8 experience per minute, 9 last hits, 10 lane-phase last
 * hits, 11 jungle last hits, 12 KAST. Each game shows the columns it has.
 */
public class CompetitionPlayerRankingBean {

    @SerializedName("playerLogo")
    public String playerLogo;
    @SerializedName("playerName")
    public String playerName;
    /** 1 to 5: top/jungle/mid/ADC/support, or position one to five for DOTA. */
    @SerializedName("position")
    public int position;
    @SerializedName("kda")
    public double kda;
    @SerializedName("matchCount")
    public int matchCount;
    @SerializedName("warRate")
    public double warRate;
    @SerializedName("kpr")
    public double kpr;
    @SerializedName("apr")
    public double apr;
    @SerializedName("dpr")
    public double dpr;
    @SerializedName("gpm")
    public double gpm;
    @SerializedName("pminHarm")
    public double pminHarm;
    @SerializedName("xpm")
    public double xpm;
    @SerializedName("killSoldier")
    public double killSoldier;
    @SerializedName("pfrontKillSoldier")
    public double pfrontKillSoldier;
    @SerializedName("poppoSiteKillSoldier")
    public double poppoSiteKillSoldier;
    @SerializedName("kast")
    public double kast;

    private static final String[] TITLES = {"KDA", "比赛场次", "胜率", "击杀", "助攻", "死亡", "场均经济",
            "每分钟伤害", "场均经验", "场均击杀小兵", "场均对线期击杀小兵", "场均野区击杀小兵", "KAST"};
    private static final String[] LOL_POSITIONS = {"", "上单", "打野", "中单", "ADC", "辅助"};
    private static final String[] DOTA_POSITIONS = {"", "一号位", "二号位", "三号位", "四号位", "五号位"};

    private static final int[] DOTA_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 11};
    private static final int[] CSGO_COLUMNS = {0, 1, 2, 3, 4, 5, 12};
    private static final int[] LOL_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7, 9};
    private static final int[] KOG_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7};

    public int getPosition() {
        return position;
    }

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

    public List<DataItem> getOotaRowList() {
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
     * The row title: the player's picture (fistValue), name (secondValue) and position name
     * (thirdValue), named the LOL way or numbered the DOTA way.
     */
    public DataItem getLeftItem(boolean isLol) {
        String[] names = isLol ? LOL_POSITIONS : DOTA_POSITIONS;
        String positionName = position > 0 && position < names.length ? names[position] : "";
        DataItem item = new DataItem(-1, playerLogo, playerName);
        item.thirdValue = positionName;
        return item;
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
                return new DataItem(column, number(kda), number(kpr) + "/" + number(dpr) + "/" + number(apr));
            case 1:
                return new DataItem(column, String.valueOf(matchCount), "");
            case 2:
                return new DataItem(column, number(warRate), "");
            case 3:
                return new DataItem(column, number(kpr), "");
            case 4:
                return new DataItem(column, number(apr), "");
            case 5:
                return new DataItem(column, number(dpr), "");
            case 6:
                return new DataItem(column, number(gpm), "");
            case 7:
                return new DataItem(column, number(pminHarm), "");
            case 8:
                return new DataItem(column, number(xpm), "");
            case 9:
                return new DataItem(column, number(killSoldier), "");
            case 10:
                return new DataItem(column, number(pfrontKillSoldier), "");
            case 11:
                return new DataItem(column, number(poppoSiteKillSoldier), "");
            default:
                return new DataItem(column, number(kast), "");
        }
    }

    private static String number(double value) {
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * One table cell: its column (type) and up to three texts.
     */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;
        public String thirdValue;

        public DataItem(int type, String fistValue, String secondValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
        }
    }
}
