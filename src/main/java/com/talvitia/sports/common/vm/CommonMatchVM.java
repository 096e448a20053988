/*
 * Issues match-related network requests and publishes each outcome through a LiveDataWrap field
 * that views observe. Every public request method builds its call with getRxHttp, hands the
 * subscription to onScopeStart, does the work on an IO or background scheduler and delivers the
 * result on the main scheduler. There, the success branch publishes the value and the error branch
 * calls setError with the code and message taken from ErrorConsumer. Each result field belongs to
 * one request family, so repeated calls of the same method write to the same field and observers
 * see whichever response arrives last. The single-argument getMatchInfo delegates to the
 * two-argument form with timeRefresh set to false.
 */
package com.talvitia.sports.common.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rx.MainScheduler;
import app.api.LiveApi;
import app.config.AppConstants;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.http.ObjectParser;
import app.log.Logger;
import app.route.MatchApiPaths;
import app.rx.IoScheduler;
import app.rx.BackgroundScheduler;

import com.talvitia.sports.baselib.data.MatchSurvey;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import yf.g_2;

public class CommonMatchVM extends BaseViewModel {
    /**
     * Format string with a single %s slot for the match id, beginning with
     * AppConstants.scoreBaseUrl; getOpenAiPtStatus fills it in and appends the result to
     * ApiClient.getBaseUrl(). The field is public, static and not final, so any code can replace
     * it for every instance.
     */
    public static String PT_MATCH_PTS_STATUS = AppConstants.scoreBaseUrl + "-score/openai/matches/" + AppConstants.openAiSportCode + "/%s/read";
    /**
     * Receives the MatchInfo together with the timeRefresh flag from getMatchInfo, on success and
     * on error alike, so observers can tell a timed refresh from a first load.
     */
    public LiveDataWrap<MatchInfo> getMatchInfoResult = new LiveDataWrap();
    /**
     * Holds the vote type that the caller passed to vote, not a value read from the response.
     */
    public LiveDataWrap<Integer> voteLiveData = new LiveDataWrap();
    public LiveDataWrap<MatchSurvey> matchSurveyLiveData = new LiveDataWrap();
    /**
     * addCollectionResult and cancelCollectionResult publish the matchId that was requested rather
     * than the response body, so an observer can match each result to its row.
     */
    public LiveDataWrap<String> addCollectionResult = new LiveDataWrap();
    public LiveDataWrap<String> cancelCollectionResult = new LiveDataWrap();

    // 球队收藏
    public LiveDataWrap<String> getCompetitionTeamCollectResult = new LiveDataWrap();

    // 选手收藏
    public LiveDataWrap<String> getPlayerCollectResult = new LiveDataWrap();

