/*
 * Fetches the audience contribution list for a live room and anchor and publishes it on
 * audienceListLiveData. The request is handed to onScopeStart; on success the list is posted as
 * returned, and on failure the server's code and message are posted unchanged.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.Audience;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

/**
 * 观众列表处理类
 **/
public class LiveAudienceVM extends BaseViewModel {
    private LiveApi liveHttpApi = new LiveApi();

    public LiveDataWrap<List<Audience>> audienceListLiveData = new LiveDataWrap<>();

    public LiveAudienceVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取观众贡献列表
     */
    public void getAudienceList(String liveRoomId, String anchorId) {
        onScopeStart(liveHttpApi.getRoomAudience(liveRoomId, anchorId, new ApiCallback<List<Audience>>(this) {
            @Override
            public void onSuccess(List<Audience> data) {
                audienceListLiveData.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                // Unlike the LiveBtVM requests, no fallback message is supplied here, so an empty
                // message reaches observers as it is.
                audienceListLiveData.setError(code, message);
            }
        }));
    }

}
