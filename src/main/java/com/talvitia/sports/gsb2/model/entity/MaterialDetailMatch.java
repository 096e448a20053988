package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One match of a tip's detail: the match as it stands (matchStatus and scores as text, matchTime
 * in epoch milliseconds as text), the odds the tip was made on and the expert's pick.
 */
public class MaterialDetailMatch implements Serializable {

    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("jcRound")
    private String jcRound;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("matchStatus")
    private String matchStatus;
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamScore")
    private String guestTeamScore;
    @SerializedName("matchOds")
    private MaterialDetailOdd matchOds;
    @SerializedName("authorOds")
    private MaterialDetailAuthorOdd authorOds;

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public MaterialDetailOdd getMatchOds() {
        return matchOds;
    }

    public MaterialDetailAuthorOdd getAuthorOds() {
        return authorOds;
    }
}
