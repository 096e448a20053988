/*
 * Loads data for a match detail screen through four independent requests: map picks, event log,
 * per-battle results with player statistics, and the team player roster. Each request publishes
 * into its own result holder on the main thread. Two requests also reshape the data on the io
 * thread first: getCsLogData filters out two event types, and getOuts1 trims rounds per half.
 * getOuts1 chains two requests, publishing the battle result as soon as it is processed, and then
 * requests the players' data, which builds header-plus-player lists for each team.
 */
package com.talvitia.sports.gsb3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.cs.CsLogData;
import com.talvitia.sports.gsb3.model.cs.CsMap;
import com.talvitia.sports.gsb3.model.cs.CsOutsHalf;
import com.talvitia.sports.gsb3.model.cs.CsOutsMatch;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayer;
import com.talvitia.sports.gsb3.model.cs.CsOutsPlayerRes;
import com.talvitia.sports.gsb3.model.cs.CsOutsRound;
import com.talvitia.sports.gsb3.model.cs.CsPlayerRes;
import com.talvitia.sports.gsb3.vm.MatchDetailVM;

import app.api2.ApiUrls;
import app.api2.AppState;
import app.config.ErrorConsumer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import com.talvitia.sports.common.utils.StringUtils;

import yf.g_2;

/**
 * Adds match-specific result holders on top of MatchDetailVM. Each one is written only by the
 * request method that feeds it.
 */
public class CsMatchDetailVM extends MatchDetailVM {

    /**
     * Map list as parsed from the server, with no extra processing.
     */
    public LiveDataWrap<List<CsMap>> csMapListResult = new LiveDataWrap<>();

    /**
     * Event log after entries of types 3 and 4 have been removed.
     */
    public LiveDataWrap<List<CsLogData>> csLogData = new LiveDataWrap<>();

    /**
     * The battle result from getOuts1. Unlike the other holders it is written with
     * postData/postError, because that step runs on a background thread.
     */
    public LiveDataWrap<CsOutsMatch> getOutsMatchResult = new LiveDataWrap<>();

    /**
     * Per-team player data from getOuts1. It is set only after the battle result step has returned
     * the players request.
     */
    public LiveDataWrap<List<CsOutsPlayerRes>> getOutsPlayerResult1 = new LiveDataWrap<>();

