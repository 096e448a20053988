/*
 * Fetches the register-money activities for the live input area, and only for logged-in users. The
 * outcome is wrapped in a Resource and posted to registerMoney: data on success, an error code and
 * message otherwise.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import resource.Resource;

import config.LoginChecker;

/**
 * description:直播输入相关VM
 */
public class LiveInputVM extends BaseViewModel {
    private LiveApi liveHttpApi;

    public LiveDataWrap<RegisterMoneyActivities> registerMoney;

    public LiveInputVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
        registerMoney = new LiveDataWrap<>();
    }

    public void getMoneyRegister() {
        // Guests make no request, and registerMoney keeps whatever value it had.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        liveHttpApi.getRegisterActivities(new ApiCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities data) {
                if (data != null) {
                    Resource<RegisterMoneyActivities> resource = new Resource<>();
                    resource.setData(data);
                    registerMoney.setValue(resource);
                } else {
                    // A null body becomes an error Resource with code 0 and an empty message.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<RegisterMoneyActivities> resource = new Resource<>();
                resource.setError(code, msg);
                registerMoney.setValue(resource);
            }
        });
    }
}
