/*
 * Holds match odds beans keyed by integer in a map, plus an emptiness flag that callers set
 * directly; isEmpty() returns that flag and does not inspect the map.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;

import java.util.HashMap;

public class MatchListOdsResponse {
    public boolean isEmpty = false;
    public HashMap<Integer, MatchOdsBean> dataList;

    public MatchListOdsResponse() {
    }

    public MatchListOdsResponse(HashMap<Integer, MatchOdsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
