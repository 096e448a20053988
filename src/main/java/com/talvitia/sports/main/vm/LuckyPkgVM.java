/*
 * Handles the red-packet flows of a live room. getLuckyPkgList loads the packets a user can claim,
 * turns each relative countdown into an absolute target on the SystemClock.elapsedRealtime
 * timeline, and posts the list to luckyPkgData. sendLuckyPkg posts the send result or an error to
 * sendLuckyPkgData. joinLuckyPkg claims a packet, guarded by the isJoining flag, and formatTime
 * and getBalance are display and balance helpers.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkg;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

public class LuckyPkgVM extends BaseViewModel {

    private LiveApi liveHttpApi = new LiveApi();

    public MutableLiveData<Resource<List<LuckyPkg>>> luckyPkgData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> sendLuckyPkgData = new MutableLiveData<>();

    public LuckyPkgVM(@NonNull Application application) {
        super(application);
    }

    //毫秒转分秒
    public static String formatTime(long millis) {
        // Zero and negative inputs both print as zero seconds. Otherwise minutes appear only when
        // nonzero and leftover milliseconds under a second are dropped: 125000 gives 2分5秒 and
        // 59999 gives 59秒.
        if (millis <= 0) {
            return "0秒";
        }

        long mm = 60 * 1000;

        long m = millis / mm;
        long m_remain = millis - m * 60 * 1000;
        String mms = ""; if (m > 0) {mms = m + "分";}

        long s = m_remain / 1000;
        String ss = s + "秒";

        return mms + ss;
    }

    //获取余额
    public long getBalance() {
        UserInfo info = UserSession.getUserInfo();
        if (info != null) {
            // The raw balance string is parsed as a double and cast to long, which truncates
            // toward zero, so "12.9" becomes 12. Without user info the balance is 0.
            return (long) ParseUtils.parseDouble(info.getRawBalance());
        }

        return 0L;
    }

    //防止短时间内重复、多次领取红包
    private boolean isJoining = false;

    //用户领取红包
    public void joinLuckyPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }

        // While a claim is in flight, further calls return at once. Both callbacks clear the flag,
        // so the next claim is allowed only after a reply or a failure.
        if (isJoining) {
            return;
        }

        isJoining = true;

        liveHttpApi.getEnvelope(params.getRoomId(), params.getLuckyPkgId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The claim reply is not published; only the flag is reset.
                isJoining = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                isJoining = false;

            }
        });
    }

    //发红包
    public void sendLuckyPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }

        liveHttpApi.giveEnvelope(
                //房间id
                params.getRoomId(),
                //room_talk_id
                params.getChatId(),
                //主播id
                params.getAnchorId(),
                //红包的总金额 以分为单位
                params.getMount() * 100,
                params.getNum(),
                params.getSubType(),
                params.getType(),
                new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        Resource<String> resource = new Resource<>();
                        resource.setData(data);
                        sendLuckyPkgData.setValue(resource);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        //返回错误
                        Resource<String> resource = new Resource<>();
                        // An empty server message is replaced with a generic network-error text,
                        // so the error Resource always carries text to show.
                        String message = TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg;
                        resource.setError(code, message);
                        sendLuckyPkgData.setValue(resource);
                    }
                });
    }

    //查询用户可以领取的红包、倒计时
    public void getLuckyPkgList(String uid) {
        liveHttpApi.getLuckyPkgs(uid, new ApiCallback<List<LuckyPkg>>(this) {
            @Override
            public void onSuccess(List<LuckyPkg> data) {
                // A null list is replaced with an empty one, so observers get an empty success
                // rather than null.
                List<LuckyPkg> list = data;
                if (list == null) {
                    list = new ArrayList<>();
                }

                // A single timestamp, read before the loop, gives every packet in this batch the
                // same base.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                /*Returns milliseconds since boot, including time spent in sleep.*/

                Iterator<LuckyPkg> iterator = list.iterator();
                while (iterator.hasNext()) {
                    LuckyPkg item = iterator.next();
                    if (item == null) {
                        iterator.remove();
                    } else {
                        // Null entries and packets with a non-positive time are removed. The rest
                        // get target = now + time: now 100000 with time 30000 gives 130000,
                        // measured on the boot-based clock, so wall-clock changes do not shift it.
                        if (ParseUtils.parseLong(item.getTime()) <= 0) {
                            iterator.remove();
                        } else {
                            item.setTargetTime(elapsedRealtime + ParseUtils.parseLong(item.getTime()));
                        }
                    }
                }

                Resource<List<LuckyPkg>> resource = new Resource<>();
                resource.setData(list);
                luckyPkgData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LuckyPkg>> resource = new Resource<>();
                String message = TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg;
                resource.setError(code, message);
                luckyPkgData.setValue(resource);
            }
        });
    }
}
