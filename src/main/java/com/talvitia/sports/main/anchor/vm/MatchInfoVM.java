/*
 * Loads match lists for a three-day window ending at a given date and posts them to matchData as
 * Resource values. It also forwards appointment add or cancel calls and picks the hottest anchor.
 * setMatchType should be called before load, which puts matchType and a user or device id in the
 * query. When a window is empty but the server reports a new start time, load calls itself with
 * that date, and lastStartTime stops it from repeating the same date.
 */
package com.talvitia.sports.main.anchor.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.data.FollowedHttpApi;

import app.config.ApiClient;

import app.api.LiveApi;

import callback.ApiCallback;

import http.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class MatchInfoVM extends BaseViewModel {

    private int matchType;
    LiveApi api = new LiveApi();
    public MutableLiveData<Resource<List<MatchInfo>>> matchData = new MutableLiveData<>();
    FollowedHttpApi followAPi = new FollowedHttpApi();

    /**
     * Holds the start time of the last empty-window retry and is cleared to "" whenever a Resource
     * is posted.
     */
    private String lastStartTime = "";

    private Comparator hotComparator = (Comparator<AnchorInfo2>) (anchorInfo, t1) -> {
        return compareByHot(anchorInfo, t1);
    };

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Exceptions are caught, and a null id yields an empty string.
     */
    private String getUserId() {
        String userId = "";
        try {
            if (UserSession.isLoggedIn()) {
                userId += UserSession.getUid2();
            } else {
                userId = AppUtils.getDeviceId32();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userId != null) {
            return userId;
        }
        return "";
    }


    /**
     * 将毫秒转换为固定格式的日期
     */
    private String millisToDate(String millis) {
        String aDate = "";
        try {
            // Formats in the default time zone. A non-numeric input makes Long.valueOf throw, and
            // the method returns "".
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(Long.valueOf(millis));
            aDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aDate;
    }

    public long dateToMillis(String dateStr) {
        long millis = 0l;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Parses to midnight in the default time zone; an unparsable string returns 0.
            millis = (sdf.parse(dateStr)).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    public String getHotAnchorId(List<AnchorInfo2> data) {
        // Sorts the caller's list in place, hottest first; the list must be non-empty for get(0).
        Collections.sort(data, hotComparator);
        return data.get(0).getAnchorId();
    }

    /**
     * 加载比赛列表
     *
     * @param timeMillier 时间戳的毫秒值，查询该日期及前两天
     */
    public void load(long timeMillier, boolean isLoadMore, boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("sportType", matchType + "");
        map.put("userId", getUserId());
        // 172800000 ms is two days, so a timestamp on the 10th queries the 8th through the 10th.
        map.put("startDate", millisToDate((timeMillier - 172800000) + ""));
        map.put("endDate", millisToDate(timeMillier + ""));
        api.getMatchGroups(ApiClient.getLiveBaseUrl() + LiveApi.anchorMatchListUrl, map, new ApiCallback<MatchInfoGroup>(this) {
            @Override public void onSuccess(MatchInfoGroup group) {
                Resource<List<MatchInfo>> resource = new Resource<>();
                if (group == null) {
                    onFailed(-1, "");
                    return;
                }
                List<MatchInfo> infos = group.getMatchInfos();
                if (infos == null || infos.isEmpty()) {
                    if (!TextUtils.isEmpty(group.getStartTime())) {
                        // The retry happens only for a new start time and never on refresh.
                        // Recording lastStartTime makes an identical reply on the next empty
                        // result fall through to the error instead of looping.
                        if (!group.getStartTime().equals(lastStartTime)) {
                            if (!isRefresh) {
                                load(dateToMillis(group.getStartTime()), isLoadMore, isRefresh);
                                lastStartTime = group.getStartTime();
                                return;
                            }
                        }
                    }
                    lastStartTime = "";
                    // Distinct codes tell observers which empty case happened: load more, refresh,
                    // or a first load (MIN_VALUE).
                    if (isLoadMore) {
                        resource.setError(2147483646, "已加载全部");
                    } else if (isRefresh) {
                        resource.setError(2147483644, "暂无更新数据");
                    } else {
                        resource.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } else {
                    lastStartTime = "";
                    resource.setData(infos);
                    // A plain load keeps the Resource's default code.
                    if (isRefresh) {
                        resource.setCode(2147483645);
                    } else if (isLoadMore) {
                        resource.setCode(Integer.MAX_VALUE);
                    }
                }
                matchData.setValue(resource);
            }

            @Override public void onFailed(int code, String error) {
                lastStartTime = "";
                Resource<List<MatchInfo>> resource = new Resource<>();
                // An empty message, including the one from the null-group path with code -1, is
                // replaced by a generic network-failure text.
                if (TextUtils.isEmpty(error)) {
                    error = "网络出了小差，连接失败~";
                }
                resource.setError(code, error);
                matchData.setValue(resource);
            }
        });
    }

    /**
     * 预约主播接口
     *
     * @param isCancel        true 取消预约
     * @param anchorId        点击预约的主播
     * @param postLiveCallBak 回调
     */
    public void postAppointment(boolean isCancel, String anchorId, HttpCallback<String> postLiveCallBak) {
        if (isCancel) {
            api.cancelAppointment(anchorId, postLiveCallBak);
        } else {
            api.addAppointment(anchorId, postLiveCallBak);
        }
    }

    private static int compareByHot(AnchorInfo2 a, AnchorInfo2 b) {
        long hota = ParseUtils.parseLong(a.getAnchorHot());
        long hotb = ParseUtils.parseLong(b.getAnchorHot());
        // For example, hot 500 against 300 gives diff 200 and returns -1, so 500 sorts first;
        // equal values return 0.
        long diff = hota - hotb;
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        }
        return 0;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
