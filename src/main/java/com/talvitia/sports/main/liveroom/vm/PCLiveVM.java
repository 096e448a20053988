/*
 * View model for a live-streaming room. It fetches anchor detail, follow state, online count, ads,
 * Bt lists and results, and a signed video play URL, and publishes each result into its own
 * LiveDataWrap field for the UI to observe. Requests wrapped in onScopeStart or RxLife are tied to
 * this view model's scope. A Timer posts periodic ticks into timerData between startTimer and
 * stopTimer. Helpers build share content and load three bitmaps on a worker thread.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.data.entity.BtInfo;
import com.talvitia.sports.baselib.data.live.data.entity.BtResultGiftData;
import com.talvitia.sports.baselib.data.live.data.entity.LiveAd;
import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.talvitia.sports.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.talvitia.sports.baselib.utils.ContentFormatter;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SignUtils;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.rxjava.rxlife.RxLife;

import app.api.LiveApi;
import app.config.ApiClient;
import app.http2.RxHttp;
import app.log.Logger;
import app.route.LiveConfig;

import callback.ApiCallback;
import callback.ResultCallback;

import resource.Resource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PCLiveVM extends BaseViewModel {
    private LiveApi liveHttpApi = new LiveApi();
    /**
     * Null while no timer is running; startTimer replaces it and stopTimer clears it.
     */
    private Timer timer;
    /**
     * Zero means not yet generated; getRandomId fills it once and then keeps returning the same
     * value.
     */
    private int randomId;

    /**
     * 关注/取消关注结果
     */
    public LiveDataWrap<Boolean> followResultData = new LiveDataWrap<>();

    /**
     * 关注状态
     */
    public LiveDataWrap<Boolean> followStateData = new LiveDataWrap<>();

    /**
     * 在线人数
     */
    public LiveDataWrap<String> onlineCountData = new LiveDataWrap<>();

    /**
     * 播放地址
     */
    public LiveDataWrap<String> playUrlData = new LiveDataWrap<>();


    /**
     * Bt信息列表数据
     */
    public LiveDataWrap<List<BtInfo>> btInfoListResult = new LiveDataWrap<>();

    /**
     * Bt结果
     */
    public LiveDataWrap<BtResultGiftData> btResultResult = new LiveDataWrap<>();

    /**
     * 直播数据
     */
    public LiveDataWrap<LiveDetailEntityV4> liveData = new LiveDataWrap<>();

    /**
     * 计时器
     */
    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();

    /**
     * 广告
     */
    public LiveDataWrap<LiveAd> adData = new LiveDataWrap<>();


    /**
     * In the shown code it is used only by getVideoPlayUrl for the signed play-URL request.
     */
    private ApiClient matchHttpApi = new ApiClient();

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }


    //是否为当前登录用户
    public static boolean isSelf(String fromId) {
        if (TextUtils.isEmpty(fromId)) return false;
        // A uid of 0 is treated as not logged in, so no fromId ever matches in that case.
        long uid = UserSession.getUid2();
        if (uid != 0) {
            return String.valueOf(uid).equals(fromId);
        }
        return false;
    }

    /**
     * 获取直播关注状态
     */
    public void getFollowState(String anchorId) {
        UserInfo userInfo = UserSession.getUserInfo();
        // Stays null for guests, so the detail request then carries no user id.
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        onScopeStart(liveHttpApi.getLiveDetail(anchorId, uid, "", new ApiCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                if (data != null) {
                    LiveDetailEntityV4.AnchorDetailBean anchorDetail = data.getAnchorDetail();
                    if (anchorDetail != null) {
                        // Only a parsed fansType of exactly 1 counts as following; any other value
                        // posts false.
                        int isFollow = ParseUtils.parseInt(anchorDetail.getFansType());
                        boolean f = isFollow == 1;
                        followStateData.setData(f);
                    }
                }
            }

            // A failure is ignored, so followStateData keeps whatever value it held before.
            @Override
            public void onFailed(int code, String msg) {

            }

        }));
    }


    /**
     * Sends two independent requests. The private-chat switch is stored in MmkvStore under
     * "show_private_chat" and "privateLink" rather than in a LiveDataWrap, and that request is not
     * passed to onScopeStart. The anchor detail goes to liveData.
     */
    public void getLiveInfo(String anchorId) {
        //私聊开关
        liveHttpApi.getPrivateChatSwitch(new ResultCallback<PrivateChateSwitchEntity>() {
            @Override
            public void onSuccess(PrivateChateSwitchEntity data) {
                // A null response falls back to closed with an empty link, the same values that
                // onFailed writes.
                MmkvStore.putBoolean("show_private_chat", data != null ? data.isOpen : false);
                MmkvStore.putString("privateLink", data != null ? data.privateLink : "");
            }

            @Override
            public void onFailed(int code, String msg) {
                MmkvStore.putBoolean("show_private_chat", false);
                MmkvStore.putString("privateLink", "");
            }
        });


        UserInfo userInfo = UserSession.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        liveHttpApi.refreshUserResources();
        onScopeStart(liveHttpApi.getLiveDetail(anchorId, uid, "", new ApiCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                // A response without anchor detail is routed to onFailed(-1, ""), so observers
                // receive an error with the default message instead of partial data.
                if (data == null || data.getAnchorDetail() == null) {
                    onFailed(-1, "");
                    return;
                }
                liveData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty server message is replaced by the generic network-error text before it
                // reaches liveData.
                msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                liveData.setError(code, msg);
            }

        }));
    }

    /**
     * Reports watch duration for the anchor. A guest or a null uid is sent as an empty string, and
     * both outcomes are ignored.
     */
    public void getOnlineTime(String anchorId, long duration) {
        UserInfo userInfo = UserSession.getUserInfo();
        String uid = "";
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            if (userId != null) {
                uid = userId + "";
            }
        }
        onScopeStart(liveHttpApi.reportUserWatch(uid, anchorId, duration, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

        }));
    }

    public int getRandomId() {
        if (randomId == 0) {
            Random random = new Random();
            // nextInt(899999) returns 0 to 899998, so the id falls in 100000 to 999998. It always
            // has six digits and is never 0, which keeps the lazy check from firing again.
            randomId = random.nextInt(899999) + 100000;
        }
        return randomId;
    }


    /**
     * Holds the target LiveDataWrap through a WeakReference, so the Timer thread does not keep it
     * reachable. run executes on the Timer's own thread, hence the use of postData.
     */
    private static class TimerTick extends TimerTask {
        private WeakReference<LiveDataWrap<Long>> wrapRef;
        private long elapsedMillis;

        public TimerTick(LiveDataWrap<Long> wrap) {
            wrapRef = new WeakReference<>(wrap);
        }

        @Override
        public void run() {
            if (wrapRef != null) {
                LiveDataWrap<Long> wrap = wrapRef.get();
                if (wrap != null) {
                    wrap.postData(elapsedMillis);
                    // The count is posted before it is incremented. With the 10-second period from
                    // startTimer, ticks post 0 at start, 10 after 10 s and 20 after 20 s.
                    elapsedMillis = elapsedMillis + 10;
                }
            }
        }
    }

    public ShareContent getShareBean(LiveDetailEntityV4 data, LiveRoomParams args) {
        // Returns null when either input is missing. The formatted live title is the first
        // constructor argument, the raw title is the third, the share URL is passed twice, and the
        // type is "3".
        if (data == null || args == null) return null;
        ShareContent shareBean = new ShareContent(ContentFormatter.format(data.getLiveTitle()), data.getShareUrl(), data.getLiveTitle(), "", data.getShareUrl(),
                data.getAnchorId(), "3");
        shareBean.setShowWechat(false);
        shareBean.setShowCancel(false);
        shareBean.setShowLoading(true);
        shareBean.setShowPoster(true);
        shareBean.setShowQr(true);
        String h5Addr = data.getH5addr();
        String androidPre = "";
        // The summary is built only when h5addr is present. Its "android" query parameter is
        // extracted, and a parse exception leaves that part empty.
        if (!TextUtils.isEmpty(h5Addr)) {
            try {
                if (!TextUtils.isEmpty(h5Addr)) {
                    Uri uri = Uri.parse(h5Addr);
                    androidPre = ValueUtils.nonNullString(uri.getQueryParameter("android"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                androidPre = ValueUtils.nonNullString("");
            }
            // For anchor name A, title T, anchor id 42, android parameter x and h5addr h, the
            // summary becomes "邀您共享球迷汇精彩赛事 $$A$$ T##42-x##" followed by a newline and h.
            String formatStr = "邀您共享球迷汇精彩赛事 $$" + args.getAnchorName() + "$$ " + args.getTitle()
                    + "##" + args.getAnchorId() + "-" + androidPre + "##\n" + h5Addr;
            shareBean.setSummary(formatStr);
        } else {
            shareBean.setSummary("");
        }
        // The quote is set to h5Addr even when it is empty or null.
        shareBean.setQuote(h5Addr);
        shareBean.setSelected(true);
        return shareBean;
    }

    /**
     * Builds the appid, vid and time parameters first and signs the string built from those three,
     * so sign is not part of its own input. The result is delivered on the main thread and bound
     * to this view model through RxLife. An error posts an empty string, which observers can read
     * as failure.
     */
    public void getVideoPlayUrl(String vid) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "10002");
        params.put("vid", vid);
        // The timestamp is in milliseconds since the epoch, sent as a string.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("sign", new SignUtils().sign(new SignUtils().buildSignString(params)));
        matchHttpApi.getApi(RxHttp.newGet(LiveConfig.getLiveUrl())).addParams(params).asClass(String.class).as(RxLife.asOnMain(this)).subscribe(s -> {
            SignUtils.VideoUrlResponse response = new Gson().fromJson(s, SignUtils.VideoUrlResponse.class);
            playUrlData.setData(response.getUrl());
        }, e -> {
            playUrlData.setData("");
        });

    }

    public void startTimer() {
        // Stopping first means at most one Timer is held, and each start uses a fresh TimerTick,
        // so the count restarts at 0.
        stopTimer();
        timer = new Timer();
        // The delay of 0 fires the first tick immediately, and later ticks follow every 10 000 ms.
        timer.schedule(new TimerTick(timerData), 0, 10 * 1000);
    }

    public void stopTimer() {
        // Cancels the timer and clears the field, so repeated calls, or a call before any start,
        // do nothing further.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads three URLs one after another with blocking Glide gets on a worker thread. The list in
     * url1, url2, url3 order is returned only if all three load. Any exception or null bitmap
     * hands null to job instead.
     */
    public void createBubbleDanmuBitmap(String url1, String url2, String url3, ResultConsumer<List<Bitmap>> job) {
        RxAsyncHelper.runAsync(new SubThreadTask<List<Bitmap>>() {
            @Override
            public List<Bitmap> onSubThread() {
                try {
                    Bitmap bm1 = Glide.with(getApplication()).asBitmap().load(url1).submit().get();
                    Bitmap bm2 = Glide.with(getApplication()).asBitmap().load(url2).submit().get();
                    Bitmap bm3 = Glide.with(getApplication()).asBitmap().load(url3).submit().get();
                    if (bm1 != null && bm2 != null && bm3 != null) {
                        List<Bitmap> list = new ArrayList<>();
                        list.add(bm1);
                        list.add(bm2);
                        list.add(bm3);
                        return list;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, job);
    }

    /**
     * 关注主播
     */
    public void follow(String anchorId) {
        // Unlike the detail requests, this call is not passed to onScopeStart. Success posts true
        // to followResultData. A failure always reports code -1 with "关注失败" when the message is
        // empty.
        liveHttpApi.follow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                followResultData.setData(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "关注失败" : msg;
                followResultData.setError(-1, msg);
            }
        });
    }

    /**
     * 获取直播广告
     */
    public void getLiveAd(String anchorId) {
        // Only success is published. A failure leaves adData unchanged.
        liveHttpApi.selectInteractiveAd(anchorId, new ApiCallback<LiveAd>(this) {
            @Override
            public void onSuccess(LiveAd data) {
                adData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 获取Bt信息列表
     */
    public void getLiveBtInfoList(String anchorId, String type) {
        // Builds the Resource by hand and sets it with setValue. A null list is routed to
        // onFailed(-1, ""), while an empty list still counts as success.
        liveHttpApi.getBtInfos(anchorId, type, new ApiCallback<List<BtInfo>>(this) {
            @Override
            public void onSuccess(List<BtInfo> data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<BtInfo>> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccess(true);
                btInfoListResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                Resource<List<BtInfo>> resource = new Resource<>();
                resource.setError(code, msg);
                btInfoListResult.setValue(resource);
            }
        });
    }


    /**
     * 获取Bt结果
     */
    public void getLiveBtResult(String biId) {
        // Follows the same pattern as the Bt list: a null result becomes an error Resource with
        // the default network message.
        liveHttpApi.getBtResultGift(biId, new ApiCallback<BtResultGiftData>(this) {
            @Override
            public void onSuccess(BtResultGiftData data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<BtResultGiftData> resource = new Resource<>();
                resource.setData(data);
                resource.setSuccess(true);
                btResultResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg;
                Resource<BtResultGiftData> resource = new Resource<>();
                resource.setError(code, msg);
                btResultResult.setValue(resource);
            }
        });
    }

    /**
     * 获取在线人数
     */
    public void getOnlineCount(String anchorId) {
        onScopeStart(liveHttpApi.getOnlineAmount(anchorId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                Logger.error("OnlineCount--->" + data);
                // An empty body or the literal text "null" is shown as "0". A failure leaves the
                // previous count in place.
                boolean empty = TextUtils.isEmpty(data)|| data.equals("null");
                onlineCountData.setData(empty ? "0" : data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }


    public void refreshWealth() {
        // Stores the wealth in UserSession rather than in a LiveDataWrap. A null result and a
        // failure are both ignored.
        liveHttpApi.getUserWealthDetail(new ApiCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    UserSession.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 取消关注
     */
    public void unFollow(String anchorId) {
        // Success posts false to the same followResultData that follow uses, so observers tell the
        // two actions apart by value. Unlike follow, a failure passes the server code through.
        liveHttpApi.cancelFollow(anchorId, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                followResultData.setData(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? "取消失败" : msg;
                followResultData.setError(code, msg);
            }
        });
    }


}
