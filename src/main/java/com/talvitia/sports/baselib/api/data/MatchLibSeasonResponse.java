package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchLibSeasonResponse {

    @SerializedName("seasons")
    private List<MatchLibSeason> seasons;

    public MatchLibSeasonResponse() {
    }

    public List<MatchLibSeason> getSeasons() {
        return seasons;
    }
}
