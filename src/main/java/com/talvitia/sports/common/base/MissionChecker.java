/*
 * Process-wide singleton that fetches mission data and keeps polling it. attach records the
 * current Activity, and requestMission calls the API. After a success, refreshTask is scheduled
 * for just after the next day boundary; after a failure, it retries in 30 seconds. If the response
 * qualifies and the attached owner is still alive and is an Activity, MissionActivity opens with
 * the task list and the check-in value.
 */
package com.talvitia.sports.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfigApi;
import app.constants.Constants;
import http.HttpCallback;

import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.common.activity.MissionActivity;
import com.talvitia.sports.common.data.bean.MissionBaseBean;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.data.FollowedHttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MissionChecker {
    private static MissionChecker instance;

    private FollowedHttpApi api = new FollowedHttpApi();
    private long delayMillis = 0L;
    private Handler handler = new Handler();
    /**
     * Weak reference to the attached Activity; it is null until attach is first called, and
     * refreshTask checks it before repeating.
     */
    private WeakReference<LifecycleOwner> owner;

    public static MissionChecker getInstance() {
        if (instance == null) {
            instance = new MissionChecker();
        }
        return instance;
    }

    public void requestMission() {
        // A logged-out user is skipped only while an attached owner is still alive; with no owner,
        // the request still goes out.
        if (!UserSession.isLoggedIn()) {
            if (owner != null && owner.get() != null) {
                return;
            }
        }

        api.getMissionData(new HttpCallback<MissionBaseBean>(owner == null ? null : owner.get()) {
            @Override
            public void onSuccess(MissionBaseBean bean) {

                // Launching needs a non-empty task list, a non-empty check-in value and an isShow
                // value of "1".
                boolean isNeedToLaunch = bean != null && bean.getTaskList() != null && !bean.getTaskList().isEmpty()
                        && bean.getUserCheckInVO() != null && !TextUtils.isEmpty(bean.getUserCheckInVO().getCheckIn()) && bean.getUserCheckInVO().getIsShow().equals("1");//满足这些条件的情况下才有可能做跳转

                // Removing any queued refresh first keeps at most one refreshTask pending.
                cancelRefresh();

                delayMillis = computeDelay();
                handler.postDelayed(refreshTask, delayMillis);
                if (isNeedToLaunch && owner != null && owner.get() != null) {
                    LifecycleOwner lifecycleOwner = owner.get();
                    if (lifecycleOwner instanceof Activity) {
                        MissionActivity.goActivity((Context) lifecycleOwner, (ArrayList) bean.getTaskList(), bean.getUserCheckInVO().getCheckIn());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                cancelRefresh();
                // Failures retry after a fixed 30 000 ms instead of waiting for the next day.
                delayMillis = 30 * 1000;
                handler.postDelayed(refreshTask, delayMillis);
            }
        });
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Without an attached owner the chain stops here, so polling continues only after
            // attach has been called.
            if (owner != null) {
                requestMission();
            }
        }
    };

    public void cancelRefresh() {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }


    /**
     * 计算到下一天0秒0分钟时，间隔多少毫秒 + 10s
     */
    private long computeDelay() {
        // The value from getTimeOffset is used as the current time in milliseconds.
        long currentTimestamp = AppConfigApi.getTimeOffset();
        long nextPointDate = currentTimestamp + 86400000L;
        String nextPointDateStr = DateUtils.formatTimestamp(nextPointDate, Constants.isoDatePattern);
        // Formatting the time one day ahead with the date pattern and parsing it back drops the
        // fields the pattern omits. With a date-only pattern at 22:00, this gives the coming
        // midnight, and the result is 2 h + 10 s = 7 210 000 ms.
        long nextPointTimestamp = DateUtils.parseDateMillis(nextPointDateStr, Constants.isoDatePattern);
        return nextPointTimestamp - currentTimestamp + 10 * 1000;
    }

    public void attach(Activity activity) {
        // An Activity that is not a LifecycleOwner is ignored and the previous owner stays;
        // otherwise the new one replaces it.
        if (activity instanceof LifecycleOwner) {//用弱引用，如果外面注册了，但是没有解绑，那么activity一定泄露的
            owner = new WeakReference<>((LifecycleOwner) activity);
        }
    }
}
