/*
 * Handles account unregistration. getCode requests an SMS code and unregister checks the entered
 * code, both with type "6", posting Resources to codeData and unregisterData. Failures with an
 * empty message get a default string. logout clears local session state and broadcasts a
 * LogoutEvent on LiveEventBus.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.data.cache.FollowCache;
import app.user.UserApi;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.user.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ResultCallback;

import resource.Resource;

public class UnregisterVM extends BaseViewModel {
    private UserApi userHttpApi = new UserApi();
    public MutableLiveData<Resource<String>> codeData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> unregisterData = new MutableLiveData<>();


    public UnregisterVM(@NonNull Application application) {
        super(application);
    }

    public void logout() {
        // The user-info request is started but both callbacks do nothing, and logout does not wait
        // for it. The local cleanup below runs at once.
        onScopeStart(userHttpApi.getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {

            }

            @Override
            public void onFailed(int i, String s) {

            }
        }));


        // The uid is read, and its follows are dropped from FollowCache, before clearUserSession
        // runs. A uid of 0 skips the cache step.
        if (UserSession.getUid2() != 0)
            FollowCache.unfollowAll(UserSession.getUid2() + "");
        UserSession.clearUserSession();
        // Observers of "KEY_LogoutEvent" are notified only after the session has been cleared.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());

    }

    public void getCode(String phoneNumber, String region) {
        onScopeStart(userHttpApi.sendSmsCode(phoneNumber, region, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Resource<String> resource = new Resource<>();
                resource.setData(s);
                codeData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.request_failed) : errorMsg);
                codeData.setValue(resource);
            }
        }));
    }

    public void unregister(String code) {
        // Only the code check is made here, and a success string is published as it is. An empty
        // error message falls back to unregister_failed rather than request_failed.
        onScopeStart(userHttpApi.checkVerifyCode(code, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Resource<String> resource = new Resource<>();
                resource.setData(s);
                unregisterData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Resource<String> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.unregister_failed) : errorMsg);
                unregisterData.setValue(resource);
            }
        }));
    }
}
