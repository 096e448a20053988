/*
 * Holds one LiveData stream per player-detail request and fills it from MatchApi calls, each
 * started through onScopeStart. Every request follows the same pattern. A non-null payload becomes
 * a Resource with data. A null payload is routed into the callback's own onFailed with code -1 and
 * an empty message, so observers get an error instead of empty data. Failures always publish error
 * code -1, whatever the server sent, and use a default network-error text when the message is
 * empty. The only state the requests share is the api instance.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerInfo;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerMatch;
import com.talvitia.sports.baselib.api.data.FootballPlayerAbility;
import com.talvitia.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

/**
 * Each public get method issues one independent request, and its result lands only on the matching
 * LiveData field.
 */
public class BasketBallPlayerDetailVM extends BaseViewModel {

    /**
     * A single MatchApi instance per ViewModel serves every request.
     */
    private MatchApi api = new MatchApi();

    public MutableLiveData<Resource<BasketBallPlayerInfo>> playerInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<FootballPlayerAbility>> playerAbility = new MutableLiveData<>();

    public MutableLiveData<Resource<List<BasketBallPlayerCareerStat>>> playerCareerStat = new MutableLiveData<>();

    public MutableLiveData<Resource<List<BasketBallPlayerMatch>>> playerMatch = new MutableLiveData<>();

    public MutableLiveData<Resource<FootballPlayerTransferRecord>> playerTransfer = new MutableLiveData<>();

    /**
     * Season entries filled by getPlayerCarrerTimeSelect.
     */
    public MutableLiveData<Resource<List<MatchLibTeamSeason>>> timeSlect = new MutableLiveData<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * needCache is forwarded unchanged to the api, which decides what it means.
     */
    public void getPlayerCarrerTimeSelect(String playerId, boolean needCache) {

        // The object returned by the fetch is handed to onScopeStart from BaseViewModel.
        onScopeStart(api.fetchPlayerRecentMatchSeasons(playerId, needCache, new ApiCallback<List<MatchLibTeamSeason>>(this) {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> data) {
                if (data != null) {
                    Resource<List<MatchLibTeamSeason>> response = new Resource<>();
                    response.setData(data);
                    timeSlect.setValue(response);
                } else {
                    // A null list counts as a failure. onFailed then replaces the empty message
                    // with the default text, so the observer gets error -1 with "网络异常,请稍后再试".
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<MatchLibTeamSeason>> response = new Resource<>();
                // The incoming errorCode is dropped, and every error published here carries -1.
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                timeSlect.setValue(response);
            }
        }));
    }

    /**
     * The ability and transfer requests take no cache flag, unlike the other loaders here.
     */
    public void getFootballPlayerability(String playerId) {
        onScopeStart(api.fetchPlayerAbility(playerId, new ApiCallback<FootballPlayerAbility>(this) {
            @Override
            public void onSuccess(FootballPlayerAbility data) {
                if (data != null) {
                    Resource<FootballPlayerAbility> response = new Resource<>();
                    response.setData(data);
                    playerAbility.setValue(response);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<FootballPlayerAbility> response = new Resource<>();
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                playerAbility.setValue(response);
            }
        }));
    }

    public void getFootballPlayerTransfer(String playerId) {
        onScopeStart(api.fetchPlayerTransfers(playerId, new ApiCallback<FootballPlayerTransferRecord>(this) {
            @Override
            public void onSuccess(FootballPlayerTransferRecord data) {
                if (data != null) {
                    Resource<FootballPlayerTransferRecord> response = new Resource<>();
                    response.setData(data);
                    playerTransfer.setValue(response);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<FootballPlayerTransferRecord> response = new Resource<>();
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                playerTransfer.setValue(response);
            }
        }));
    }

    /**
     * Matches are requested per player id and season id, with the same rule that a null payload
     * counts as a failure.
     */
    public void getBasketBallPlayerMatch(String playerId, String seasonId, boolean needCache) {
        onScopeStart(api.fetchPlayerMatches(playerId, seasonId, needCache, new ApiCallback<List<BasketBallPlayerMatch>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> data) {
                if (data != null) {
                    Resource<List<BasketBallPlayerMatch>> response = new Resource<>();
                    response.setData(data);
                    playerMatch.setValue(response);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<BasketBallPlayerMatch>> response = new Resource<>();
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                playerMatch.setValue(response);
            }
        }));
    }

    public void getBasketBallPlayerInfo(String playerId, boolean needCache) {
        onScopeStart(api.fetchPlayerInfo(playerId, needCache, new ApiCallback<BasketBallPlayerInfo>(this) {
            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                if (data != null) {
                    Resource<BasketBallPlayerInfo> response = new Resource<>();
                    response.setData(data);
                    playerInfo.setValue(response);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<BasketBallPlayerInfo> response = new Resource<>();
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                playerInfo.setValue(response);
            }
        }));
    }

    /**
     * statType is forwarded unchanged. Results for every stat type land on the same
     * playerCareerStat stream, so the value alone does not show which type it answers.
     */
    public void getBasketBallPlayerCareerStat(String playerId, boolean needCache, int statType) {
        onScopeStart(api.fetchCareerStats(playerId, needCache, statType, new ApiCallback<List<BasketBallPlayerCareerStat>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> data) {
                if (data != null) {
                    Resource<List<BasketBallPlayerCareerStat>> response = new Resource<>();
                    response.setData(data);
                    playerCareerStat.setValue(response);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<List<BasketBallPlayerCareerStat>> response = new Resource<>();
                response.setError(-1, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                playerCareerStat.setValue(response);
            }
        }));
    }
}
