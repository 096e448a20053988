/*
 * Loads banner entries through UserApi.getBanners with client "APP/H5" and position "16". The
 * list, or the failure code and message, is published on centerList.
 */
package com.talvitia.sports.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserApi;

public class ActiveCenterVM extends BaseViewModel {

    private UserApi httpApi = new UserApi();
    public LiveDataWrap<List<CommonBannerInfo>> centerList = new LiveDataWrap<>();

    public ActiveCenterVM(@NonNull Application application) {
        super(application);
    }

    public void getListData() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("client", "APP/H5");
        parameters.put("position", "16");
        // The request is registered through onScopeStart. A null result is published as an empty
        // list, so observers of a success always receive a list object.
        onScopeStart(httpApi.getBanners(parameters, new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> result) {
                if (result != null)
                    centerList.setData(result);
                else
                    centerList.setData(new ArrayList<>());
            }

            @Override
            public void onFailed(int failedCode, String err) {
                centerList.setError(failedCode, err);
            }
        }));
    }
}
