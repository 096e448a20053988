/*
 * Drives the payment-password screens. It checks whether the purse already has a password, loads
 * service-chat info, requests an SMS code, and resets the password with a code through
 * resetPasswordByCode. Each request's Disposable goes to onScopeStart, and each result lands in
 * its own LiveDataWrap. Failures from the purse and chat requests always carry a readable message.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.user.UserApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.mission.ServiceInfoBean;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.PurseData;

import callback.ResultCallback;

public class SendPwVM extends BaseViewModel {

    public LiveDataWrap<Boolean> setPassword = new LiveDataWrap<>();
    private UserApi userHttpApi = new UserApi();
    public LiveDataWrap<Boolean> hasPassword = new LiveDataWrap<>();
    public LiveDataWrap<ServiceInfoBean> serviceBean = new LiveDataWrap<>();
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public SendPwVM(@NonNull Application application) {
        super(application);
    }

    public void getConsumerPurseData() {
        onScopeStart(userHttpApi.getPurseInfo(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData purseData) {
                if (purseData != null) {
                    // hasPassword is true only when the purse's password field is non-empty, so
                    // both null and "" give false.
                    hasPassword.setData(!TextUtils.isEmpty(purseData.getPassword()));
                } else {
                    // A null purse is treated as a failure and routed through onFailed with the
                    // request_failed text.
                    onFailed(-1, AppUtils.getString2(R.string.request_failed));
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                hasPassword.setError(code, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.request_failed) : errorMsg);
            }
        }));
    }

    public void getEchatUrl() {
        onScopeStart(userHttpApi.getEchatUrl(new ResultCallback<ServiceInfoBean>() {
            @Override
            public void onSuccess(ServiceInfoBean serviceInfoBean) {
                if (serviceInfoBean != null) {
                    serviceBean.setData(serviceInfoBean);
                } else {
                    // The empty message is replaced inside onFailed with request_failed, so
                    // observers of serviceBean always get a readable text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int i, String s) {
                serviceBean.setError(i, TextUtils.isEmpty(s) ? AppUtils.getString2(R.string.request_failed) : s);
            }
        }));
    }

    public void sendAuthCode(String phoneNumber, String region) {
        // The "7" type code is the same one that WdConsumerPurseVM.sendAuthCode sends. Success
        // data and failures are forwarded unchanged, with no default message.
        onScopeStart(userHttpApi.sendSmsCode(phoneNumber, region, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendAuthCodeResult.setData(s);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                sendAuthCodeResult.setError(code, errorMsg);
            }
        }));
    }


    public void setPassword(String code, String pw) {
        // Inside onFailed the parameter code shadows the method's verification code, so the error
        // code is what gets reported. On success the server string is dropped and only true is
        // posted.
        onScopeStart(userHttpApi.resetPasswordByCode(code, pw, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                setPassword.setData(true);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                setPassword.setError(code, errorMsg);
            }
        }));
    }
}
