/*
 * Loads the room notice on demand and polls the room's heat figures every 15 seconds. Polling uses
 * a Handler created in the constructor, which runs on the constructing thread's looper. startTimer
 * and stopTimer share the runnable field: startTimer creates and posts it only when it is null,
 * and stopTimer removes it and clears it. Each poll calls getRoomQZ, which posts successful
 * results to qzData and only logs failures.
 */
package com.talvitia.sports.main.liveroom.vm;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.live.NoticeBean;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotNum;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;

import app.api.LiveApi;

import app.log.Logger;

import callback.ApiCallback;

import resource.Resource;

/**
 * description:直播间相关VM,公告与热度
 */
public class MobileLiveInfoVM extends BaseViewModel {

    private LiveApi api;

    private Handler handler;

    private Runnable runnable;

    public MutableLiveData<Resource<NoticeBean>> noticeData;//更新直播间公告

    public MutableLiveData<Resource<AnchorHotNum>> qzData;

    public MobileLiveInfoVM(@NonNull Application application) {
        super(application);
        api = new LiveApi();
        handler = new Handler();
        noticeData = new MutableLiveData<>();
        qzData = new MutableLiveData<>();
    }

    /**
     * 定时刷新热度
     */
    public void startTimer(final String userId) {
        // A second startTimer call while polling is running does nothing, so the userId of the
        // first call stays in use until stopTimer.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The userId given to startTimer is sent as the chat id of the heat request.
                    getRoomQZ(userId);
                    //15秒后再次请求
                    handler.postDelayed(this, 15000L);
                }
            };
            // The first request runs at once. Each run then schedules the next one 15000 ms later.
            handler.post(runnable);
        }

    }

    /**
     * 停止定时刷新
     */
    public void stopTimer() {
        if (runnable != null) {
            // Removing the callback cancels the pending run. Clearing the field lets startTimer
            // create a new runnable later.
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * 获取直播间公告
     */
    public void getLiveNotice() {
        api.getNotice(new ApiCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    Resource<NoticeBean> resource = new Resource<>();
                    resource.setData(data);
                    noticeData.setValue(resource);
                } else {
                    // An empty notice text becomes an error Resource with code -1 and an empty
                    // message.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<NoticeBean> resource = new Resource<>();
                resource.setError(code, msg);
                noticeData.setValue(resource);
            }
        });
    }

    /**
     * 获取热度
     */
    public void getRoomQZ(String chatId) {
        api.getAnchorRecord(chatId, new ApiCallback<AnchorHotNum>(this) {
            @Override
            public void onSuccess(AnchorHotNum data) {
                if (data != null) {
                    Resource<AnchorHotNum> resource = new Resource<>();
                    resource.setData(data);
                    qzData.setValue(resource);
                    Logger.info("0x直播热度", "hot=" + data.getAnchorHot() + "/qz=" + data.getAnchorQz());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are only logged, and qzData keeps its last value.
                Logger.info("0x直播热度", "失败/errMsg=" + ValueUtils.nonNullString(msg));
            }
        });
    }

}
