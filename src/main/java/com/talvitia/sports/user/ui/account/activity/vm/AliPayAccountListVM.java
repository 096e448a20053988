/*
 * Loads and unbinds withdrawal accounts through UserApi. Each outcome is wrapped in a Resource and
 * set on its own MutableLiveData: wdAccountData for the list and wdAccountUnBindData for the
 * unbind result. Both failure paths replace an empty message with the zlq string.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WdAccount;
import com.talvitia.sports.user.data.WdAccountReqBody;

import callback.ResultCallback;

import java.util.List;

import app.user.UserApi;

import resource.Resource;

public class AliPayAccountListVM extends BaseViewModel {

    private final UserApi api = new UserApi();

    public MutableLiveData<Resource<List<WdAccount>>> wdAccountData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> wdAccountUnBindData = new MutableLiveData<>();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }


    /**
     * payType is forwarded unchanged to getBankAccounts. The returned list is stored in the
     * Resource without a null check.
     */
    public void getWdAccountList(int payType) {
        onScopeStart(api.getBankAccounts(payType, new ResultCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                Resource<List<WdAccount>> resource = new Resource<>();
                resource.setSuccess(data);
                // LiveData.setValue must run on the main thread, so these callbacks must arrive
                // there.
                wdAccountData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<WdAccount>> resource = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg;
                resource.setError(code, msg);
                wdAccountData.setValue(resource);
            }
        }));
    }

    /**
     * The unbind is requested by passing req to api.bindBankCard. Its String result, or its error,
     * is published on wdAccountUnBindData.
     */
    public void unBindAccount(WdAccountReqBody req) {
        onScopeStart(api.bindBankCard(req, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Resource<String> resource = new Resource<>();
                resource.setSuccess(data);
                wdAccountUnBindData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.zlq) : msg;
                resource.setError(code, msg);
                wdAccountUnBindData.setValue(resource);
            }
        }));
    }
}
