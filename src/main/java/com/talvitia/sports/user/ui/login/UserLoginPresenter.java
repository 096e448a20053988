/*
 * View model behind phone login: SMS code and password login, third-party authorisation and
 * binding, loading the current user, and channel and agent reporting. Each request runs through
 * onScopeStart and posts its data or error to its own LiveDataWrap, except verifyAuth, which wraps
 * its outcome in a Resource on a plain MutableLiveData. Failed logins add the submitted inputs to
 * the error so the observer can use them again.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.data.LoginParams;
import com.talvitia.sports.user.data.ThirdLoginData;

import java.util.HashMap;
import java.util.Map;

import auth.AuthResult;
import callback.ResultCallback;
import app.log.Logger;
import resource.Resource;
import app.user.UserApi;

public class UserLoginPresenter extends BaseViewModel {
    private UserApi userHttpApi = new UserApi();

    /**
     * Set with setValue, so the verifyAuth callbacks must arrive on the main thread.
     */
    public MutableLiveData<Resource<ThirdLoginData>> verifyData = new MutableLiveData<>();

    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> sendLoginByAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> sendLoginByPassResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> loadingDataResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> bindThirdAccountResult = new LiveDataWrap<>();

    /**
     * Map keys for the inputs attached to login errors; the SMS code is stored under KEY_PASSWORD.
     */
    public final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    public final String KEY_PASSWORD = "KEY_PASSWORD";
    public final String KEY_AREA_NO = "KEY_AREA_NO";
    public final String KEY_LOGIN_PARAMS = "KEY_LOGIN_PARAMS";
    public final String KEY_USERNAME = "KEY_USERNAME";

    public UserLoginPresenter(@NonNull Application application) {
        super(application);
    }


    protected void sendLoginByAuthCode(String phoneNum, String authCode, String areaNo, LoginParams loginParams, String agTracking) {
        // Overload with gesture set to false.
        sendLoginByAuthCode(phoneNum, authCode, areaNo, loginParams, false, agTracking);
    }

    protected void sendLoginByAuthCode(String phoneNum, String authCode, String areaNo, LoginParams loginParams, boolean gesture, String agTracking) {
        onScopeStart(userHttpApi.registerUser(phoneNum, authCode, areaNo, loginParams,
                gesture, agTracking, new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        sendLoginByAuthCodeResult.setData(userInfo);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure the phone number, code, area code and login params are packed
                        // into a map and sent with the error, so a retry has the original inputs.
                        Map<String, Object> map = new HashMap<>();
                        map.put(KEY_PHONE_NUM, phoneNum);
                        map.put(KEY_PASSWORD, authCode);
                        map.put(KEY_AREA_NO, areaNo);
                        map.put(KEY_LOGIN_PARAMS, loginParams);
                        sendLoginByAuthCodeResult.setError(code, message, map);
                    }
                }));
    }

    /**
     * 传统得登录
     */
    public void sendLoginByPass(String username, String password, String areaNo) {
        // Overload with gesture set to false.
        sendLoginByPass(username, password, areaNo, false);
    }


    public void sendLoginByPass(String username, String password, String areaNo, boolean gesture) {
        onScopeStart(userHttpApi.registerUserLegacy(username, password, areaNo, gesture, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                sendLoginByPassResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure map carries username, password and area code; login params do not apply
                // here.
                Map<String, Object> map = new HashMap<>();
                map.put(KEY_USERNAME, username);
                map.put(KEY_PASSWORD, password);
                map.put(KEY_AREA_NO, areaNo);

                sendLoginByPassResult.setError(code, message, map);
            }
        }));
    }


    public void verifyAuth(AuthResult data, int type) {
        // A null result returns without posting anything, so verifyData observers get no event.
        if (data == null) {
            return;
        }
        String thirdType = getPlatformName(type);
        onScopeStart(userHttpApi.thirdPartyLogin(data.getOpenId(), data.getAccessToken(), thirdType, new ResultCallback<ThirdLoginData>() {
            @Override
            public void onSuccess(ThirdLoginData thirdLoginData) {
                Logger.info("0xAuth/hw", "验证授权成功");
                // The avatar and nickname from the auth result replace the server's values only
                // when non-empty. Platform number and type string are then stamped on before the
                // result is posted.
                if (thirdLoginData != null) {
                    if (!TextUtils.isEmpty(data.getAvatar())) {
                        thirdLoginData.setHeadImg(data.getAvatar());
                    }
                    if (!TextUtils.isEmpty(data.getNickName())) {
                        thirdLoginData.setNickName(data.getNickName());
                    }
                    thirdLoginData.setPlatform(type);
                    thirdLoginData.setThirdType(thirdType);
                    Resource<ThirdLoginData> resource = new Resource<>();
                    resource.setData(thirdLoginData);
                    verifyData.setValue(resource);
                } else {
                    // A null server result is turned into an error with code -1 and an empty
                    // message, so onFailed posts the default failure text.
                    this.onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Logger.info("0xAuth/hw", "验证授权失败");
                Resource<ThirdLoginData> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "登录失败" : message);
                verifyData.setValue(resource);
            }
        }));
    }


    /**
     * Maps the platform number to the request type, e.g. 8 gives "QQ". Any number not listed, such
     * as 11, gives an empty string.
     */
    private String getPlatformName(int type) {
        String requestType = "";
        if (type == 7) {
            requestType = "WX";//微信
        } else if (type == 8) {
            requestType = "QQ";//QQ
        } else if (type == 10) {
            requestType = "WB";//新浪微博
        } else if (type == 9) {
            requestType = "HUAWEI";//华为
        }
        return requestType;
    }

    public void bindThirdAccount(ThirdLoginData data) {
        // Only the ThirdLoginData carries content; the three string arguments are sent as empty
        // strings.
        onScopeStart(userHttpApi.bindThirdLogin("", "", "", data, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                bindThirdAccountResult.setData(userInfo);
            }

            @Override
            public void onFailed(int code, String message) {
                bindThirdAccountResult.setError(code, message);
            }
        }));
    }


    /**
     * 登录总返回点
     */
    public void loadingData() {
        // Fetches the current user's info and posts the data or error to loadingDataResult.
        onScopeStart(userHttpApi.getCurrentUserInfo(new ResultCallback<UserInfo>() {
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

    public void postChannelNum(String channelCode, String deviceCode) {
        // No callback is passed, so nothing is posted back; the device id is read from MmkvStore
        // under "SP_DEVICE_ID".
        onScopeStart(userHttpApi.reportChannelInfo(channelCode, deviceCode, MmkvStore.getString("SP_DEVICE_ID")));
    }

    public void sendAuthCode(String phone, String areaNo) {
        // Passes "1" as the SMS type, where UserFindPassPresenter passes "2".
        onScopeStart(userHttpApi.sendSmsCode(phone, areaNo, "1", new ResultCallback<String>() {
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

    //上报代理码
    public void upAgentCode() {
        // Called directly rather than through onScopeStart, and nothing is posted back.
        userHttpApi.reportAgentAccess();
    }
}
