package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;

/**
 * One rune of a player in a Dota/LoL game: icon and names.
 */
public class PlayerRune {
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("cnNameRune")
    private String cnNameRune;
    @SerializedName("enNameRune")
    private String enNameRune;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCnNameRune() {
        return cnNameRune;
    }

    public String getEnNameRune() {
        return enNameRune;
    }
}
