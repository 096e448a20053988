/*
 * Loads pages of subscription materials for one followed user through the LoadMoreVM base. Callers
 * set the user id before a load runs.
 */
package com.talvitia.sports.gsb2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb2.model.entity.MaterialData;

import java.util.Map;

import app.prophecy.api.ProphecyApi;

public class SubscribeMaterialVM extends LoadMoreVM<MaterialData> {
    private boolean isConsume;
    private String userId;
    private ProphecyApi httpApi = new ProphecyApi();

    public SubscribeMaterialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // userId comes from setUserId, so it should be set before load runs. The value passes
        // through ValueUtils.nonNullString before it is sent as focusUserId.
        params.put("focusUserId", ValueUtils.nonNullString(userId));
        // Always requests with isAll set to "1". The paging parameters come from getParams.
        params.put("isAll", "1");
        // Results go to the base class's scope callback. This request is not handed to
        // onScopeStart.
        httpApi.getSpaceSubscriptionList(params, getScopeCallback());
    }

    public void setConsume(boolean consume) {
        isConsume = consume;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
