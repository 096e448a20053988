/*
 * Drives binding a phone number to a third-party login. sendAuthCode requests an SMS code and
 * reports on isGetCodeReturn; sendLoginByAuthCode then submits the code with the third-party data
 * and reports the bound account on userInfoData. Each outcome is posted as a new Resource, so
 * observers read data or error from the latest value.
 */
package com.talvitia.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.user.data.ThirdLoginData;

import callback.ResultCallback;

import app.user.UserApi;
import resource.Resource;

public class ThirdBindPhoneVM extends BaseViewModel {
    private UserApi userHttpApi = new UserApi();


    public MutableLiveData<Resource<UserInfo>> userInfoData = new MutableLiveData<>();
    /**
     * Holds true with no error after a code is sent, or false plus an error code and message after
     * a failure.
     */
    public MutableLiveData<Resource<Boolean>> isGetCodeReturn = new MutableLiveData<>();




    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);

    }



    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param areaCode 地区码
     */
    public void sendAuthCode(String phone, String areaCode) {
        onScopeStart(userHttpApi.sendSmsCode(phone, areaCode, "1", new ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(true);
                isGetCodeReturn.setValue(resource);

            }

            @Override
            public void onFailed(int errCode, String errMsg) {

                Resource<Boolean> resource = new Resource<>();
                resource.setData(false);
                // An empty or null server message is replaced by a fixed connection-failure text,
                // so the observer always has a message to show.
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络开了小差,连接失败~" : errMsg);
                isGetCodeReturn.setValue(resource);
            }
        }));
    }


    /**
     * 短信验证码登录
     */
    public void sendLoginByAuthCode(String areaCode, String cellPhoneNumber, String matchCode, ThirdLoginData extendParam) {
        onScopeStart(userHttpApi.bindThirdLogin(areaCode, cellPhoneNumber, matchCode, extendParam, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {

                if (data != null) {
                    Resource<UserInfo> resource = new Resource<>();
                    resource.setData(data);
                    userInfoData.setValue(resource);
                } else {
                    // A success with null data is routed to onFailed with code -1 and an empty
                    // message, so the observer gets the fixed bind-failure text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<UserInfo> resource = new Resource<>();
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? "绑定失败" : errMsg);
                userInfoData.setValue(resource);
            }
        }));
    }


}
