/*
 * Fetches the registration-money activities for a logged-in user and posts the outcome as a
 * Resource on registerMoney: data on success, code plus message on failure.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import config.LoginChecker;

import callback.ApiCallback;

import resource.Resource;

public class LivePromotionVM extends BaseViewModel {

    private LiveApi liveHttpApi = new LiveApi();

    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();

    public LivePromotionVM(@NonNull Application application) {
        super(application);
    }

    public void getMoneyRegister() {
        // A signed-out user triggers no request and nothing is posted, so observers keep their
        // previous value.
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
                    // A null payload is reported as error code 0 with an empty message, through
                    // the same failure path as a failed request.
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
