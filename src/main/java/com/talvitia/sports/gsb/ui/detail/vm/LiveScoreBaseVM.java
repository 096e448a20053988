/*
 * Fetches the detail of one match by numeric id and exposes it through the LiveDataWrap field
 * data. Success stores the item, and failure stores the code and message.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.data.MatchItemBean;

import callback.ApiCallback;

public class LiveScoreBaseVM extends BaseViewModel {

    private MatchApi api = new MatchApi();
    public LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();

    public LiveScoreBaseVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchInfo(int matchId) {
        api.fetchMatchItemDetail(matchId, new ApiCallback<MatchItemBean>(this) {

            @Override
            public void onSuccess(MatchItemBean datas) {
                data.setData(datas);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Unlike the index view models, the server message is passed on unchanged, even
                // when it is empty.
                data.setError(code, msg);
            }
        });

    }
}
