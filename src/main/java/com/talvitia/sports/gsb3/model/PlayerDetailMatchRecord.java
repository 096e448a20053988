/*
 * Holds one match in a player's history as an expandable node for a tree list adapter. It has two
 * constructors: Gson fills the match fields, while the three-argument constructor builds a row
 * that carries only a time, a tournament name and an item type.
 */
package com.talvitia.sports.gsb3.model;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public class PlayerDetailMatchRecord extends BaseExpandNode {
    public int itemType = 1;
    public String matchId;
    public String matchTime; //时间
    public String tournamentId; //赛事id
    public String sportId; //运动ID
    public String awayTeamName; //客队名称
    public String homeTeamName; //主队名称
    public String homeTeamId; //主队id
    public String awayTeamId; //客队id
    public String hostLogo; //主队logo
    public String awayLogo; //客队logo
    public String hostScore; //主队得分
    public String awayScore; //客队得分
    public String tournamentName;//赛事名称
    /**
     * getChildNode does not return this list, so battle rows appear under the match only if they
     * are also placed in expandNode.
     */
    public List<PlayerDetailMatchBattleInfo> matchBattleInfo;
    public List<BaseNode> expandNode;

    public PlayerDetailMatchRecord() {
    }

    public PlayerDetailMatchRecord(String matchTime, String tournamentName, int itemType) {
        this.itemType = itemType;
        this.matchTime = matchTime;
        this.tournamentName = tournamentName;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns whatever expandNode holds, which may be null, and the adapter uses it as this
        // node's children when expanded.
        return expandNode;
    }
}
