package com.talvitia.sports.gsb.ui.score.bean;

import java.util.HashMap;

/**
 * Holds period/stats beans keyed by match id. isEmpty is set separately, and dataList stays null
 * after the no-arg constructor.
 */
public class MatchListPeriodAndStatsResponse {
    public boolean isEmpty = false;
    public HashMap<Integer, MatchPeriodAndStatsBean> dataList;

    public MatchListPeriodAndStatsResponse() {
    }

    public MatchListPeriodAndStatsResponse(HashMap<Integer, MatchPeriodAndStatsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
