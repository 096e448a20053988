/*
 * Loads pages of material published by one user through the LoadMoreVM paging flow, filtered by
 * the play and sport types set beforehand through the setters.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.MaterialData;

import callback.ApiCallback;

import java.util.Map;

import app.prophecy.api.ProphecyApi;

public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {
    protected ProphecyApi httpApi = new ProphecyApi();
    private String userId;
    private int playType;
    private int sportType;

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    @Override protected void load() {

        Map<String, String> params = getParams();
        // A null user id goes through ValueUtils.nonNullString; the two types are sent as decimal
        // text and stay 0 until their setters are called.
        params.put("focusUserId", ValueUtils.nonNullString(userId));
        params.put("playType", playType + "");
        params.put("sportType", sportType + "");

        ApiCallback callback = getScopeCallback();
        onScopeStart(httpApi.getSpaceList(params, callback));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Like the other setters, only stores the value for the next load.
     */
    public void setSetPlayType(int setPlayType) {
        playType = setPlayType;
    }

    public void setSportType(int setSportType) {
        sportType = setSportType;
    }
}
