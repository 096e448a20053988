package com.talvitia.sports.gsb3.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a CS map's live log. typeId is the kind of line (kill, round end, bomb ...) and is
 * also the row type of the log list; the fields give the players, sides, the winner and the score.
 */
public class CsLogData implements MultiItemEntity {
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("playerNick")
    private String playerNick;
    @SerializedName("playerSide")
    private String playerSide;
    @SerializedName("victimNick")
    private String victimNick;
    @SerializedName("assistsNick")
    private String assistsNick;
    @SerializedName("winner")
    private String winner;
    @SerializedName("ctScore")
    private int ctScore;
    @SerializedName("tscore")
    private int tscore;

    public int getTypeId() {
        return typeId;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public String getPlayerSide() {
        return playerSide;
    }

    public String getVictimNick() {
        return victimNick;
    }

    public String getAssistsNick() {
        return assistsNick;
    }

    public String getWinner() {
        return winner;
    }

    public int getCtScore() {
        return ctScore;
    }

    public int getTscore() {
        return tscore;
    }

    @Override
    public int getItemType() {
        return typeId;
    }
}
