/*
 * Loads the invite activities for one banner and claims share rewards. setActivities should be
 * called before getDataList, which sends the link of the stored banner info; getActivities returns
 * that same stored object. The list goes to listData as a Resource, while getDataReceive hands its
 * result straight to the caller's callback.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

import callback.ApiCallback;
import http.HttpCallback;

import java.util.List;

import resource.Resource;

public class LiveActivitiesInviteVM extends BaseViewModel {

    private LiveApi liveHttpApi;
    public MutableLiveData<Resource<List<LiveActivitiesInvite>>> listData = new MutableLiveData<>();
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
    }

    public CommonBannerInfo getActivities() {
        return activities;
    }

    public void getDataList() {
        ApiCallback callback = new ApiCallback<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onSuccess(List<LiveActivitiesInvite> result) {
                // A null or empty list is published as an error with code -1 and an empty message,
                // not as empty data.
                if (result == null || result.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }

                Resource<List<LiveActivitiesInvite>> resource = new Resource<>();
                resource.setData(result);
                listData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LiveActivitiesInvite>> resource = new Resource<>();
                resource.setError(code, msg);
                listData.setValue(resource);
            }
        };
        onScopeStart(liveHttpApi.getInviteActivities(activities.getLink(), callback));
    }

    /**
     * id and order_id are passed through unchanged, and the request's return value is given to
     * onScopeStart, as in getDataList.
     */
    public void getDataReceive(String id, String order_id, HttpCallback<String> callback) {
        onScopeStart(liveHttpApi.receiveShareReward(id, order_id, callback));
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }
}
