/*
 * Fetches a banner list through LiveApi and exposes it on advertisingData, which observers read as
 * either a non-empty list or an error code with a message. The request is registered with
 * onScopeStart, so it goes through the base view model's scope handling.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

public class AdvertisingVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public LiveDataWrap<List<CommonBannerInfo>> advertisingData = new LiveDataWrap<>();

    public AdvertisingVM(@NonNull Application application) {
        super(application);
    }

    public void getAdvertising() {
        onScopeStart(api.getBannerList("4", new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> beans) {
                // A null or empty list is turned into a failure with code -1 and an empty message,
                // so observers never receive an empty banner list.
                if (null != beans && beans.size() > 0) {
                    advertisingData.setData(beans);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty message, including the one from the empty-list case above, is replaced
                // by a fixed fallback text before it is published.
                advertisingData.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
            }
        }));
    }
}
