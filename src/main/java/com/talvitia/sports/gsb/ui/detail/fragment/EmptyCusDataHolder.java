/*
 * No-op CusDataHolder: add, remove and refresh do nothing, getData returns null rather than an
 * empty list, and onBackEvent always returns false.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import com.talvitia.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public class EmptyCusDataHolder implements CusDataHolder {
    @Override
    public void onDataRefresh() {

    }

    @Override
    public void add(CusDataBean data) {

    }

    @Override
    public void remove(CusDataBean data) {

    }

    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public boolean onBackEvent() {
        return false;
    }
}
