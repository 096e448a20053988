package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Both teams' players for the CS player comparison.
 */
public class CsPlayerRes {
    @SerializedName("hostPlayers")
    private List<CsPlayer> hostPlayers;
    @SerializedName("awayPlayers")
    private List<CsPlayer> awayPlayers;

    public List<CsPlayer> getHostPlayers() {
        return hostPlayers;
    }

    public List<CsPlayer> getAwayPlayers() {
        return awayPlayers;
    }
}
