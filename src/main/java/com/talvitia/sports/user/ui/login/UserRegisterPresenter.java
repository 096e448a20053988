/*
 * Sends the registration-related user requests through one UserApi and hands each outcome to the
 * UI through a public LiveDataWrap field, one field per request. Every method passes the call
 * returned by UserApi to onScopeStart. Its callback then writes into that method's field, with
 * setData for the returned value or setError for the failure code and message. Nothing here
 * enforces an order between the requests, and each field is written only by its own method's
 * callback.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.data.UserTk;

import app.user.UserApi;
import callback.ResultCallback;

/**
 * 用户注册时调用的相关接口
 */
public class UserRegisterPresenter extends BaseViewModel {
    /**
     * Shared by all four request methods; it is created with the view model and never replaced.
     */
    private UserApi userHttpApi = new UserApi();
    /**
     * Gets the String that the SMS-code request returns, or its error code and message.
     */
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    /**
     * Filled by registerUserFirstStep, which calls loginWithCode, so the first step yields a
     * UserTk rather than a UserInfo.
     */
    public LiveDataWrap<UserTk> registerUserFirstStepResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> submitUserResult = new LiveDataWrap<>();
    /**
     * Carries the current user's info fetched by loadingData.
     */
    public LiveDataWrap<UserInfo> loadingDataResult = new LiveDataWrap<>();

    public UserRegisterPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化数据
     */
    public void loadingData() {
        this.onScopeStart(userHttpApi.getCurrentUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loadingDataResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                loadingDataResult.setError(code, message);
            }
        }));
    }

    /**
     * 注册用户，第一步
     *
     * @param phone    手机号
     * @param password 密码
     * @param authCode 验证码
     */
    public void registerUserFirstStep(String phone, String password, String authCode) {
        // The first step goes through the login-with-code call, sending the password along with
        // the code.
        this.onScopeStart(userHttpApi.loginWithCode(phone, password, authCode, new ResultCallback<UserTk>() {
            @Override
            public void onSuccess(UserTk userTk) {
                registerUserFirstStepResult.setData(userTk);
            }

            @Override
            public void onFailed(int code, String message) {
                registerUserFirstStepResult.setError(code, message);
            }
        }));
    }

    /**
     * 发送验证码
     *
     * @param phone       手机号
     * @param countryCode 国家标记
     */
    public void sendAuthCode(String phone, String countryCode) {
        // The third argument is a fixed "1"; phone and countryCode are passed through unchanged.
        this.onScopeStart(userHttpApi.sendSmsCode(phone, countryCode, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                sendAuthCodeResult.setData(s);
            }

            @Override
            public void onFailed(int code, String message) {
                sendAuthCodeResult.setError(code, message);
            }
        }));
    }

    /**
     * 第二步注册接口
     *
     * @param phone    手机号
     * @param authCode 验证码
     * @param password 密码
     * @param rePwd    确认密码
     */
    public void submitUser(String phone, String authCode, String password, String rePwd) {
        // password and rePwd are forwarded as given; nothing in this method compares them.
        this.onScopeStart(userHttpApi.registerStepTwo(phone, authCode, password, rePwd, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                submitUserResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                submitUserResult.setError(code, message);
            }
        }));
    }

}
