/*
 * Fetches the bank type strings for a payType, submits the bind request and sends SMS codes.
 * bankList and sendAuthCodeResult are LiveDataWrap holders fed by setData and setError.
 * wdAccountBindData instead carries Resource objects in a MutableLiveData, matching AliPayBindVM.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccountReqBody;

import callback.ResultCallback;

import java.util.List;

import app.user.UserApi;

import resource.Resource;

public class BindBankCardVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();
    public LiveDataWrap<List<String>> bankList = new LiveDataWrap<>();
    public MutableLiveData<Resource<String>> wdAccountBindData = new MutableLiveData<>();
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Behaves like AliPayBindVM.bindRequest: the request goes to addWithdrawAccount, and an empty
     * failure message becomes zlq.
     */
    public void bindRequest(WdAccountReqBody request) {
        onScopeStart(httpApi.addWithdrawAccount(request, new ResultCallback<String>() {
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
     * Despite the name, the request goes to httpApi.getBankTypes with payType unchanged.
     */
    public void getRankCardList(int payType) {
        onScopeStart(httpApi.getBankTypes(payType, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // An empty list is turned into a failure by calling this callback's own onFailed
                // with code -1 and the zlm string. Observers therefore see an error rather than
                // empty data.
                if (!data.isEmpty()) {
                    bankList.setData(data);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.zlm));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shared by real failures and the empty-list case. An empty msg is replaced with
                // zlq.
                bankList.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg);
            }
        }));
    }

    /**
     * mobile and areaCode go to sendSmsCode with the fixed "7" argument, and the success string is
     * published unchanged.
     */
    public void sendAuthCode(String mobile, String areaCode) {
        // Like the other requests here, this call is passed to onScopeStart. An empty msg is
        // forwarded as is, with no zlq fallback.
        onScopeStart(httpApi.sendSmsCode(mobile, areaCode, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                sendAuthCodeResult.setError(code, msg);
            }
        }));
    }
}
