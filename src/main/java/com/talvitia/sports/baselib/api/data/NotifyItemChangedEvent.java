package com.talvitia.sports.baselib.api.data;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * Posted when one match of a score list changed; status tells whether it is still to start.
 */
public class NotifyItemChangedEvent {
    private final MatchScheduleListItemBean matchListItemBean;
    private final int sportType;
    private boolean status;

    public NotifyItemChangedEvent(MatchScheduleListItemBean matchListItemBean, int sportType) {
        this.matchListItemBean = matchListItemBean;
        this.sportType = sportType;
    }

    public int getMatchId() {
        return matchListItemBean == null ? 0 : matchListItemBean.matchId;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return matchListItemBean;
    }

    public int getSportType() {
        return sportType;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
