/*
 * Holds match event beans keyed by integer in a map, plus an emptiness flag that callers set
 * directly; isEmpty() returns that flag and does not inspect the map.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import com.talvitia.sports.baselib.data.match.MatchEventBean;

import java.util.HashMap;

public class MatchEventListResponse {
    public boolean isEmpty = false;
    public HashMap<Integer, MatchEventBean> dataList;

    public MatchEventListResponse() {
    }

    public MatchEventListResponse(HashMap<Integer, MatchEventBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
