/*
 * Supplies the withdrawal record request to the LoadMoreVM base class. load passes the parameter
 * map from getParams, together with the callback from getScopeCallback, to
 * WdRecordApi.requestRecords.
 */
package com.talvitia.sports.user.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.user.data.WdrawalListBean;

import java.util.HashMap;
import java.util.Map;

public class WdListPresenter extends LoadMoreVM<WdrawalListBean.WdItemBean> {
    public WdRecordApi userHttpApi;
    private Map<String, String> map = new HashMap<>();

    public WdListPresenter(@NonNull Application application) {
        super(application);
        userHttpApi = new WdRecordApi();
    }

    @Override
    protected void load() {
        Map<String, String> map = getParams();
        userHttpApi.requestRecords(map, getScopeCallback());
    }
}
