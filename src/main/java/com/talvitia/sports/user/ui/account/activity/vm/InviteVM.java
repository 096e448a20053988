/*
 * Loads invitation info through UserApi and publishes the amount already earned, converted with
 * centsToYuanSimple, as a String Resource in liveData. The same getInviteInfo request also feeds
 * the ItemTemplateVM base through getItemData. getAccount posts only on a non-null success, and a
 * failure posts nothing.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.user.UserApi;

import com.talvitia.sports.common.base.template.ItemTemplateVM;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.data.InviteBean;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import resource.Resource;

public class InviteVM extends ItemTemplateVM<InviteBean> {

    private UserApi userHttpApi = new UserApi();
    public MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

    public InviteVM(@NonNull Application application) {
        super(application);
    }

    public void getAccount() {
        onScopeStart(userHttpApi.getInviteInfo(new ResultCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean inviteBean) {
                try {
                    if (inviteBean != null) {
                        Resource<String> resource = new Resource<>();
                        // The long amount becomes a String by concatenation before conversion. Any
                        // exception is caught and printed, so liveData then keeps its previous
                        // value.
                        resource.setData(StringFormatUtils.centsToYuanSimple(inviteBean.getAlreadyMoney() + ""));
                        liveData.setValue(resource);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, String s) {

            }
        }));
    }


    /**
     * Returns the Disposable to the template base, and the base's callback gets the raw InviteBean
     * rather than a formatted amount as in getAccount.
     */
    @Override
    public Disposable getItemData(ResultCallback<InviteBean> resultCallback) {
        return userHttpApi.getInviteInfo(resultCallback);
    }

}
