/*
 * Drives a registration reward activity. It loads the activity's reward list, reports whether any
 * reward is still open, preloads reward images with Glide, and claims a reward. setActivities
 * should come before getLoginGiftList, which reads the link from the stored banner info; otherwise
 * the link of a freshly constructed CommonBannerInfo is sent. Results go to listData and
 * getResultData as Resources tagged with a value from the caller, so observers can tell requests
 * apart.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.itemdata.LoginGift;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class LiveActivitesRegisterVM extends BaseViewModel {

    private LiveApi liveHttpApi;
    public MutableLiveData<Resource<List<LoginGift>>> listData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> getResultData = new MutableLiveData<>();
    private CommonBannerInfo activities = new CommonBannerInfo();

    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
        liveHttpApi = new LiveApi();
    }

    /**
     * Returns true as soon as one gift has status 0, and images are preloaded only for gifts up to
     * and including that one. For statuses [1, 0, 1], the first two images are preloaded and true
     * is returned. A null or empty list gives false.
     */
    public boolean isReceive(List<LoginGift> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (LoginGift gift : list) {
            try {
                String appOpenImg = gift.getAppOpenImg();
                // URLs ending in .svga or svg are left out of bitmap preloading. An exception for
                // one gift is printed, and the loop goes on with the next.
                if (!TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga") && !appOpenImg.endsWith("svg")) {
                    if (getApplication() != null)
                        Glide.with(getApplication()).asBitmap().load(appOpenImg).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (gift.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    public void preloadGift(List<LoginGift> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (LoginGift gift : list) {
            try {
                String appOpenUrl = gift.getAppOpenImg();
                // Unlike isReceive, this walks the whole list and preloads images only for gifts
                // whose status is 0.
                if (gift.getStatus() == 0 && !TextUtils.isEmpty(appOpenUrl) && !appOpenUrl.endsWith(".svga") && !appOpenUrl.endsWith("svg")) {
                    if (getApplication() != null)
                        Glide.with(getApplication()).asBitmap().load(appOpenUrl).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * received comes from the constructor, while pending starts false and is set only by whoever
     * holds the object.
     */
    public static class ReceiveState {
        public boolean received;
        public boolean pending;

        public ReceiveState(boolean result) {
            received = result;
        }
    }

    public void getLoginGift(String id, String refCode) {
        ApiCallback<String> callback = new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                Resource<String> resource = new Resource<>();
                resource.setData(result);
                // The refCode is stored as the tag on both success and failure, so an observer can
                // match the result to the claim it made.
                resource.setTag(refCode);
                getResultData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> resource = new Resource<>();
                resource.setTag(refCode);
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                getResultData.setValue(resource);
            }
        };
        liveHttpApi.getActivityReward(id, refCode, callback);
    }

    public boolean isLogin() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * The ReceiveState is attached as the tag of the published Resource and is not read here. A
     * null or empty reply becomes an error with code -1 and an empty message.
     */
    public void getLoginGiftList(ReceiveState refCode) {
        liveHttpApi.getRegRules(activities.getLink(), new ApiCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> result) {
                if (result == null || result.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }

                Resource<List<LoginGift>> resource = new Resource<>();
                resource.setData(result);
                resource.setTag(refCode);
                listData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LoginGift>> resource = new Resource<>();
                resource.setError(code, msg);
                resource.setTag(refCode);
                listData.setValue(resource);
            }
        });
    }

    public void setActivities(CommonBannerInfo activities) {
        this.activities = activities;
    }
}
