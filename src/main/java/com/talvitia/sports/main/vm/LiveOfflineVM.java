/*
 * Loads an anchor's next match in two ways, each published through its own LiveDataWrap.
 * getSubscribeList fetches the anchor's appointment list, picks one entry with getNextMatch and
 * posts it to nextMatchData. getNextNoticeMatch posts the server's next-notice match to
 * nextMatchData2. In both, an empty result is sent into the callback's own onFailed, so observers
 * get the same error (-1 with an empty message) for no data and for a failed request.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.talvitia.sports.baselib.data.live.data.entity.NextNoticeMatch;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import app.api.LiveApi;

import callback.ApiCallback;

import java.util.List;

public class LiveOfflineVM extends BaseViewModel {

    private LiveApi liveHttpApi = new LiveApi();

    public LiveDataWrap<Integer> matchData = new LiveDataWrap<>();

    public LiveOfflineVM(@NonNull Application application) {
        super(application);
    }

    //查询关注的主播信息列表，找到下场的比赛
    public LiveDataWrap<AnchorAppointment> nextMatchData = new LiveDataWrap<>();

    public LiveDataWrap<NextNoticeMatch> nextMatchData2 = new LiveDataWrap<>();

    /**
     * Returns the first non-null entry whose status is "1" and whose status code is not 40 to 43.
     * It returns null for a null or empty list or when nothing qualifies. List order decides the
     * winner: for [status "1" with code "41", status "1" with code "10"] the second entry is
     * returned.
     */
    private AnchorAppointment getNextMatch(List<AnchorAppointment> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (AnchorAppointment anchors : list) {
            if (anchors == null) {
                continue;
            }
            if ("1".equals(anchors.getStatus())) {
                String code = anchors.getStatusCode();
                if ("40".equals(code) || "41".equals(code) || "42".equals(code) || "43".equals(code)) {
                    //无效和已结束的去除
                } else {
                    return anchors;
                }
            }
        }

        return null;
    }

    //查询主播的下场比赛
    public void getNextNoticeMatch(String id) {
        liveHttpApi.getNextNoticeMatch(id, new ApiCallback<NextNoticeMatch>(this) {
            @Override
            public void onSuccess(NextNoticeMatch data) {
                if (data != null) {
                    nextMatchData2.setData(data);
                    return;
                }

                // Null data goes through onFailed, so the observer sees the same error as a failed
                // request.
                onFailed(-1, "没数据");
            }

            @Override
            public void onFailed(int code, String msg) {
                nextMatchData2.setError(-1, "");
            }
        });
    }

    //查询主播的订阅列表
    public void getSubscribeList(String id) {
        liveHttpApi.getAnchorOrders(id, new ApiCallback<List<AnchorAppointment>>(this) {
            @Override
            public void onSuccess(List<AnchorAppointment> data) {
                // The entry is picked inside the callback, so nextMatchData only ever receives an
                // entry that passed the filter.
                AnchorAppointment item = getNextMatch(data);
                if (item != null) {
                    nextMatchData.setData(item);
                    return;
                }

                onFailed(-1, "没数据");
            }

            @Override
            public void onFailed(int code, String msg) {
                nextMatchData.setError(-1, "");
            }
        });
    }
}
