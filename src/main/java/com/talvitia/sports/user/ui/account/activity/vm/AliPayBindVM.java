/*
 * Submits a withdrawal-account bind and requests SMS verification codes through UserApi. Each
 * outcome is wrapped in a Resource and published on wdAccountBindData or getCodeData, with an
 * empty failure message replaced by the zlq string.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccountReqBody;

import callback.ResultCallback;

import app.user.UserApi;

import resource.Resource;

public class AliPayBindVM extends BaseViewModel {
    private final UserApi api = new UserApi();

    public MutableLiveData<Resource<String>> wdAccountBindData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> getCodeData = new MutableLiveData<>();
    public AliPayBindVM(@NonNull Application application) {
        super(application);
    }

    /**
     * request is passed unchanged to addWithdrawAccount, and the returned string becomes the
     * success payload.
     */
    public void bindRequest(WdAccountReqBody request) {
        onScopeStart(api.addWithdrawAccount(request, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> resource = new Resource<>();
                resource.setSuccess(data);
                wdAccountBindData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg;
                resource.setError(code, msg);
                wdAccountBindData.setValue(resource);
            }
        }));
    }

    /**
     * Forwards post and areaCode to sendSmsCode with the fixed third argument "7", the same value
     * BindBankCardVM.sendAuthCode passes. Both requests are registered through onScopeStart.
     */
    public void getCode(String post, String areaCode) {
        onScopeStart(api.sendSmsCode(post, areaCode, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> resource = new Resource<>();
                resource.setSuccess(data);
                getCodeData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg;
                resource.setError(code, msg);
                getCodeData.setValue(resource);
            }
        }));
    }
}
