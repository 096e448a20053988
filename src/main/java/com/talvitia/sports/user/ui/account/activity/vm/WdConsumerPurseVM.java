/*
 * Serves the withdrawal form. It loads purse info, submits a withdrawal and sends the SMS code,
 * each into its own LiveDataWrap, and gives each Disposable to onScopeStart. Purse failures get a
 * default message, but withdrawal and SMS failures are forwarded as received.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.user.UserApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.PurseData;
import com.talvitia.sports.user.data.WdData;

import callback.ResultCallback;

public class WdConsumerPurseVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();
    public LiveDataWrap<Boolean> getAuthCode = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public LiveDataWrap<WdData> wdData = new LiveDataWrap<>();
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();

    public WdConsumerPurseVM(@NonNull Application application) {
        super(application);
    }

    public void getConsumerPurse() {
        onScopeStart(httpApi.getPurseInfo(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData purseData) {
                // The field name is qualified because the callback parameter purseData shadows the
                // field. A null purse is published as data without a check.
                WdConsumerPurseVM.this.purseData.setData(purseData);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                WdConsumerPurseVM.this.purseData.setError(code, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.request_failed) : errorMsg);
            }
        }));
    }

    public void getWdData(int regionCode, String accountNumber, String accountName, String banKName, String amount) {
        // The region is sent as an int and the amount as a String, exactly as received. A null
        // result becomes a withdraw_failed error with code -1, while server failure messages pass
        // through even when empty.
        onScopeStart(httpApi.withdraw(regionCode, accountNumber, accountName, banKName, amount, new ResultCallback<WdData>() {
            @Override
            public void onSuccess(WdData purseData) {
                if (purseData != null) {
                    wdData.setData(purseData);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.withdraw_failed));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                wdData.setError(i, s);
            }
        }));
    }

    //type 6:注销 7:修改支付密码
    public void sendAuthCode(String username, String regionCode) {
        // The returned string and any error are forwarded unchanged, with no default message.
        onScopeStart(httpApi.sendSmsCode(username, regionCode, "7", new ResultCallback<String>() {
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

}
