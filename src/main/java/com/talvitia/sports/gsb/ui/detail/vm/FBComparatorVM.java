/*
 * Fetches three match-comparison datasets for the two teams of one match: recent records, goal
 * distribution and league integral rank. Each fetch builds request parameters from the
 * MatchTeamInfo given through setInfo and publishes to its own LiveDataWrap. setInfo must be
 * called first, because every fetch reads info without a null check. A successful but null body is
 * rerouted into that callback's onFailed, so observers see one error path.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.entity.GoalDistributeResult;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.TeamIntegralRecord;
import com.talvitia.sports.baselib.api.entity.TeamRecentRecord;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.R;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

public class FBComparatorVM extends BaseViewModel {
    protected MatchTeamInfo info;
    protected MatchApi api = new MatchApi();
    public LiveDataWrap<GoalDistributeResult> goalDistribute = new LiveDataWrap<>();
    public LiveDataWrap<TeamRecentRecord> allRecentRecords = new LiveDataWrap<>();
    public LiveDataWrap<TeamIntegralRecord> integralRank = new LiveDataWrap<>();

    public FBComparatorVM(@NonNull Application application) {
        super(application);
    }

    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }

    // 获取主客队近期记录
    public void getAllRecentRecords(int size, boolean fixed, boolean isLeague) {
        // The guest team is sent as awayTeamId and the host team as homeTeamId.
        Map<String, String> params = new HashMap<>();
        params.put("awayTeamId", info.getGuestTeamId());
        params.put("homeTeamId", info.getHostTeamId());
        params.put("fixed", String.valueOf(fixed));
        // When not limited to the league, leagueId is still sent, as an empty string, rather than
        // left out.
        if (isLeague) {
            params.put("leagueId", info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }

        params.put("matchId", info.getMatchId());
        params.put("size", String.valueOf(size));
        api.fetchTeamRecentRecords(params, new ApiCallback<TeamRecentRecord>(this) {
            @Override
            public void onSuccess(TeamRecentRecord res) {
                if (res != null) {
                    allRecentRecords.setData(res);
                } else {
                    // Integer.MIN_VALUE marks this locally made failure, so it can be told apart
                    // from a server error code, with a string resource as its message.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                allRecentRecords.setError(errCode, errMsg);
                // The error is logged after it has been posted to observers.
                LogUtil.c(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }
        });
    }

    /**
     * This request names the teams guestTeamId and hostTeamId, unlike the awayTeamId and
     * homeTeamId names used by the other two fetches. It also adds seasonId.
     */
    public void getGoalDistribute(boolean isSameGuestHost) {
        Map<String, String> params = new HashMap<>();
        params.put("guestTeamId", info.getGuestTeamId());
        params.put("hostTeamId", info.getHostTeamId());
        params.put("isSameGuestHost", String.valueOf(isSameGuestHost));
        params.put("matchId", info.getMatchId());
        params.put("leagueId", info.getLeagueId());
        params.put("seasonId", info.getSeasonId());

        api.fetchGoalDistribution(params, new ApiCallback<GoalDistributeResult>(this) {
            @Override
            public void onSuccess(GoalDistributeResult res) {
                if (res != null) {
                    goalDistribute.setData(res);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                goalDistribute.setError(errCode, errMsg);
                LogUtil.c(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }
        });
    }

    /**
     * The side parameter is fixed to "all", so callers cannot request only home or away standings.
     */
    public void getTeamIntegralRank() {
        Map<String, String> params = new HashMap<>();
        params.put("awayTeamId", info.getGuestTeamId());
        params.put("homeTeamId", info.getHostTeamId());
        params.put("leagueId", info.getLeagueId());
        params.put("matchId", info.getMatchId());
        params.put("seasonId", info.getSeasonId());
        params.put("side", "all");

        api.fetchTeamIntegralRank(params, new ApiCallback<TeamIntegralRecord>(this) {
            @Override
            public void onSuccess(TeamIntegralRecord res) {
                if (res != null) {
                    integralRank.setData(res);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.i4));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                integralRank.setError(errCode, errMsg);
                LogUtil.c(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }
        });
    }

}
