package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One league of a team's past matches: id, name, logo and its matches.
 */
public class TournamentNmVoListDTO {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("matchList")
    private List<DotaDataMatch> matchList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<DotaDataMatch> getMatchList() {
        return matchList;
    }
}
