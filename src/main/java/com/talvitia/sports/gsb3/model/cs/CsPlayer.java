package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;

/**
 * One player in the CS player comparison (rating, KPR, DPR, KAST, impact, ADR); select marks the one chosen.
 */
public class CsPlayer {
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("playerPicUrl")
    private String playerPicUrl;
    @SerializedName("rating")
    private String rating;
    @SerializedName("kpr")
    private String kpr;
    @SerializedName("dpr")
    private String dpr;
    @SerializedName("kast")
    private String kast;
    @SerializedName("impact")
    private String impact;
    @SerializedName("adr")
    private String adr;
    private transient boolean select;

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getKast() {
        return kast;
    }

    public String getImpact() {
        return impact;
    }

    public String getAdr() {
        return adr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
