/*
 * Pages through the user's reserved matches on top of LoadMoreVM, whose load step calls the
 * appointment endpoint with the inherited params and scope callback. It also picks the hottest
 * anchor from a list and toggles a match reservation.
 */
package com.talvitia.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;

import app.api.LiveApi;

import http.HttpCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 直播首页 - 我的页面
 *
 * 已预约 的 viewmodel
 */

public class MyReservationVM extends LoadMoreVM<MatchInfo> {

    private LiveApi httpApi = new LiveApi();

    public MyReservationVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        httpApi.getMatchAppointments(getParams(), getScopeCallback());
    }

    //按主播热度从高到低排序
    private Comparator hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        long diff = ParseUtils.parseLong(o1.getAnchorHot()) - ParseUtils.parseLong(o2.getAnchorHot());

        if (diff > 0) {
            return -1;
        }

        if (diff < 0) {
            return 1;
        }

        return 0;
    };

    /**
     * Sorts the given list in place and returns the first anchor's id. The list must be non-empty,
     * and the caller's list order changes.
     */
    public String getHotAnchorId(List<AnchorInfo2> list) {
        Collections.sort(list, hotComparator);
        AnchorInfo2 info = list.get(0);
        return info.getAnchorId();
    }

    //预约
    public void postAppointment(final boolean isAppointmented, String matchId, final HttpCallback<String> callback) {
        // isAppointmented is the current state: true cancels the reservation, false adds one, and
        // the caller's callback receives the result either way.
        if (isAppointmented) {
            httpApi.cancelAppointment(matchId, callback);
        } else {
            httpApi.addAppointment(matchId, callback);
        }
    }
}
