/*
 * Pages wallet spending records for a chosen month through LoadMoreVM. setParams stores year and
 * month, and load merges them into the base paging parameters on every request.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.user.data.WallSpendData;

import java.util.HashMap;
import java.util.Map;

import app.user.UserApi;

public class SpendVM extends LoadMoreVM<WallSpendData.WallSpendListData> {

    private Map<String, String> map = new HashMap<>();
    private UserApi userHttpApi = new UserApi();

    public SpendVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        params.putAll(map);
        onScopeStart(userHttpApi.getWalletSpend(params, getScopeCallback()));
    }


    /**
     * The month is sent as given, so 3 becomes "3", not "03". Until this is called, the request
     * carries neither key.
     */
    public void setParams(int year, int month) {
        map.put("year", year + "");
        map.put("month", month + "");
    }

}
