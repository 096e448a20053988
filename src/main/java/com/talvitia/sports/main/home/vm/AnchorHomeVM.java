/*
 * Fetches the anchor home page's data through LiveApi and publishes each response on its own
 * public LiveData field for the UI to observe. Each loader runs on its own, and no call order is
 * required among them. Most success callbacks send a null or empty payload into their own
 * onFailed, so observers get either usable data or an error with a code and message. Several
 * failure paths put in a fixed message when the server's message is empty. Marking notices as read
 * always leads to a fresh unread-count request.
 */
package com.talvitia.sports.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.RegisterMoneyActivities;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorGroup;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.baselib.data.live.data.entity.Notification;
import com.talvitia.sports.baselib.data.live.data.entity.NotificationCount;
import com.talvitia.sports.baselib.data.live.data.entity.NotificationEntity;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import app.log.Logger;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

import config.LoginChecker;

public class AnchorHomeVM extends BaseViewModel {
    private LiveApi api = new LiveApi();

    public MutableLiveData<Resource<Anchor>> homeData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<AnchorGroup>>> homeTitle = new MutableLiveData<>();
    public MutableLiveData<Resource<List<LiveSearchPopular>>> hotSearchData = new MutableLiveData<>();
    /**
     * Holds the registration reward activities; on success its show flag is a copy of the argument
     * given to getMoneyRegister.
     */
    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();
    public LiveDataWrap<List<CommonBannerInfo>> advertisingData = new LiveDataWrap<>();
    public LiveDataWrap<List<Notification>> notificationData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> notificationCountData = new LiveDataWrap<>();

    private boolean isLoadding;

    public AnchorHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the single Anchor payload into homeData; a null body goes through onFailed(-1, "") so
     * the default message applies.
     */
    private void load() {
        Logger.info("0xpre", "主播首页从网络获取");

        isLoadding = true;
        api.getAnchor(new ApiCallback<Anchor>(this) {
            @Override
            public void onSuccess(Anchor anchor) {
                isLoadding = false;

                if (anchor != null) {
                    Logger.info("0xpre", "主播首页从网络获取成功");
                    Resource<Anchor> resource = new Resource<>();
                    resource.setData(anchor);
                    homeData.setValue(resource);
                } else {
                    // Reusing the failure branch means a null body still gives homeData a value,
                    // as an error.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding = false;
                Logger.info("0xpre", "主播首页从网络获取失败");
                Resource<Anchor> resource = new Resource<>();
                // An empty server message is replaced with a generic network error text so the UI
                // always has text to show.
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                homeData.setValue(resource);
            }
        });
    }

    //主播分组
    public void getAnchorHome() {
        isLoadding = true;
        // Publishes the group list to homeTitle; a non-null empty list counts as success here,
        // unlike the banner and notification loaders.
        api.getAnchorGroups(new ApiCallback<List<AnchorGroup>>(this) {
            @Override
            public void onSuccess(List<AnchorGroup> data) {
                isLoadding = false;
                if (data != null) {
                    Logger.info("0xpre", "主播首页从网络获取成功");
                    Resource<List<AnchorGroup>> resource = new Resource<>();
                    resource.setData(data);
                    homeTitle.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding = false;
                Resource<List<AnchorGroup>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                homeTitle.setValue(resource);
            }
        });
    }

    public void getMoneyRegister(final boolean isShow) {
        // Logged-out users trigger no request, so registerMoney never emits for them.
        if (!LoginChecker.isLogin()){
            return;
        }
        api.getRegisterActivities(new ApiCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities data) {
                if (data != null) {
                    Resource<RegisterMoneyActivities> resource = new Resource<>();

                    // Stamps the caller's flag onto the returned data so the observer knows
                    // whether to display it.
                    data.setShow(isShow);
                    resource.setData(data);
                    registerMoney.setValue(resource);
                } else {
                    // A null body is reported with code 0, not the -1 used by the other loaders.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<RegisterMoneyActivities> resource = new Resource<>();
                RegisterMoneyActivities data = new RegisterMoneyActivities();
                data.setShow(false);
                // The message is passed through unchanged and may be empty, since no default is
                // put in.
                resource.setError(code, msg);
                registerMoney.setValue(resource);
            }
        });
    }

    public void getAdvertising() {
        // The request object is handed to onScopeStart from BaseViewModel; only this loader and
        // getLiveHotSearch do so.
        onScopeStart(api.getBannerList("7", new ApiCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                // An empty list is reported as an error, so observers never receive an empty
                // banner list as data.
                if (data != null && data.size() > 0) {
                    advertisingData.setData(data);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                advertisingData.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        }));
    }

    public void getLiveHotSearch() {
        onScopeStart(api.getPopularSearch(new ApiCallback<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> data) {
                // There is no null check, so a null list is published as successful data.
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setData(data);
                hotSearchData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.setError(code, msg);
                hotSearchData.setValue(resource);
            }
        }));
    }

    public void getNotificationList() {
        api.getNotifications(new ApiCallback<NotificationEntity>(this) {
            @Override
            public void onSuccess(NotificationEntity data) {
                // A null entity, a null list and an empty list all end in the error branch.
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    notificationData.setData(data.getList());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Always reports code -1 with a fixed message and drops the server's code and
                // message.
                notificationData.setError(-1, "网络出了小差,连接失败~");
            }
        });
    }

    public void getUnreadNotificationCount() {
        api.getNotificationCount(new ApiCallback<NotificationCount>(this) {
            @Override
            public void onSuccess(NotificationCount data) {
                // A zero count goes to onFailed, so when nothing is unread observers see an error
                // with code -1 instead of the value 0.
                if (data != null && data.getUnreadCount() > 0) {
                    notificationCountData.setData(data.getUnreadCount());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Here msg is the server's text, or "" when the count was zero or the body was
                // null.
                notificationCountData.setError(-1, msg);
            }
        });
    }

    public void postReadNotifications(List<String> noticeIds) {
        // The unread count is fetched again whether marking succeeds or fails, so the count
        // reflects the server either way.
        api.markNoticesRead(noticeIds, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                getUnreadNotificationCount();
            }

            @Override
            public void onFailed(int code, String msg) {
                getUnreadNotificationCount();
            }
        });
    }
}
