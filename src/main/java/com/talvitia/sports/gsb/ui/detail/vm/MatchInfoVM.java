/*
 * Loads the tip list for one match and publishes it, or the request's error code and message,
 * through the public tipsList wrapper.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.MatchTipsBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.List;

public class MatchInfoVM extends BaseViewModel {
    MatchApi httpApi = new MatchApi();
    public LiveDataWrap<List<MatchTipsBean>> tipsList = new LiveDataWrap<>();
    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Each call starts a new request; tipsList holds whichever result arrives last, and a failure
     * carries the callback's code and message.
     */
    public void getMatchTipsList(int matchId) {
        httpApi.fetchMatchTips(matchId, new ApiCallback<List<MatchTipsBean>>(this) {
            @Override
            public void onSuccess(List<MatchTipsBean> data) {
                tipsList.setData(data);
            }
            @Override
            public void onFailed(int code, String message) {
                tipsList.setError(code, message);
            }
        });
    }
}
