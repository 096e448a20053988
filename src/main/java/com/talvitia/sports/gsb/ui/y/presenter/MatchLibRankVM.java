/*
 * Loads three independent pieces of ranking data for one season: FIFA ranks, player value ranks
 * and an extended season detail. Set the season id first through setSeasonId or setParams. Then
 * call getRankFifa, getRankPlayer and getExtend in any order. Each one passes the current id to
 * its own MatchApi call and publishes the outcome into its own LiveDataWrap. The two finish flags
 * are only stored and read back through their accessors, and none of the fetch methods touch them.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.MatchLibRankData;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class MatchLibRankVM extends BaseViewModel {
    private MatchApi api = new MatchApi();
    /**
     * Shared by all three fetch methods and read when each request starts, so changing it affects
     * only requests started afterwards.
     */
    private String seasonId;
    public LiveDataWrap<List<MatchLibRankData.FifaRank>> fifaRankLiveDataWrap = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.PlayerRank>> playerRankDataWrap = new LiveDataWrap<>();
    public LiveDataWrap<MatchLibRankData.Extend> extend = new LiveDataWrap<>();
    /**
     * Plain flags for callers to track the two rank lists; only their setters change them.
     */
    private boolean fifaRankFinish;
    private boolean playerRankFinish;

    public MatchLibRankVM(@NonNull Application application) {
        super(application);
    }

    public boolean isFifaRankFinish() {
        return fifaRankFinish;
    }

    public boolean isPlayerRankFinish() {
        return playerRankFinish;
    }

    public void setFifaRankFinish(boolean fifaRankFinish) {
        this.fifaRankFinish = fifaRankFinish;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setPlayerRankFinish(boolean playerRankFinish) {
        this.playerRankFinish = playerRankFinish;
    }

    /**
     * @param params seasonId
     */
    public void setParams(String params) {
        // Unlike setSeasonId, this routes the value through ValueUtils.nonNullString before
        // storing it.
        seasonId = ValueUtils.nonNullString(params);
    }

    public void getRankFifa() {
        // On success, the list is wrapped as returned in a success Resource and set on
        // fifaRankLiveDataWrap; on failure, the same wrap gets setError.
        api.fetchFifaRanks(seasonId, new ApiCallback<List<MatchLibRankData.FifaRank>>(this) {
            @Override
            public void onSuccess(List<MatchLibRankData.FifaRank> data) {
                Resource<List<MatchLibRankData.FifaRank>> resource = new Resource<>();
                resource.success(data);
                fifaRankLiveDataWrap.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // TextUtils.isEmpty is true for both null and "", so either one falls back to the
                // fixed network-error text; the server code is kept as given.
                fifaRankLiveDataWrap.setError(code, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);
            }
        });
    }

    public void getRankPlayer() {
        // Same pattern as getRankFifa, but for the value-ranking endpoint and playerRankDataWrap.
        api.fetchValueRanks(seasonId, new ApiCallback<List<MatchLibRankData.PlayerRank>>(this) {
            @Override
            public void onSuccess(List<MatchLibRankData.PlayerRank> data) {
                Resource<List<MatchLibRankData.PlayerRank>> resource = new Resource<>();
                resource.success(data);
                playerRankDataWrap.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                playerRankDataWrap.setError(code, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);
            }
        });
    }


    public void getExtend() {
        // Returns a single object rather than a list: on success it goes to extend as a success
        // Resource, and on failure the code and message go to extend.
        api.fetchSeasonExtendDetail(seasonId, new ApiCallback<MatchLibRankData.Extend>(this) {
            @Override
            public void onSuccess(MatchLibRankData.Extend data) {
                Resource<MatchLibRankData.Extend> resource = new Resource<>();
                resource.success(data);
                extend.setValue(resource);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                extend.setError(code, TextUtils.isEmpty(errorMsg) ? "网络异常,请稍后再试" : errorMsg);

            }
        });
    }
}
