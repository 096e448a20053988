/*
 * Holds a LiveApi and an empty live-detail wrapper. No method here sends a request or writes
 * liveData, so the wrapper carries data only if other code sets it.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

/**
 * description:直播聊天相关VM
 */
public class MobileLiveChatVM extends BaseViewModel {
    private LiveApi liveHttpApi;

    public LiveDataWrap<LiveDetailEntityV4> liveData;

    public MobileLiveChatVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
        liveData = new LiveDataWrap<>();
    }

}
