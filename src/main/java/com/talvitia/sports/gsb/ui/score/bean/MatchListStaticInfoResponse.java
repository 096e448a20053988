/*
 * Holds static match info entities keyed by integer in a map, plus an emptiness flag that callers
 * set directly; isEmpty() returns that flag and does not look at the map at all.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;

public class MatchListStaticInfoResponse {
    public boolean isEmpty = false;
    public HashMap<Integer, MatchStaticInfoEntity> dataList;

    public MatchListStaticInfoResponse() {
    }

    public MatchListStaticInfoResponse(HashMap<Integer, MatchStaticInfoEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
