package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tip in a tip list: its title, sport and play type, price and how it sells, its result once
 * its matches are over, its author and its matches. Money and counts come as text; views is a
 * number.
 */
public class MaterialData {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("title")
    private String title;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("playType")
    private String playType;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("price")
    private String price;
    @SerializedName("payType")
    private String payType;
    @SerializedName("soldCount")
    private String soldCount;
    @SerializedName("views")
    private long views;
    @SerializedName("prophecyResult")
    private String prophecyResult;
    @SerializedName("authorVo")
    private MaterialDetailAuthor authorVo;
    @SerializedName("matchList")
    private List<MaterialMatchData> matchList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getSportId() {
        return sportId;
    }

    public String getPlayType() {
        return playType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public long getViews() {
        return views;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public List<MaterialMatchData> getMatchList() {
        return matchList;
    }

    /**
     * One match of a tip in a list row: the teams, the league, matchTime in epoch milliseconds
     * as text, and the score (as text) once matchStatus is 2 (in play) or 3 (ended).
     */
    public static class MaterialMatchData {
        @SerializedName("matchId")
        private String matchId;
        @SerializedName("leagueName")
        private String leagueName;
        @SerializedName("hostTeamName")
        private String hostTeamName;
        @SerializedName("guestTeamName")
        private String guestTeamName;
        @SerializedName("matchTime")
        private String matchTime;
        @SerializedName("matchStatus")
        private int matchStatus;
        @SerializedName("hostTeamScore")
        private String hostTeamScore;
        @SerializedName("guestTeamScore")
        private String guestTeamScore;

        public String getMatchId() {
            return matchId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public String getHostTeamScore() {
            return hostTeamScore;
        }

        public String getGuestTeamScore() {
            return guestTeamScore;
        }
    }
}
