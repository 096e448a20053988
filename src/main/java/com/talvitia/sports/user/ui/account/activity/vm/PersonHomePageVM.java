/*
 * Backs a user's home page. It loads PersonalInfo for a given id into userInfo and runs follow or
 * unfollow requests whose results go straight to the caller's callback. Each request's Disposable
 * is handed to onScopeStart.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.user.UserApi;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb1.data.PersonalInfo;

import callback.ResultCallback;

public class PersonHomePageVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();

    public LiveDataWrap<PersonalInfo> userInfo = new LiveDataWrap<>();

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
    }

    /**
     * When followType is true this calls getAttentionStatus, and when false it calls
     * removeAttention. The raw callback receives the outcome directly, so nothing is published to
     * LiveData.
     */
    public void attentionAction(String uid, boolean followType, ResultCallback callback) {
        if (followType) {
            onScopeStart(httpApi.getAttentionStatus(uid, callback));
        } else {
            onScopeStart(httpApi.removeAttention(uid, callback));
        }
    }

    public void getUserIdentity(long userId) {
        onScopeStart(httpApi.getUserDetail(String.valueOf(userId), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                userInfo.setData(personalInfo);
            }

            @Override
            public void onFailed(int i, String s) {
                userInfo.setError(i, s);
            }
        }));
    }


}