    // openai 返回状态
    public LiveDataWrap<Boolean> ptResultStatus = new LiveDataWrap();

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 添加收藏
     */
    public void addCollection(int game, String matchId) {
        onScopeStart(getRxHttp(g_2.v(ApiClient.getBaseUrl()
                + MatchApiPaths.addFollowPath))
                .a("game", game)
                .a("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(listApiResult -> {
                    addCollectionResult.setData(matchId);
                }, (ErrorConsumer) errorInfo -> {
                    addCollectionResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 取消收藏
     */
    public void cancelCollection(int game, String matchId) {
        onScopeStart(getRxHttp(g_2.v(ApiClient.getBaseUrl()
                + MatchApiPaths.cancelFollowPath))
                .a("game", game)
                .a("matchId", matchId)
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(listApiResult -> {
                    cancelCollectionResult.setData(matchId);
                }, (ErrorConsumer) errorInfo -> {
                    cancelCollectionResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }


    /**
     * 球队收藏
     */
    public void competitionTeamCollectionReq(int id, int sportId, boolean add) {
        // add chooses the follow path and false chooses the unfollow path; both outcomes are
        // published to the same field.
        String base_url = ApiClient.getBaseUrl() + (add ? MatchApiPaths.addTeamFollowPath : MatchApiPaths.cancelTeamFollowPath);

        // Unlike addCollection, the body goes through an ObjectParser and the work runs on
        // BackgroundScheduler; the published value is the parsed string from the server.
        onScopeStart(getRxHttp(g_2.v(base_url))
                .a("id", id)
                .a("sportId", sportId)
                .execute(new ObjectParser<String>() {
                })
                .subscribeOn(BackgroundScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(object -> {
                    getCompetitionTeamCollectResult.setData(object);
                }, (ErrorConsumer) errorInfo -> getCompetitionTeamCollectResult.setError(errorInfo.getErrorCode(),
                        errorInfo.getErrorMsg())));
    }

    /**
     * 选手收藏
     */
    public void playerCollectionReq(String id, int sportId, boolean add) {
        // Same flow as competitionTeamCollectionReq, except that the id is a String and results go
        // to getPlayerCollectResult.
        String base_url = ApiClient.getBaseUrl() + (add ? MatchApiPaths.addPlayerFollowPath : MatchApiPaths.cancelPlayerFollowPath);
        onScopeStart(getRxHttp(g_2.v(base_url))
                .a("id", id)
                .a("sportId", sportId)
                .execute(new ObjectParser<String>() {
                })
                .subscribeOn(BackgroundScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(object -> {
                    getPlayerCollectResult.setData(object);
                }, (ErrorConsumer) errorInfo -> getPlayerCollectResult.setError(errorInfo.getErrorCode(),
                        errorInfo.getErrorMsg())));
    }

    /**
     * 获取比赛数据
     */
    public void getMatchInfo(String matchId) {
        Logger.warnTagged3("getMatchInfo", "matchId=" + matchId);
        // Plain loads pass false, so observers can treat them as first loads.
        getMatchInfo(matchId, false);
    }

    /**
     * 获取竞猜数据
     */
    public void getMatchSurvey(String matchId) {
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + MatchApiPaths.getMatchSurveyPath))
                .a("matchId", matchId)
                .asResponse(MatchSurvey.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(object -> {
                    matchSurveyLiveData.setData(object);
                }, (ErrorConsumer) errorInfo -> {
                    matchSurveyLiveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 竞猜投票
     */
    public void vote(String matchId, int type) {
        // The user id is read from UserSession at call time. On success the vote type the caller
        // sent is published back.
        onScopeStart(getRxHttp(g_2.v(ApiClient.getBaseUrl() + MatchApiPaths.setMatchSurveyVotePath))
                .a("matchId", matchId)
                .a("userId", UserSession.getUid2())
                .a("type", type)
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(s -> {
                    // Publishes the type argument captured by the lambda, so the success value is
                    // exactly what the caller passed, whatever the server body contains.
                    voteLiveData.setData(type);
                }, (ErrorConsumer) errorInfo -> {
                    voteLiveData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * timeRefresh is carried unchanged into the MatchInfo and into both setData and setError,
     * which lets observers of getMatchInfoResult separate timed refreshes from user-triggered
     * loads.
     */
    public void getMatchInfo(String matchId, final boolean timeRefresh) {
        onScopeStart(getRxHttp(g_2.t(ApiClient.getBaseUrl() + MatchApiPaths.esportMatchPath))
                .a("matchId", matchId)
                .execute(new ObjectParser<MatchInfo>() {
                })
                .map(new Function<MatchInfo, MatchInfo>() {
                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) {
                        // Assigned on every response before the null check, so even a null body
                        // sets LiveApi.sportId to 7.
                        LiveApi.sportId = 7;
                        // A null body is replaced by an empty MatchInfo, so the success branch
                        // below receives an object.
                        if (matchInfo == null) {
                            return new MatchInfo();
                        }
                        // Ensures getBattleIds() is non-null for the loop below and for later
                        // readers of the MatchInfo.
                        if (matchInfo.getBattleIds() == null) {
                            matchInfo.setBattleIds(new ArrayList<>());
                        }
                        List<Long> battleIds = new ArrayList<>();
                        for (String battleId : matchInfo.getBattleIds()) {
                            battleIds.add(ParseUtils.parseLong(battleId));
                        }
                        return matchInfo;
                    }
                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(matchInfo -> {
                    Logger.warnTagged3("getMatchInfo", matchInfo);
                    // The flag is stored on the object as well as passed to setData.
                    if (matchInfo != null)
                        matchInfo.setTimeRefresh(timeRefresh);
                    getMatchInfoResult.setData(matchInfo, timeRefresh);
                }, (ErrorConsumer) errorInfo -> {
                    Logger.warnTagged3("getMatchInfo", errorInfo);
                    getMatchInfoResult
                            .setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), timeRefresh);
                }));
    }

    /**
     * 获取 openai 返回状况
     */
    public void getOpenAiPtStatus(String matchIdWithUnderLine) {
        // A null or empty id returns at once, with no request made and ptResultStatus left
        // untouched.
        if (TextUtils.isEmpty(matchIdWithUnderLine)) {
            return;
        }
        String url = ApiClient.getBaseUrl();
        // For example, an id of 12_34 replaces the %s, giving a path that ends in /12_34/read, and
        // that whole string is appended to the base URL.
        String realUrl = String.format(PT_MATCH_PTS_STATUS, matchIdWithUnderLine);
        onScopeStart(getRxHttp(g_2.t(url + realUrl))
                .asResponse(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(resultStatus -> {
                    // Uses postData rather than setData. The value is true only when the body
                    // equals "true" ignoring case, so "TRUE" gives true, while "1" or an empty
                    // body gives false.
                    ptResultStatus.postData("true".equalsIgnoreCase(resultStatus));
                }, (ErrorConsumer) errorInfo -> {
                    ptResultStatus.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
}
