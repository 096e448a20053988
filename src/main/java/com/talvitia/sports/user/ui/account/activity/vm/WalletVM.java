/*
 * Supplies the wallet screen with the account balance, a pay switch, the list of wallet tabs
 * filtered for this client, and recharge order creation. Each request is registered through
 * onScopeStart and reports into its own LiveData wrapped in a Resource. The pay switch result is
 * both stored in MmkvStore under "SP_ShowRecharge" and posted, so the last value can also be read
 * from storage.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.user.UserApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.Amount;
import com.talvitia.sports.user.data.RechargeEntity;
import com.talvitia.sports.user.data.WalTabList;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class WalletVM extends BaseViewModel {

    private UserApi userHttpApi = new UserApi();
    /**
     * Holds recharge results. Every Resource carries the requested amount as its tag, whether the
     * order succeeded or failed.
     */
    public MutableLiveData<Resource<RechargeEntity>> liveData = new MutableLiveData<>();
    public MutableLiveData<Resource<Amount>> amountData = new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> payswitchdata = new MutableLiveData<>();
    public LiveDataWrap<List<WalTabList>> tabList = new LiveDataWrap<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }

    public void getCurrentAmount() {
        onScopeStart(userHttpApi.getAccountBalance(new ResultCallback<Amount>() {
            @Override
            public void onSuccess(Amount amount) {
                // A null balance and any failure post nothing, so amountData keeps its previous
                // value.
                if (null != amount) {
                    Resource<Amount> resource = new Resource<>();
                    resource.setData(amount);
                    amountData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        }));
    }

    public void getPaySwitch() {
        onScopeStart(userHttpApi.getPaySwitch(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(data);
                MmkvStore.putBoolean("SP_ShowRecharge", data);
                // This method uses postValue while the others use setValue. postValue may be
                // called off the main thread, and it delivers the value later.
                payswitchdata.postValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<Boolean> resource = new Resource<>();
                resource.setData(false);//关闭支付
                MmkvStore.putBoolean("SP_ShowRecharge", false);
                payswitchdata.postValue(resource);

            }
        }));
    }

    public void getWalletList() {
        onScopeStart(userHttpApi.getWalTabs(new ResultCallback<List<WalTabList>>() {
            @Override
            public void onSuccess(List<WalTabList> list) {
                // A null or empty list goes to onFailed with wallet_list_empty. A non-empty list
                // is filtered to the tabs whose open-client value contains "1", and that can still
                // give an empty success list.
                if (null != list && list.size() > 0) {
                    Resource<List<WalTabList>> resource = new Resource<>();
                    List<WalTabList> li = new ArrayList<>();
                    for (WalTabList bean : list) {
                        if (bean.getOpenClient().contains("1")) {
                            li.add(bean);
                        }
                    }
                    resource.setSuccess(true);
                    resource.setData(li);
                    tabList.setValue(resource);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.wallet_list_empty));
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<WalTabList>> resource = new Resource<>();
                resource.setSuccess(false);
                resource.setError(i, s);
                tabList.setValue(resource);
            }
        }));
    }

    public void produceOrder(String saleCode, int amount, String payType, String payBankCardNum) {
        onScopeStart(userHttpApi.createRecharge(saleCode, amount, payType, payBankCardNum, new ResultCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity rechargeEntity) {
                if (rechargeEntity != null) {
                    // Only a retCode of exactly "SUCCESS" counts as a placed order. Any other code
                    // is reported with Integer.MIN_VALUE and the server's retMsg, which keeps it
                    // apart from the -1 for a null body and from the codes onFailed passes
                    // through. For example, amount 500 with retCode "FAIL" gives an error Resource
                    // with code MIN_VALUE and tag 500.
                    if ("SUCCESS".equals(rechargeEntity.getRetCode())) {
                        Resource<RechargeEntity> resource = new Resource<>();
                        resource.setTag(amount);
                        resource.setData(rechargeEntity);
                        liveData.setValue(resource);
                    } else {
                        Resource<RechargeEntity> resource = new Resource<>();
                        resource.setError(Integer.MIN_VALUE, rechargeEntity.getRetMsg());
                        resource.setTag(amount);
                        liveData.setValue(resource);
                    }
                } else {
                    Resource<RechargeEntity> resource = new Resource<>();
                    resource.setError(-1, AppUtils.getString2(R.string.recharge_order_failed));
                    resource.setTag(amount);
                    liveData.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<RechargeEntity> resource = new Resource<>();
                resource.setError(i, s);
                resource.setTag(amount);
                liveData.setValue(resource);
            }


        }));
    }


}
