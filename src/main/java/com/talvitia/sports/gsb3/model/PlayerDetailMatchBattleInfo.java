/*
 * Holds one player's line in a single battle, as a leaf node in a tree-structured list adapter.
 * Because getChildNode returns null, this node never expands.
 */
package com.talvitia.sports.gsb3.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseNode;

public class PlayerDetailMatchBattleInfo extends BaseNode {
    public String statKill;
    public String statDeath;
    public String statAssists;
    public String statLevel;
    public String avg;
    public String matchId;
    public String rating;
    public String battleId;
    public String heroId;
    public String heroName;
    public String heroImg;
    /**
     * Binds the JSON key "kill" into kpr, and "death" below into dpr. Renaming either key breaks
     * the binding without any error.
     */
    @SerializedName("kill")
    public String kpr;
    @SerializedName("death")
    public String dpr;
    public String adr;
    public String kd;
    public String kda;
    /**
     * A missing key in the JSON leaves this false.
     */
    public boolean win;
    public int matchType;
    public List<String> equipmentImgList;
    public String summonerSpellsOne;
    public String summonerSpellsTwo;
    public String summonerSpellsOneImg;
    public String summonerSpellsTwoImg;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
