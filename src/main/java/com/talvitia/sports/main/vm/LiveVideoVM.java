/*
 * Sends a room live-detail request for the given room, match and live ids and discards the reply.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV3;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

import callback.ApiCallback;

public class LiveVideoVM extends BaseViewModel {

    LiveApi api = new LiveApi();

    public LiveVideoVM(@NonNull Application application) {
        super(application);
    }

    public void recordPlayCount(String rid, String mid, String liveId) {
        // mid is converted with ParseUtils.parseLong before the call. Both callbacks are empty, so
        // neither success nor failure changes any state or reaches the UI.
        api.getRoomLiveDetail(rid, ParseUtils.parseLong(mid), liveId, new ApiCallback<LiveDetailEntityV3>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV3 data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
