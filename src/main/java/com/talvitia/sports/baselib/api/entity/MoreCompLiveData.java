/*
 * Pairs a list of CusDataBean entries with an isRefresh flag; the getters return both unchanged,
 * so an unset list reads null.
 */
package com.talvitia.sports.baselib.api.entity;

import java.util.List;

public class MoreCompLiveData {

    private boolean isRefresh;
    private List<CusDataBean> list;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public List<CusDataBean> getList() {
        return list;
    }

    public void setList(List<CusDataBean> list) {
        this.list = list;
    }


}
