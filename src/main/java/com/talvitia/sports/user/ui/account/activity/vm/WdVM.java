/*
 * Gathers what the withdrawal entry screen checks: the purse balance, whether the user has any
 * accounts of the two kinds asked for from getBankAccounts, and whether the user's profile
 * qualifies. Each account list is reduced to a boolean. The identity check turns every failure
 * into false. Each request's Disposable goes to onScopeStart.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.user.UserApi;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.PurseData;
import com.talvitia.sports.user.data.WdAccount;

import callback.ResultCallback;

import java.util.List;

public class WdVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();
    public LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> hasAliPayData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> hasBankData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> userIdentity = new LiveDataWrap<>();

    public WdVM(@NonNull Application application) {
        super(application);
    }

    public void getAliPayList() {
        // Type 1 feeds hasAliPayData. A null or empty list gives false, and only a failed request
        // produces an error.
        onScopeStart(httpApi.getBankAccounts(1, new ResultCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> wdAccounts) {
                boolean hasData = wdAccounts != null && !wdAccounts.isEmpty();
                hasAliPayData.setData(hasData);
            }

            @Override
            public void onFailed(int i, String s) {
                hasAliPayData.setError(i, s);
            }
        }));
    }

    public void getBankList() {
        // Works the same way as getAliPayList, with type 2 feeding hasBankData.
        onScopeStart(httpApi.getBankAccounts(2, new ResultCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> wdAccounts) {
                boolean hasData = wdAccounts != null && !wdAccounts.isEmpty();
                hasBankData.setData(hasData);
            }

            @Override
            public void onFailed(int i, String s) {
                hasBankData.setError(i, s);
            }
        }));
    }


    public void getUserIdentity() {
        // Takes the uid from UserSession instead of a parameter.
        onScopeStart(httpApi.getPersonalInfo(UserSession.getUid2(), new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                // The user qualifies if getIsProphecyAuthor() returns 1, or isAuthor() or
                // isAnchor() is true. For example, a null profile, or an author value of 0 with
                // both booleans false, goes through onFailed and posts false.
                boolean isTk = personalInfo != null && (personalInfo.getIsProphecyAuthor() == 1 || personalInfo.isAuthor() || personalInfo.isAnchor());
                if (isTk) {
                    userIdentity.setData(true);
                } else {
                    onFailed(-1, "");
                }

            }

            @Override
            public void onFailed(int i, String s) {
                // userIdentity only ever receives true or false. A failed request is published as
                // false and never through setError.
                userIdentity.setData(false);
            }
        }));
    }

    public void getUserMoney() {
        onScopeStart(httpApi.getPurseInfo(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData purseData) {
                // The field name is qualified for the same shadowing reason as in
                // WdConsumerPurseVM. An empty error message falls back to request_failed.
                WdVM.this.purseData.setData(purseData);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                WdVM.this.purseData.setError(code, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.request_failed) : errorMsg);
            }
        }));
    }

}
