/*
 * Loads the room detail for a chat id into liveData, using the cached user's uid when one exists.
 * The isLoading flag lets only one request run at a time, and both callbacks clear it before
 * posting.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;

/**
 * description:直播间相关VM,直播间详情
 */
public class MobileLiveVM extends BaseViewModel {
    private LiveApi liveHttpApi;

    public LiveDataWrap<LiveDetailEntityV4> liveData;

    private boolean isLoading = false;

    public MobileLiveVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
        liveData = new LiveDataWrap<>();
    }

    /**
     * 获取直播间信息
     *
     * @param chatId
     */
    public void getLiveInfo(String chatId) {
        // Calls made while a request is pending are dropped, even if they ask for a different chat
        // id.
        if (isLoading) {
            return;
        }
        isLoading = true;
        UserInfo userInfo = UserSession.getUserInfo();
        // Guests send a null user id.
        Long userId = userInfo != null ? userInfo.getUid() : null;
        liveHttpApi.refreshUserResources();
        onScopeStart(liveHttpApi.getLiveDetail(chatId, userId, "", new ApiCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                // Cleared before posting, so an observer reacting to the result can start another
                // load right away.
                isLoading = false;
                if (data != null) {
                    liveData.setData(data);
                } else {
                    // A null body is turned into an error, which onFailed shows with the default
                    // network text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoading = false;
                liveData.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            }
        }));
    }
}
