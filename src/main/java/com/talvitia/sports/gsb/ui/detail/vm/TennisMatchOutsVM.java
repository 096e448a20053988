/*
 * Fetches a tennis match's score, statistics and events by numeric match id through MatchApi, each
 * request publishing its data or error into a separate LiveDataWrap. The three loads share no
 * state and may be called in any order. The score and statistics wrappers are private and reached
 * through getters, while the events wrapper is a public field.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.api.data.TennisMatchEventBean;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisStat;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ApiCallback;

import java.util.List;
import java.util.Map;

public class TennisMatchOutsVM extends BaseViewModel {
    MatchApi matchHttpApi = new MatchApi();
    /**
     * Private; reachable only through getMatchScore and getMatchContrast below.
     */
    private LiveDataWrap<TennisMatchScore> matchScore = new LiveDataWrap<>();
    private LiveDataWrap<TennisStat> matchContrast = new LiveDataWrap<>();
    /**
     * Holds the keyed event lists exactly as fetchTennisEvents delivers them.
     */
    public LiveDataWrap<Map<String, List<TennisMatchEventBean>>> tennisEvents = new LiveDataWrap<>();

    public TennisMatchOutsVM(@NonNull Application application) {
        super(application);

    }

    //获取比分信息
    public void loadMatchScore(int matchId) {
        // No id check is made; each response, null data included, goes to setData, and each
        // failure to setError with its code and message.
        matchHttpApi.fetchTennisScore(matchId, new ApiCallback<TennisMatchScore>(this) {
            @Override
            public void onSuccess(TennisMatchScore data) {
                matchScore.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchScore.setError(code, message);
            }
        });
    }

    //比赛数据统计
    public void loadMatchContrast(int matchId) {
        // Same pattern as the score load, writing into matchContrast instead.
        matchHttpApi.fetchTennisStat(matchId, new ApiCallback<TennisStat>(this) {
            @Override
            public void onSuccess(TennisStat data) {
                matchContrast.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                matchContrast.setError(code, message);
            }
        });
    }

    //比赛事件数据
    public void getMatchTennisEvent(int matchId) {
        // Same pattern again; the map is published unchanged.
        matchHttpApi.fetchTennisEvents(matchId, new ApiCallback<Map<String, List<TennisMatchEventBean>>>(this) {
            @Override
            public void onSuccess(Map<String, List<TennisMatchEventBean>> data) {
                tennisEvents.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                tennisEvents.setError(code, message);
            }
        });
    }

    //LiveData
    public LiveDataWrap<TennisMatchScore> getMatchScore() {
        return matchScore;
    }

    public LiveDataWrap<TennisStat> getMatchContrast() {
        return matchContrast;
    }

}
