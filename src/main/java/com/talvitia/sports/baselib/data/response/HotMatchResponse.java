package com.talvitia.sports.baselib.data.response;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;

import java.util.List;

/**
 * The hot-match score list built on the device from today's schedule.
 */
public class HotMatchResponse {
    public List<Integer> matchIds;
    public List<HotMatchScoreBean> matches;

    /**
     * Wraps one schedule item as a hot-list row of its own sport.
     */
    public HotMatchScoreBean buildHotMatchScoreBean(MatchScheduleListItemBean item) {
        return new HotMatchScoreBean(item, item.getSportType());
    }
}
