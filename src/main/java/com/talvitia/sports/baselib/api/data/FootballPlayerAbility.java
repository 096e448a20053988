package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A football player's ability radar: attack, technique, tactics, defence and creativity (scores as
 * text, possibly empty), plus strengths, weaknesses and positions.
 */
public class FootballPlayerAbility {
    @SerializedName("att")
    public String att;
    @SerializedName("tec")
    public String tec;
    @SerializedName("tac")
    public String tac;
    @SerializedName("def")
    public String def;
    @SerializedName("cre")
    public String cre;
    @SerializedName("advantages")
    public String advantages;
    @SerializedName("weaknesses")
    public String weaknesses;
    @SerializedName("positions")
    public String positions;

    /**
     * The score as a number for the radar; 0 when empty or not a number.
     */
    public double getDoubleData(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The score as shown beside the radar; "-" when empty.
     */
    public String getDefaultData(String value) {
        return value == null || value.trim().isEmpty() ? "-" : value;
    }
}
