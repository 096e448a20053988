package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A team's past matches by league with the totals (matches, wins, draws, losses).
 */
public class DotaDataMatchRes {
    @SerializedName("matchCount")
    private String matchCount;
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("drawCount")
    private String drawCount;
    @SerializedName("failCount")
    private String failCount;
    @SerializedName("tournamentNmVoList")
    private List<TournamentNmVoListDTO> tournamentNmVoList;

    public String getMatchCount() {
        return matchCount;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public List<TournamentNmVoListDTO> getTournamentNmVoList() {
        return tournamentNmVoList;
    }
}
