/*
 * View model for recovering a password: it sends a recovery SMS, checks the SMS code, then logs in
 * with the new password. Each call runs through onScopeStart and reports its outcome, data or
 * error code and message, on its own LiveDataWrap for the screen to observe.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import callback.ResultCallback;
import app.user.UserApi;

public class UserFindPassPresenter extends BaseViewModel {

    /**
     * One UserApi instance serves all three requests.
     */
    private UserApi userHttpApi = new UserApi();

    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> checkCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> resetFindNewPassResult = new LiveDataWrap<>();

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * 重置找回新密码
     */
    public void resetFindNewPass(String pass, String code) {
        // The token is cleared before the request, while the phone number and tk come from
        // UserSession. On success a non-null result's tk is saved before the result, even null, is
        // published.
        UserSession.setToken("");
        onScopeStart(userHttpApi.loginWithPassword(UserSession.getPhoneNum(), pass, code,
                UserSession.getTk(), new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null)
                    UserSession.setTk(userInfo.getTk());
                resetFindNewPassResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                resetFindNewPassResult.setError(code, message);
            }
        }));
    }

    /**
     * 忘记密码
     */
    public void checkCode(String phoneNumber, String areaCode, String smsCode) {
        // Sends the number, area code and SMS code together; the server's UserInfo or error goes
        // to checkCodeResult.
        onScopeStart(userHttpApi.forgotPassword(phoneNumber, areaCode, smsCode, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                checkCodeResult.setData(result);
            }

            @Override
            public void onFailed(int code, String message) {
                checkCodeResult.setError(code, message);
            }
        }));
    }

    public void sendAuthCode(String phone, String areaNo) {
        // Passes "2" as the SMS type, where UserLoginPresenter.sendAuthCode passes "1".
        onScopeStart(userHttpApi.sendSmsCode(phone, areaNo, "2", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                sendAuthCodeResult.setData(result);
            }

            @Override
            public void onFailed(int code, String message) {
                sendAuthCodeResult.setError(code, message);
            }
        }));
    }
}