    /**
     * Team player roster from getPlayer, unprocessed.
     */
    public LiveDataWrap<CsPlayerRes> getPlayerResult = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes matchId through without a null check and publishes the parsed list or the error code
     * and message.
     */
    public void getCsGoMapData(String matchId) {
        onScopeStart(
                getRxHttp(
                        g_2.t(ApiUrls.buildUrl(ApiUrls.csgoMapBpUrl))
                )
                        .a("matchId", matchId)
                        .asResponseList(CsMap.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    csMapListResult.setData(result);
                                },
                                (ErrorConsumer) error -> {
                                    csMapListResult.setError(error.getErrorCode(), error.getErrorMsg());
                                }
                        )
        );
    }

    /**
     * Requests the event log and filters it in place on the io thread before publishing.
     */
    public void getCsLogData(String matchId) {
        onScopeStart(
                getRxHttp(
                        g_2.t(ApiUrls.buildUrl(ApiUrls.csgoEventUrl))
                )
                        .a("matchId", matchId)
                        .asResponseList(CsLogData.class)
                        .map(new Function<List<CsLogData>, List<CsLogData>>() {
                            @Override
                            public List<CsLogData> apply(List<CsLogData> list) {
                                // A null list becomes an empty list, so observers never get null
                                // data on success.
                                if (list == null) {
                                    return new ArrayList<>();
                                }
                                // Drop entries of type 3 and 4
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    CsLogData data = list.get(i);
                                    if (data.getTypeId() == 4 || data.getTypeId() == 3) {
                                        list.remove(i);
                                    }
                                }
                                return list;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    csLogData.setData(result);
                                },
                                (ErrorConsumer) error -> {
                                    csLogData.setError(error.getErrorCode(), error.getErrorMsg());
                                }
                        )
        );
    }

    /**
     * Needs both battleId and matchInfo. matchInfo supplies the match id for the players request
     * and the team ids and names used to build the per-team lists.
     */
    public void getOuts1(String battleId, MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }

        // Defined up front but only returned from the flatMap step below. The players request is
        // therefore made only after the battle request has been processed.
        Observable<List<CsOutsPlayerRes>> playersObservable = getRxHttp(
                g_2.t(ApiUrls.buildUrl(ApiUrls.csgoTeamPlaysDataUrl))
        )
                .a("battleId", battleId)
                .a("matchId", matchInfo.getMatchId())
                .asResponseList(CsOutsPlayerRes.class)
                .map(new Function<List<CsOutsPlayerRes>, List<CsOutsPlayerRes>>() {
                    @Override
                    public List<CsOutsPlayerRes> apply(List<CsOutsPlayerRes> list) {
                        if (list == null || matchInfo == null) {
                            return new ArrayList<>();
                        }
                        // For each team item, a display list is built: a header row titled with
                        // the team name, then that team's players.
                        for (CsOutsPlayerRes item : list) {
                            List<CsOutsPlayer> totalList = new ArrayList<>();

                            List<CsOutsPlayer> players = item.getPlayers();
                            // Teams without players are skipped, and their total list is never
                            // set.
                            if (players == null || players.isEmpty()) {
                                continue;
                            }
                            // Teams are identified by id. An item matching neither the host id nor
                            // the away id gets an empty total list.
                            if (StringUtils.isEqual(item.getTeamId(), matchInfo.getHostId())) {
                                CsOutsPlayer header = new CsOutsPlayer();
                                header.setHostFlag(true);
                                header.setTitle(matchInfo.getHostName() + "队员数据");
                                header.setItemType(AppState.defaultState);
                                totalList.add(header);

                                // colorIndex is the player's position within its own team. For
                                // example, a host team of five players gives a total list of six
                                // rows: the header, then players with indexes 0 to 4, all flagged
                                // as host.
                                for (int i = 0; i < players.size(); i++) {
                                    players.get(i).setHostFlag(true);
                                    players.get(i).setColorIndex(i);
                                }

                                totalList.addAll(players);
                            } else if (StringUtils.isEqual(item.getTeamId(), matchInfo.getAwayId())) {
                                // The away header and away players leave hostFlag untouched, so
                                // only host-team rows are flagged here.
                                CsOutsPlayer header = new CsOutsPlayer();
                                header.setTitle(matchInfo.getAwayName() + "队员数据");
                                header.setItemType(AppState.defaultState);
                                totalList.add(header);

                                for (int i = 0; i < players.size(); i++) {
                                    players.get(i).setColorIndex(i);
                                }

                                totalList.addAll(players);
                            }
                            item.setTotalList(totalList);
                        }

                        return list;
                    }
                });

        // Requests the battle by battleId, normalises its halves and rounds, and then publishes
        // through two different holders.
        onScopeStart(
                getRxHttp(
                        g_2.t(ApiUrls.buildUrl(ApiUrls.csgoBattlesUrl))
                )
                        .a("battleId", battleId)
                        .asResponse(CsOutsMatch.class)
                        .map(new Function<CsOutsMatch, CsOutsMatch>() {
                            @Override
                            public CsOutsMatch apply(CsOutsMatch pt) {
                                // A null body becomes an empty CsOutsMatch, and a missing half
                                // list returns the battle unchanged.
                                if (pt == null) {
                                    return new CsOutsMatch();
                                }
                                if (pt.getHalfList() == null) {
                                    return pt;
                                }

                                List<CsOutsHalf> halfList = pt.getHalfList();
                                for (CsOutsHalf half : halfList) {
                                    if (half.getRounds() == null) {
                                        continue;
                                    }

                                    // Halves 1 and 2 keep at most 15 rounds, half 3 at most 6
                                    if (half.getHalf() == 1 || half.getHalf() == 2) {
                                        // subList returns a view over the server's list. For
                                        // example, a first half with 18 rounds keeps rounds 0 to
                                        // 14. Halves numbered other than 1, 2 or 3 are not
                                        // trimmed.
                                        if (half.getRounds().size() > 15) {
                                            half.setRounds(half.getRounds().subList(0, 15));
                                        }
                                    } else if (half.getHalf() == 3) {
                                        if (half.getRounds().size() > 6) {
                                            half.setRounds(half.getRounds().subList(0, 6));
                                        }
                                    }

                                    // Each kept round receives its half's host and away camp, so a
                                    // round can be shown without looking up its half.
                                    for (CsOutsRound round : half.getRounds()) {
                                        round.setHostCamp(half.getHostCamp());
                                        round.setAwayCamp(half.getAwayCamp());
                                    }
                                }
                                return pt;
                            }
                        })
                        .onErrorReturnItem(new CsOutsMatch(true))
                        .flatMap(new Function<CsOutsMatch, ObservableSource<List<CsOutsPlayerRes>>>() {
                            @Override
                            public ObservableSource<List<CsOutsPlayerRes>> apply(CsOutsMatch pt) {
                                // Publish the match result, then continue with the players' data
                                if (pt.isFailed() && pt.getAwayAchieveList() == null) {
                                    // This step runs on the io thread, before observeOn, so
                                    // results are posted rather than set.
                                    getOutsMatchResult.postError(200, "暂无数据");
                                    return null;
                                }
                                // The battle result is published before the players request
                                // starts.
                                getOutsMatchResult.postData(pt);
                                return playersObservable;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // Receives the processed per-team player lists on the main
                                    // thread.
                                    getOutsPlayerResult1.setData(result);
                                },
                                (ErrorConsumer) error -> {
                                    getOutsPlayerResult1.setError(error.getErrorCode(), error.getErrorMsg());
                                }
                        )
        );
    }

    /**
     * Fetches the team player roster for matchId and publishes it as parsed, or publishes the
     * error code and message.
     */
    public void getPlayer(String matchId) {
        onScopeStart(
                getRxHttp(
                        g_2.t(ApiUrls.buildUrl(ApiUrls.csgoTeamPlayersUrl))
                )
                        .a("matchId", matchId)
                        .asResponse(CsPlayerRes.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    getPlayerResult.setData(result);
                                },
                                (ErrorConsumer) error -> {
                                    getPlayerResult.setError(error.getErrorCode(), error.getErrorMsg());
                                }
                        )
        );
    }
}
