/*
 * Wraps a MatchScheduleListItemBean with a sport type so a multi-type list adapter can pick a row
 * layout from getItemType. A match arrives either directly or by copying fields from a search
 * result, and the date and time getters return empty or zero when no match is set.
 */
package com.talvitia.sports.gsb.data;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.SearchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.DateUtils2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotMatchScoreBean implements MultiItemEntity {


    /**
     * View-type ids distinct from the sport-type values 1, 2, 3 and 5 that getItemType also
     * returns.
     */
    public static final int ITEM_TYPE_TIME = 10;
    public static final int ITEM_TYPE_FOOTBALL_ANIM = 11;

    @SerializedName("match")
    public MatchScheduleListItemBean match;
    /**
     * Defaults to 1, but both constructors overwrite it.
     */
    public int sportType = 1;

    public HotMatchScoreBean(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    @Override
    public int getItemType() {
        // Animated football rows are checked first; sports 1, 2, 3 and 5 map to their own number
        // and anything else falls back to 1. E.g. sportType 1 with canPlayAnim() gives 11,
        // sportType 5 gives 5, sportType 4 gives 1.
        if (match != null && match.canPlayAnim() && sportType == 1) {
            return ITEM_TYPE_FOOTBALL_ANIM;
        } else if (sportType == 1 || sportType == 2 || sportType == 5 || sportType == 3) {
            return sportType;
        } else {
            return 1;
        }
    }

    public String getMatchDate() {
        // Empty when there is no match or its time is not positive; defalutValue also turns a null
        // from the formatter into an empty string.
        return defalutValue(match != null && match.getMatchTime() > 0 ? DateUtils2.formatDate(match.getMatchTime()) : "");
    }

    public long getMatchTime() {
        // Returns 0 when no match is set, the same value getMatchDate treats as having no date.
        if (match == null) {
            return 0;
        }
        return match.getMatchTime();
    }

    public HotMatchScoreBean(SearchScheduleListItemBean data) {
        // sportType is copied before the try, so it survives a failed copy; data must be non-null
        // or this line throws.
        this.sportType = data.sportType;
        try {
            // Field names differ between the beans: home and away become host and guest, roundType
            // becomes round, ishot becomes hasHot, hasProphecy becomes hasNews and anchorLogo
            // becomes anchorImg.
            MatchScheduleListItemBean matchBean = new MatchScheduleListItemBean();
            matchBean.matchId = data.getMatchId();
            matchBean.animUrl = data.getAnimUrl();
            matchBean.matchTime = data.getMatchTime();
            matchBean.hostTeamName = data.getHomeTeamName();
            matchBean.guestTeamName = data.getAwayTeamName();
            matchBean.hostTeamScore = data.getHomeTeamScore();
            matchBean.guestTeamScore = data.getAwayTeamScore();
            matchBean.status = data.getStatus();
            matchBean.statusCode = data.getStatusCode();
            matchBean.round = data.getRoundType();
            matchBean.hasHot = data.getIshot();
            matchBean.hostTeamLogo = data.getHostTeamLogo();
            matchBean.guestTeamLogo = data.getGuestTeamLogo();
            matchBean.hasTips = data.getHasTips();
            matchBean.hasNews = data.getHasProphecy();
            matchBean.anchorImg = data.getAnchorLogo();
            matchBean.hasLiveSearch = data.getHasLive();
            matchBean.leagueName = data.getLeagueName();
            matchBean.leagueLevelColor = data.getLeagueLevelColor();
            matchBean.jcRound = data.getJcRound();

            matchBean.focus = data.getFocus();
            matchBean.searchOds = data.getOds();
            matchBean.timePlayed = data.getTimePlayed();
            matchBean.leagueColor = data.getLeagueColor();
            // match is assigned only after every copy succeeds; if a getter throws, the exception
            // is logged and match stays null, which the getters above handle.
            this.match = matchBean;
        } catch (Exception e) {
            Log.d("morgan", "e:" + e.toString());
        }

    }

    private String defalutValue(String str) {
        return str == null ? "" : str;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getSportType() {
        return sportType;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
