/*
 * Runs the lucky-box feature for the signed-in user. getLuckyBoxList fetches the box group, works
 * out a remaining countdown for the next box from a value stored in shared preferences, and posts
 * the group to boxsDate. openLuckyBox claims a box and reports through the caller's HttpCallback,
 * and sendScanTime reports watch time. Each request first resolves the uid through getUid and does
 * nothing when there is none. startTimer and stopTimer manage a single repeating Timer, and
 * starting always cancels the previous one first.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBox;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;

import app.api.LiveApi;

import callback.ApiCallback;
import http.HttpCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LuckyBoxPresenter extends BaseViewModel {

    private LiveApi api = new LiveApi();

    public MutableLiveData<LuckyBoxGroup> boxsDate = new MutableLiveData<>();

    public LuckyBoxPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps a uid of 0 to null so that callers need only one null check to skip requests for
     * signed-out sessions.
     */
    private Long getUid() {
        Long uid = UserSession.getUid2();
        if (uid == 0) {
            return null;
        }

        return uid;
    }

    public void getLuckyBoxList() {

        Long uid = getUid();
        if (uid == null) {
            return;
        }

        api.getLuckyBoxes(uid + "", new ApiCallback<LuckyBoxGroup>(this) {
            @Override
            public void onSuccess(LuckyBoxGroup data) {
                try {
                    if (data != null && data.getNext() != null) {
                        LuckyBox item = data.getNext();
                        long uid = UserSession.getUserInfo().getUid();
                        int boxId = item.getIndex();
                        // The preference key joins the user id, the box's current time formatted
                        // as a day, and the box index. A stored value therefore applies to one
                        // box, for one user, on one day.
                        String time = DateUtils.formatTimestamp(ParseUtils.parseLong(item.getCurrentTime()), "yyyy-MM-dd");
                        String key = uid + "_" + time + "_" + boxId;

                        long read = SharedPreferenceUtil.getInstance(AppUtils.getContext()).getLong(key);
                        // The stored value plus 1000 is subtracted from the server countdown, and
                        // the result is clamped at zero. For example, countdown 5000 with stored
                        // 2000 gives 5000 - 3000 = 2000, while stored 4500 gives 0.
                        long readTime = read + 1000;

                        long countDown = item.getCountdown() - readTime;
                        if (countDown < 0) {
                            countDown = 0;
                        }

                        item.setOpenTime(countDown + "");
                        item.setKey(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boxsDate.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure posts a freshly built, empty LuckyBoxGroup rather than null.
                boxsDate.setValue(new LuckyBoxGroup());
            }
        });
    }

    public void openLuckyBox(String boxId, HttpCallback<String> callback) {

        Long uid = getUid();
        if (uid == null) {
            return;
        }

        api.openLuckyBox(uid + "", boxId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    // The body is parsed as JSON, and only code 200 counts as success. Any other
                    // code forwards the body's msg to onFailed, and a parse error forwards -1 with
                    // a retry message.
                    if (200 == code) {
                        int last = object.optInt("leftAmount");
                        if (callback != null) {
                            callback.onSuccess("领取成功");
                        }
                    } else {
                        onFailed(code, object.optString("msg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    onFailed(-1, "操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty message is replaced with a network-error text before it reaches the
                // caller. With a null callback the result is dropped.
                if (callback != null) {
                    if (!TextUtils.isEmpty(msg)) {
                        callback.onFailed(code, msg);
                    } else {
                        callback.onFailed(code, "网络异常，请稍后重试");
                    }
                }
            }
        });
    }

    public void sendScanTime(int seconds, HttpCallback<String> callback) {
        Long uid = getUid();
        if (uid == null) {
            return;
        }

        // The caller's callback goes straight to the API, so this class never sees the response.
        api.reportLiveDuration(uid + "", seconds, callback);
    }

    private Timer timer;

    public void startTimer(TimerTask task) {
        stopTimer();

        if (task == null) {
            return;
        }

        timer = new Timer();
        // The task first runs after one second and then every second. Each call needs a new
        // TimerTask, because a Timer rejects a task that was already scheduled or cancelled.
        timer.schedule(task, 1000, 1000);
    }

    public void stopTimer() {
        // Cancelling and clearing the field makes stopTimer safe to call repeatedly and lets
        // startTimer begin from a clean state.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
