/*
 * Loads paged consumption records for a list. load takes the request map from getParams, adds an
 * isAll flag and sends the consumption-list request with the inherited scope callback.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.MaterialData;

import java.util.Map;

import app.prophecy.api.ProphecyApi;

public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {
    protected ProphecyApi httpApi = new ProphecyApi();
    private String userId;


    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // The flag is written on every load call, so each page request carries isAll=1.
        params.put("isAll","1");
        onScopeStart(httpApi.getSpaceConsumptionList(params, getScopeCallback()));
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }
}
