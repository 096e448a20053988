/*
 * Holds one row of a tournament's match list, used by a multi-type adapter. A match row is the
 * default type, filled by Gson. A title row is made through the three-argument constructor,
 * carrying only the time and stage name.
 */
package com.talvitia.sports.gsb3.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

/**
 * @ClassName TournamentMatchListBean 赛事详情赛事列表
 **/
public class TournamentMatchListBean implements MultiItemEntity {

    /**
     * These two values are what getItemType returns, so the adapter's layout registration must use
     * the same numbers.
     */
    public static final int ITEM_DEFAULT = 0;
    public static final int ITEM_TITLE = 1;

    public int itemType = ITEM_DEFAULT;
    public String matchTime; // 时间
    public String stageName; // 阶段名称
    public String stageId; // 阶段id
    public String awayTeamId; // 客队id
    public String awayTeamName; // 客队名称
    public String awayTeamLogo; // 客队图标
    public String awayTeamScore; // 客队得分
    public String id; // 比赛id
    public String homeTeamId; // 主队id
    public String homeTeamName; // 主队名称
    public String homeTeamLogo; // 主队图标
    public String homeTeamScore; // 主队得分
    public int hasFollow; // 是否订阅
    public int hasLive; // 是否有直播
    public int sportId; // 运动id
    /**
     * The status appears both as a string code here and as an int in status below. Gson fills each
     * from its own key, and neither is worked out from the other.
     */
    public String statusCode; // 赛事比赛状态
    public int status; // 赛事比赛状态
    public String bo; // 赛制
    public String winner; // 胜方id
    public int lmtMode; // 比赛模式
    public String isVisible;
    public String tournamentId;
    public String tournamentLogo;
    public String tournamentName;


    public TournamentMatchListBean() {
    }

    /**
     * Builds a title row. Only the time, stage name and item type are set, so every match field
     * stays null or 0.
     */
    public TournamentMatchListBean(String matchTime, String stageName, int itemType) {
        this.matchTime = matchTime;
        this.stageName = stageName;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
