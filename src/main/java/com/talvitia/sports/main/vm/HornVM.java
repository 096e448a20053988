/*
 * Pages the horn list: load requests it with the inherited paging params and hands the result to
 * the inherited scope callback, keeping no state of its own.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

public class HornVM extends LoadMoreVM<TheHornItem> {

    private LiveApi httpApi;

    public HornVM(@NonNull Application application) {
        super(application);
        httpApi = new LiveApi();
    }

    @Override
    protected void load() {
        httpApi.getHornData(getParams(), getScopeCallback());
    }
}
