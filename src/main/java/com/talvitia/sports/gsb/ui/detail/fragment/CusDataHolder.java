/*
 * Contract for holding a list of CusDataBean items: refresh, add, remove, read the list, and a
 * back-event hook that returns a boolean.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import com.talvitia.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public interface CusDataHolder {
    void onDataRefresh();

    void add(CusDataBean data);

    void remove(CusDataBean data);

    List<CusDataBean> getData();

    boolean onBackEvent();
}
