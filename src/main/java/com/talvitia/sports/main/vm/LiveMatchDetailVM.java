package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.MatchItemBean;

import app.api.LiveApi;

import callback.ApiCallback;

public class LiveMatchDetailVM extends BaseViewModel {

    private LiveApi liveHttpApi;
    public LiveDataWrap<Integer> matchData = new LiveDataWrap<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
    }

    public void loadMatchInfo(String id) {
        ApiCallback<MatchItemBean> callback = new ApiCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean result) {
                // Only the match's sport id is published, as an Integer. The rest of the
                // MatchItemBean is not kept. An empty body is published as an error, since the
                // observer reads the data as a sport id.
                if (result == null) {
                    matchData.setError(-1, "");
                    return;
                }
                matchData.setData(Integer.valueOf(result.getSportId()));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure is published on matchData with the server's code and message.
                matchData.setError(code, msg);
            }
        };
        onScopeStart(liveHttpApi.getMatchDetail(id, callback));
    }
}
