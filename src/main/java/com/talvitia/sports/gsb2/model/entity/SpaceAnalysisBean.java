package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An expert's record over a period (the analysis tab of his tips page): hit rate (wRate) and
 * return rate with their ranks, the red streak and its rank, wins/draws/losses, and the same
 * rates by day (trends), by league, by odds range and by play type. Rates and counts come as
 * text.
 */
public class SpaceAnalysisBean {

    @SerializedName("wRate")
    private String wRate;
    @SerializedName("winRank")
    private String winRank;
    @SerializedName("responseRate")
    private String responseRate;
    @SerializedName("responseRank")
    private String responseRank;
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("maxStreakRank")
    private String maxStreakRank;
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("drawCount")
    private String drawCount;
    @SerializedName("lostCount")
    private String lostCount;
    @SerializedName("trendStatistics")
    private List<TrendStatistics> trendStatistics;
    @SerializedName("matchWRateStatistics")
    private List<MatchStatistics> matchWRateStatistics;
    @SerializedName("matchResponseRateStatistics")
    private List<MatchStatistics> matchResponseRateStatistics;
    @SerializedName("odsStatistics")
    private List<OdsDistributions> odsStatistics;
    @SerializedName("playStatistics")
    private List<PlayStatistics> playStatistics;

    public String getWRate() {
        return wRate;
    }

    public String getWinRank() {
        return winRank;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getLostCount() {
        return lostCount;
    }

    public List<TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    public List<MatchStatistics> getMatchWRateStatistics() {
        return matchWRateStatistics;
    }

    public List<MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    public List<OdsDistributions> getOdsStatistics() {
        return odsStatistics;
    }

    public List<PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    /** The rates of one day. */
    public static class TrendStatistics {
        @SerializedName("date")
        private String date;
        @SerializedName("wRate")
        private String wRate;
        @SerializedName("responseRate")
        private String responseRate;

        public String getDate() {
            return date;
        }

        public String getWRate() {
            return wRate;
        }

        public String getResponseRate() {
            return responseRate;
        }
    }

    /** The hit rate or return rate in one league, over count tips. */
    public static class MatchStatistics {
        @SerializedName("name")
        private String name;
        @SerializedName("wRate")
        private String wRate;
        @SerializedName("responseRate")
        private String responseRate;
        @SerializedName("count")
        private String count;

        public String getName() {
            return name;
        }

        public String getWRate() {
            return wRate;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getCount() {
            return count;
        }
    }

    /** The rates in one odds range (name), over count tips. */
    public static class OdsDistributions {
        @SerializedName("name")
        private String name;
        @SerializedName("wRate")
        private String wRate;
        @SerializedName("responseRate")
        private String responseRate;
        @SerializedName("count")
        private String count;

        public String getName() {
            return name;
        }

        public String getWRate() {
            return wRate;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getCount() {
            return count;
        }
    }

    /** The rates in one play type, over count tips. */
    public static class PlayStatistics {
        @SerializedName("playType")
        private int playType;
        @SerializedName("wRate")
        private String wRate;
        @SerializedName("responseRate")
        private String responseRate;
        @SerializedName("count")
        private String count;

        public int getPlayType() {
            return playType;
        }

        public String getWRate() {
            return wRate;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getCount() {
            return count;
        }
    }
}
