/*
 * Holds match extension entities keyed by integer in a map, plus an emptiness flag that callers
 * set directly; isEmpty() returns that flag and does not inspect the map.
 */
package com.talvitia.sports.gsb.ui.score.bean;

import com.talvitia.sports.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

public class MatchListExtendsResponse {
    public boolean isEmpty = false;
    public HashMap<Integer, MatchExtendsEntity> dataList;

    public MatchListExtendsResponse() {
    }

    public MatchListExtendsResponse(HashMap<Integer, MatchExtendsEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
