/*
 * Drives the match detail screen. It loads the match item with its tip count and follow state,
 * keeps three separately observed copies of the match detail, and fetches related league matches
 * along with period and odds data. It also resolves a playable video URL and joins the match chat
 * room. Requests go through MatchApi and are tied to this view model either by RxLife.asOnMain or
 * by onScopeStart from BaseScoreVM, and every result lands in a LiveDataWrap field. The detail
 * loaders reconcile the server bean with scores and statuses already held in the push caches,
 * keeping whichever side has the newer update timestamp.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.response.MatchRelateResponse;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.SignUtils;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.match.vm.BaseScoreVM;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.match.vm.MatchListOdsFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchListPeriodAndStatsFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchListConsumer;
import com.rxjava.rxlife.RxLife;

import callback.ApiCallback;

import app.config.ApiClient;
import app.config.ErrorInfo;
import app.config.ErrorConsumer;

import app.api.LiveApi;

import app.log.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import chat.RoomJoinObserver;
import chatroom.ChatRoomManager;

import app.data.cache.FollowCache;
import app.data.cache.MatchListCache;

import app.schedule.BasketballPushManager;
import app.schedule.FootballScoreManager;
import app.schedule.PsStatusCache;

import app.config2.AppConfig;

import app.route.LiveConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class MatchDetailVM extends BaseScoreVM {
    private MatchApi matchHttpApi = new MatchApi();
    /**
     * Published by loadMatchInfo; dataAuto and dataRefresh carry the same bean type from
     * loadMatchInfoAuto and refreshMatchInfo, so each caller observes its own result.
     */
    private LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();
    private LiveDataWrap<MatchItemBean> dataAuto = new LiveDataWrap<>();
    private LiveDataWrap<MatchItemBean> dataRefresh = new LiveDataWrap<>();
    public LiveDataWrap<String> videoUrlData = new LiveDataWrap<>();
    /**
     * Only its error path is set in this class, by the related-match request; successful results
     * are handled by MatchListConsumer.
     */
    public LiveDataWrap<String> relateLiveData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean > mRoomJoinLiveData = new LiveDataWrap<>();
    /**
     * matchItemSuccess, matchTipSuccess and reqAllComplete are all fed by getMatchItemWithTip.
     */
    public LiveDataWrap<MatchItemBean> matchItemSuccess = new LiveDataWrap<>();
    public LiveDataWrap<Integer> matchTipSuccess = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> reqAllComplete = new LiveDataWrap<>();
    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Errors from the tips request are replaced by an empty stream, so a failed tip count neither
     * cancels the merge nor reaches the error handler. A failed match request ends the whole
     * merge, posts its message to matchItemSuccess with code 0 and skips reqAllComplete, which
     * fires only after both requests complete.
     */
    public void getMatchItemWithTip(int matchId) {
        // 两个请求的结果在同一回调里按类型区分处理
        Observable.merge(matchHttpApi.getApi(yf.g_2.t(String.format(MatchApi.tipsUrl,matchId)))
                        .asResponse(Integer.class)
                        .onErrorResumeNext(Observable.empty())
                ,matchHttpApi.getApi(yf.g_2.t(MatchApi.matchUrl))
                        .a("id", matchId)
                        .a("userId", ApiClient.loadUserId())
                        .asResponse(MatchItemBean.class))
                .as(RxLife.asOnMain(this))
                .subscribe(o -> {
                    if (o instanceof Integer) {
                        matchTipSuccess.setData((Integer) o);
                    } else if (o instanceof MatchItemBean) {
                        MatchItemBean data = (MatchItemBean) o;
                        // A signed-in user's follow record is looked up by uid, and a guest's by
                        // device id, so guests keep their own follow state.
                        UserInfo user = UserSession.getUserInfo();

                        // The follow lookup reports through a callback; the latch lets this
                        // emission wait for it, so focus is set before the bean is published.
                        final CountDownLatch latch = new CountDownLatch(1);
                        // One-element array, so the anonymous callbacks can write the result back
                        // into this scope.
                        final FollowedEntity[] followA = {null};

                        if (user != null){
                            FollowCache.queryFollowedEntity(data.getMatchId(),data.sportId , String.valueOf(user.getUid()), new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity list) {
                                    followA[0] =list;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Errors still count down, so the wait ends at once instead of
                                    // running to the timeout.
                                    latch.countDown();
                                }
                            });
                        }else {
                            FollowCache.queryFollowed(data.getMatchId(), data.sportId, ApiClient.getDeviceId(), new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                @Override
                                public void onSuccess(FollowedEntity list) {
                                    followA[0] = list;
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    latch.countDown();
                                }
                            });
                        }

                        // If the thread is interrupted while waiting, the catch below skips the
                        // rest, and matchItemSuccess gets no value for this emission.
                        try {
                            // The wait is capped at two seconds; if the lookup has not answered by
                            // then, followA[0] is still null and the match is published with focus
                            // 0.
                            latch.await(2, TimeUnit.SECONDS);
                            if (followA[0] != null) {
                                data.setFocus(1);
                            }else {
                                data.setFocus(0);
                            }

                            matchItemSuccess.setData(data);
                            // Stores the match's sport in LiveApi's static field, which is shared
                            // beyond this view model.
                            LiveApi.sportId = (data.getSportId());

                        } catch (InterruptedException e) {
                            // Ignore
                        }

                    }
                }, e -> {
                    // The stream error is posted with code 0, since no server code is available
                    // here.
                    matchItemSuccess.setError(0,e.getMessage() );
                },()->{
                    reqAllComplete.setData(true);
                });
    }
    /**
     * Picks an id once per view model and returns the same value afterward, with 0 meaning none
     * chosen yet. nextInt(899_999) yields 0 to 899_998, so the id falls in 100000..999998; for
     * example 42 gives 100042.
     */
    public int getRandomId() {
        if (randomId == 0) {
            randomId = 100_000 + new Random().nextInt(899_999);
        }
        return randomId;
    }
    private int randomId;
    public void getRelateMatchDataList(String leagueId, int matchId, int sportId) {
        // 构建通用参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", DateUtils.formatDate(new Date(), DateUtils.DATE_PATTERN));
        map.put("sportType", sportId);
        String bookId = String.valueOf(AppConfig.instance.getBookId());
        map.put("bookId", bookId);
        // userId is sent only for a positive uid, so guests and a null uid leave it out.
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            map.put("userId", ApiClient.getUid());
        }
        map.put("isFormated", 1);
        String status = getStatus(map);
        // getStatus reads the map just built; an empty or "0" status is treated as not started.
        boolean isUnStarted = status.equals("") || status.equals("0");
        final boolean isFinishedList = MatchListCache.isFlagged(sportId);
        // When MatchListCache flags this sport, isComplete is 0; otherwise it is 1.
        final int complete = !isFinishedList ? 1 : 0;
        map.put("isComplete", complete);

        // Today's cached match ids for the sport are added only when isComplete is 0 and the
        // status is not started; for example a flagged sport with status "0" sends both
        // isComplete=0 and finishMatchIds.
        if (complete == 0 && isUnStarted) {
            map.put("finishMatchIds", MatchListCache.getTodayMatchIds(sportId));
        }

        // Runs on the io scheduler against the base URL plus the league-list path, filtered by
        // leagueId.
        Observable<MatchRelateResponse> relateMatchDataObservable = matchHttpApi.getApi(yf.g_2.t(ApiClient.getBaseUrl() + MatchApi.leagueListUrl))
                .a("leagueId", leagueId)
                .asResponse(MatchRelateResponse.class)
                .subscribeOn(Schedulers.io());

        // Period and odds failures are swapped for empty responses, so the merge keeps going and
        // MatchListConsumer still receives the league list. The league-list request has no such
        // fallback, so its failure reaches the ErrorConsumer below. Results are delivered on the
        // main thread, and the subscription is registered through onScopeStart.
        onScopeStart(Observable.merge(getPeriodObservable(map).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsFunction.emptyPeriodAndStatsResponse())),
                        getOdsObservable(map).onErrorResumeNext(Observable.just(MatchListOdsFunction.emptyOdsResponse())),
                        relateMatchDataObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchListConsumer(MatchDetailVM.this,matchId,sportId), new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo e) throws Exception {
                        Logger.debug("matchRelate--> onError, getThrowable=" + e.getThrowable());
                        relateLiveData.setError(e.getErrorCode(), e.getErrorMsg());
                    }
                }));
        // When getSportType returns 1 for this map, match events are also loaded, with
        // RefreshType.NO_LOADING.
        if (getSportType(map) == 1){
            getMatchDataListEvents(map, RefreshType.NO_LOADING);
        }

    }
    /**
     * Returns 0L for a null bean or for a room id that Long.parseLong rejects, such as "12a", so
     * callers always get a number.
     */
    public Long getRoomId(MatchItemBean bean) {
        if (bean != null) {
            try {
                return Long.parseLong(bean.getRoomId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }
    public void getVideoPlayUrl(String platVid, String videoUrl) {
        // A usable URL is published without a request; the literal text "null" in any case counts
        // as missing, like an empty or null string.
        if (!TextUtils.isEmpty(videoUrl) && !"null".equalsIgnoreCase(videoUrl)) {
            videoUrlData.setData(videoUrl);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("appid", "YOUR_APP_ID");
            params.put("vid", platVid);
            params.put("time", String.valueOf(System.currentTimeMillis()));

            // The sign is the MD5 of the joined appid, vid and time parameters. It is added only
            // after signing, so it is not part of the signed text. time is the current epoch
            // milliseconds, so each request's signature differs.
            String md5 = new SignUtils().joinParams(params);
            String sign = new SignUtils().md5(md5);
            params.put("sign", sign);

            String liveHttpUrl = LiveConfig.getLiveUrl();
            matchHttpApi.getApi(yf.g_2.t(liveHttpUrl))
                    .addAll(params)
                    .asClass(String.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> {
                        Logger.debug("getVideoPlayUrl s:" + s);
                        Gson gson = new Gson();
                        SignUtils.VideoUrlResponse videoUrlResponse = gson.fromJson(s, SignUtils.VideoUrlResponse.class);
                        // The reply is parsed with Gson into SignUtils.VideoUrlResponse, and only
                        // its url is published.
                        videoUrlData.setData(videoUrlResponse.getUrl());
                    }, throwable -> {
                        Logger.debug("getVideoPlayUrl throwable:" + throwable);
                        // On failure an empty string is posted, so observers still receive a value
                        // and can treat empty as no video.
                        videoUrlData.setData("");
                    });
        }
    }
    public LiveDataWrap<MatchItemBean> getData() {
        return data;
    }
    public LiveDataWrap<MatchItemBean> getDataAuto() {
        return dataAuto;
    }
    public LiveDataWrap<MatchItemBean> getDataRefresh() {
        return dataRefresh;
    }
    public LiveDataWrap<String> getVideoUrlData() {
        return videoUrlData;
    }


    public void joinChatRoom(MatchItemBean data) {
        // The room id is converted with String.valueOf, and RoomJoinObserver reports the join
        // outcome into mRoomJoinLiveData.
        ChatRoomManager.getInstance().joinRoom(String.valueOf(data.getRoomId()), new RoomJoinObserver(mRoomJoinLiveData));
    }
    /**
     * Fetches the match detail and overlays newer live values from the push caches before
     * publishing to data. Football (sportId 1) takes score and clock from FootballScoreManager.
     * Basketball (sportId 2) takes them from BasketballPushManager and then also reconciles status
     * with PsStatusCache. Other sports are published as received.
     */
    public void loadMatchInfo(int matchId) {
        onScopeStart(matchHttpApi.fetchMatchItemDetail(matchId, new ApiCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                if (bean.sportId == 1) {
                    Object obj = FootballScoreManager.getInstance().getCache().get("PushScore_" + bean.matchId);
                    if (obj instanceof PsScore) {
                        PsScore data = (PsScore) obj;
                        if (data != null) {
                            Logger.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp +
                                    ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            // The push entry wins only when strictly newer; for example a cached
                            // updateTimestamp of 1005 against a bean at 1000 replaces time played
                            // and both scores, while equal timestamps keep the server values.
                            if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                                // A pushed matchTime of zero or less is ignored, so the server's
                                // match time stays.
                                if (data.matchTime > 0) {
                                    bean.setMatchTime(data.matchTime);
                                }
                                bean.setTimePlayed(data.timePlayed);
                                bean.setHostTeamScore(data.getHostTeamScore());
                                bean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }
                } else if (bean.sportId == 2) {
                    Object obj = BasketballPushManager.getInstance().getPushCache().get("PushScore_" + bean.matchId);
                    if (obj instanceof PsScore) {
                        PsScore data = (PsScore) obj;
                        if (data != null) {
                            Logger.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp +
                                    ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp() + ", matchId=" + data.matchId);
                            if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    bean.setMatchTime(data.matchTime);
                                }
                                bean.setTimePlayed(data.timePlayed);
                                bean.setHostTeamScore(data.getHostTeamScore());
                                bean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }

                    PsStatusCache cache = PsStatusCache.INSTANCE;
                    PsStatus st = cache.getStatus(cache.toKey(bean.matchId));
                    if (st != null) {
                        // Status uses >=, so on a tie the cached status wins; when the server is
                        // newer, its values are written back into the cache instead. A missing
                        // cache entry stays missing.
                        if (st.getUpdateTimestamp() >= bean.getUpdateTimestamp()) {
                            bean.setTimePlayed(st.getTimePlayed());
                            bean.setMatchStatus(st.getStatus());
                            bean.setMatchStatusCode(st.getStatusCode());
                        } else {
                            cache.updateStatus(bean.matchId, bean.timePlayed, bean.matchStatus, bean.matchStatusCode, bean.getUpdateTimestamp());
                        }
                    }

                }
                data.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                data.setError(code, message);
            }
        }));
    }
    /**
     * Same reconciliation as loadMatchInfo, but the result goes to dataAuto and, for basketball
     * only, carries the caller's timeRunning.
     */
    public void loadMatchInfoAuto(int matchId,int timeRunning) {
        onScopeStart(matchHttpApi.fetchMatchItemDetail(matchId, new ApiCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                if (bean.sportId == 1) {
                    Object obj = FootballScoreManager.getInstance().getCache().get("PushScore_" + bean.matchId);
                    if (obj instanceof PsScore) {
                        PsScore data = (PsScore) obj;
                        if (data != null) {
                            Logger.info("---loadMatchInfo, TYPE_FOOT: data.updateTimestamp=" + data.updateTimestamp +
                                    ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp()+", matchId=" + data.matchId);
                            if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    bean.setMatchTime(data.matchTime);
                                }
                                bean.setTimePlayed(data.timePlayed);
                                bean.setHostTeamScore(data.getHostTeamScore());
                                bean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }
                } else if (bean.sportId == 2) {
                    Object obj = BasketballPushManager.getInstance().getPushCache().get("PushScore_" + bean.matchId);
                    if (obj instanceof PsScore) {
                        PsScore data = (PsScore) obj;
                        if (data != null) {
                            Logger.info("---loadMatchInfo, TYPE_BASKET: data.updateTimestamp=" + data.updateTimestamp +
                                    ", bean.getUpdateTimestamp=" + bean.getUpdateTimestamp()+", matchId=" + data.matchId);
                            if (data.updateTimestamp > bean.getUpdateTimestamp()) {
                                if (data.matchTime > 0) {
                                    bean.setMatchTime(data.matchTime);
                                }
                                bean.setTimePlayed(data.timePlayed);
                                bean.setHostTeamScore(data.getHostTeamScore());
                                bean.setGuestTeamScore(data.getGuestTeamScore());
                            }
                        }
                    }

                    PsStatusCache cache = PsStatusCache.INSTANCE;
                    PsStatus st = cache.getStatus(cache.toKey(bean.matchId));
                    if (st != null) {
                        if (st.getUpdateTimestamp() >= bean.getUpdateTimestamp()) {
                            bean.setTimePlayed(st.getTimePlayed());
                            bean.setMatchStatus(st.getStatus());
                            bean.setMatchStatusCode(st.getStatusCode());
                        } else {
                            cache.updateStatus(bean.matchId, bean.timePlayed, bean.matchStatus, bean.matchStatusCode, bean.getUpdateTimestamp());
                        }
                    }
                    // Set after the cache merge, so neither cache can override it.
                    bean.setTimeRunning(timeRunning);
                }
                dataAuto.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                dataAuto.setError(code, message);
            }
        }));
    }
    /**
     * Publishes the server bean to dataRefresh unchanged, with no push-cache overlay.
     */
    public void refreshMatchInfo(int matchId) {
        onScopeStart(matchHttpApi.fetchMatchItemDetail(matchId, new ApiCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                dataRefresh.setData(bean);
            }

            @Override
            public void onFailed(int code, String message) {
                dataRefresh.setError(code, message);
            }
        }));
    }
}
