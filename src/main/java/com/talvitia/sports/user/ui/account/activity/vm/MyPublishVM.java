/*
 * Fetches a user's PersonalInfo by id and publishes it through the userDetailInfo wrapper. A
 * success is set as data, and a failure as its code and message.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.user.UserApi;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.data.PersonalInfo;

import callback.ResultCallback;

public class MyPublishVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();

    public LiveDataWrap<PersonalInfo> userDetailInfo = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }


    public void getUserInfoDetail(long userId) {
        // The numeric id is sent as its decimal string, so 42 is sent as "42".
        httpApi.getUserDetail(String.valueOf(userId), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                userDetailInfo.setData(personalInfo);
            }

            @Override
            public void onFailed(int i, String s) {
                userDetailInfo.setError(i, s);
            }
        });
    }


}
