/*
 * Loads the Dota match-detail panels for one battle or match: ban/pick, lineups, per-player outs,
 * team statistics, economy/XP series and position-grouped players. Each public method builds a GET
 * request on a URL from ApiUrls and adds its query parameters. It parses the body as a list or an
 * object, runs the request on IoScheduler.get() and delivers on MainScheduler.getScheduler(). It
 * then writes either the data or the error code and message into its own LiveDataWrap field. Three
 * methods first reshape the response in a map step, splitting rows into host and away sections by
 * comparing team ids with a passed-in id. The methods share no fields with each other, so each can
 * be called on its own and in any order, and a repeat call sends its result to the same field.
 */
package com.talvitia.sports.gsb3.vm.dota;

import android.app.Application;

import androidx.annotation.NonNull;

import app.api2.ApiUrls;
import app.api2.AppState;
import app.config.ErrorConsumer;
import http.HttpRequests;
import app.rx.MainScheduler;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.dota.DotaBanPick;
import com.talvitia.sports.gsb3.model.dota.DotaOutsPlayer;
import com.talvitia.sports.gsb3.model.dota.DotaOutsRes;
import com.talvitia.sports.gsb3.model.dota.DotaOutsStatisticRes;
import com.talvitia.sports.gsb3.model.dota.DotaPlayerRes;
import com.talvitia.sports.gsb3.model.dota.EconomicXp;
import com.talvitia.sports.gsb3.model.lol.DotaBattle;
import com.talvitia.sports.gsb3.model.lol.DotaBattleRes;
import com.talvitia.sports.gsb3.vm.MatchDetailVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import com.talvitia.sports.common.utils.StringUtils;

/**
 * Every request here goes through getRxHttp and onScopeStart from MatchDetailVM.
 */
public class DotaDetailVM extends MatchDetailVM {

    /**
     * There is one result holder per request method: lineup, players, ban/pick, outs, outs
     * statistic and economy/XP. Each is set either with data or with an error code and message.
     */
    public LiveDataWrap<List<DotaBattle>> getBattleInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaPlayerRes>> getPlayerInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaBanPick>> getBanPickResult = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaOutsPlayer>> getOutsPlayerResult = new LiveDataWrap<>();
    public LiveDataWrap<DotaOutsStatisticRes> getOutsStatisticResult = new LiveDataWrap<>();
    public LiveDataWrap<List<EconomicXp>> getEconomicXpResult = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the ban/pick list through unchanged; battleId and matchId are sent as query
     * parameters exactly as given.
     */
    public void getBanPick(final String battleId, final String matchId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaTeamBanpickUrl)))
                .addParam("battleId", battleId)
                .addParam("matchId", matchId)
                .asList(DotaBanPick.class)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(dotaBanPickList -> {
                    getBanPickResult.setData(dotaBanPickList);
                }, (ErrorConsumer) errorInfo -> {
                    getBanPickResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Builds one flat list for a two-section lineup view. First comes a title row and then the
     * lineup rows for the team whose id equals gsbTeamId, followed by the same for the other team.
     */
    public void getBattleInfo(final String battleId, final String matchId, final String gsbTeamId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaLineupUrl)))
                .addParam("battleId", battleId)
                .addParam("matchId", matchId)
                .asList(DotaBattleRes.class)
                .map(new Function<List<DotaBattleRes>, List<DotaBattle>>() {
                    @Override
                    public List<DotaBattle> apply(List<DotaBattleRes> battleResList) {
                        List<DotaBattle> dotaBattleList = new ArrayList<>();
                        // A null or empty response yields an empty list rather than an error, so
                        // observers get setData with no rows.
                        if (battleResList == null || battleResList.isEmpty()) {
                            return dotaBattleList;
                        }

                        DotaBattleRes hostRes = null;
                        DotaBattleRes awayRes = null;
                        // A response whose team id equals gsbTeamId becomes the host side, and any
                        // other becomes the away side. If several responses fall on one side, the
                        // last one in the list wins.
                        for (DotaBattleRes battleRes : battleResList) {
                            if (StringUtils.isEqual(battleRes.getTeamId(), gsbTeamId)) {
                                hostRes = battleRes;
                            } else {
                                awayRes = battleRes;
                            }
                        }
                        // A missing side is replaced with an empty response so the lineup lookups
                        // below need no null check on the response itself; its lineup is still
                        // null-checked.
                        if (hostRes == null) {
                            hostRes = new DotaBattleRes();
                        }
                        if (awayRes == null) {
                            awayRes = new DotaBattleRes();
                        }

                        //主队
                        List<DotaBattle> hostDotaBattle = hostRes.getMobaMatchLineupVO();
                        // A side with a null or empty lineup adds nothing, not even its title row.
                        if (hostDotaBattle != null && !hostDotaBattle.isEmpty()) {
                            DotaBattle titleBattle = new DotaBattle();
                            // Only the host title sets the host flag; the away title below leaves
                            // it unset.
                            titleBattle.setHostFlag(true);
                            titleBattle.setItemType(AppState.defaultState);
                            dotaBattleList.add(titleBattle);
                            // The color index follows response order and restarts at 0 for each
                            // team, so five host rows get 0 to 4 and five away rows get 0 to 4
                            // again. The response's own row objects are changed and added, not
                            // copies.
                            for (int i = 0; i < hostDotaBattle.size(); i++) {
                                DotaBattle dotaBattle = hostDotaBattle.get(i);
                                dotaBattle.setItemColorIndex(i);
                            }
                            dotaBattleList.addAll(hostDotaBattle);
                        }

                        //客队
                        List<DotaBattle> awayDotaBattle = awayRes.getMobaMatchLineupVO();
                        if (awayDotaBattle != null && !awayDotaBattle.isEmpty()) {
                            DotaBattle titleBattle = new DotaBattle();
                            titleBattle.setItemType(AppState.defaultState);
                            dotaBattleList.add(titleBattle);
                            for (int i = 0; i < awayDotaBattle.size(); i++) {
                                DotaBattle dotaBattle = awayDotaBattle.get(i);
                                dotaBattle.setItemColorIndex(i);
                            }
                            dotaBattleList.addAll(awayDotaBattle);
                        }
                        // For two five-player lineups the result is host title, 5 host rows, away
                        // title and 5 away rows, 12 entries in all.
                        return dotaBattleList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(dotaBattles -> {
                    getBattleInfoResult.setData(dotaBattles);
                }, (ErrorConsumer) errorInfo -> {
                    getBattleInfoResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Economy/XP points for the given battle are passed through unchanged.
     */
    public void getEconomicXp(String battleId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaEconomicXpUrl)))
                .addParam("battleId", battleId)
                .asList(EconomicXp.class)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(list -> {
                    getEconomicXpResult.setData(list);
                }, (ErrorConsumer) errorInfo -> {
                    getEconomicXpResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Builds a flat list in which each side contributes a summary row followed by its player rows.
     * The host side (team id equal to gsbTeamId) comes first, then the other side.
     */
    public void getOutsPlayer(final String battleId, final String matchId, final String gsbTeamId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaMatchPlayersUrl)))
                .addParam("battleId", battleId)
                .addParam("matchId", matchId)
                .asList(DotaOutsRes.class)
                .map(new Function<List<DotaOutsRes>, List<DotaOutsPlayer>>() {
                    @Override
                    public List<DotaOutsPlayer> apply(List<DotaOutsRes> outsResList) {
                        List<DotaOutsPlayer> outsPlayerList = new ArrayList<>();
                        // Empty handling is the same as in getBattleInfo: no rows, no error.
                        if (outsResList == null || outsResList.isEmpty()) {
                            return outsPlayerList;
                        }

                        DotaOutsRes hostOutsRes = null;
                        DotaOutsRes awayOutsRes = null;
                        // The split is the same as in getBattleInfo, and the last match still
                        // wins. Unlike there, a missing side stays null and its section is
                        // skipped.
                        for (DotaOutsRes outsRes : outsResList) {
                            String teamId = outsRes.getTeamId();
                            if (StringUtils.isEqual(teamId, gsbTeamId)) {
                                hostOutsRes = outsRes;
                            } else {
                                awayOutsRes = outsRes;
                            }
                        }

                        //主队
                        if (hostOutsRes != null) {
                            List<DotaOutsPlayer> mobaPlayerList = hostOutsRes.getMobaBattlePlayers();
                            if (mobaPlayerList != null && !mobaPlayerList.isEmpty()) {
                                int kill = 0;
                                int dead = 0;
                                int assist = 0;
                                int gold = 0;
                                // Totals are the sum of ParseUtils.parseInt over every player's
                                // string stat; for example, kills "3","2","0","1","4" give a
                                // summary kill value of "10". The loop also tags each player with
                                // the side's camp and, on this side only, the host flag.
                                for (DotaOutsPlayer player : mobaPlayerList) {
                                    kill += ParseUtils.parseInt(player.getStatKill());
                                    dead += ParseUtils.parseInt(player.getStatDeath());
                                    assist += ParseUtils.parseInt(player.getStatAssists());
                                    gold += ParseUtils.parseInt(player.getStatGold());
                                    player.setHostFlag(true);
                                    player.setCamp(hostOutsRes.getCamp());
                                }

                                // The summary row goes before its players. It carries the team
                                // totals as strings plus the side's win state and camp, and is
                                // flagged as host.
                                DotaOutsPlayer hostPlayer = new DotaOutsPlayer();
                                hostPlayer.setItemType(AppState.defaultState);
                                hostPlayer.setHostFlag(true);
                                hostPlayer.setStatKill(String.valueOf(kill));
                                hostPlayer.setStatDeath(String.valueOf(dead));
                                hostPlayer.setStatAssists(String.valueOf(assist));
                                hostPlayer.setStatGold(String.valueOf(gold));
                                hostPlayer.setWin(hostOutsRes.isWin());
                                hostPlayer.setCamp(hostOutsRes.getCamp());
                                outsPlayerList.add(hostPlayer);
                                outsPlayerList.addAll(mobaPlayerList);
                            }
                        }

                        //客队
                        if (awayOutsRes != null) {
                            List<DotaOutsPlayer> mobaPlayerList = awayOutsRes.getMobaBattlePlayers();
                            if (mobaPlayerList != null && !mobaPlayerList.isEmpty()) {
                                int kill = 0;
                                int dead = 0;
                                int assist = 0;
                                int gold = 0;
                                // Away players get only the camp; their host flag is not set here.
                                for (DotaOutsPlayer player : mobaPlayerList) {
                                    kill += ParseUtils.parseInt(player.getStatKill());
                                    dead += ParseUtils.parseInt(player.getStatDeath());
                                    assist += ParseUtils.parseInt(player.getStatAssists());
                                    gold += ParseUtils.parseInt(player.getStatGold());
                                    player.setCamp(awayOutsRes.getCamp());
                                }

                                // The away summary row mirrors the host one but without the host
                                // flag.
                                DotaOutsPlayer awayPlayer = new DotaOutsPlayer();
                                awayPlayer.setItemType(AppState.defaultState);
                                awayPlayer.setStatKill(String.valueOf(kill));
                                awayPlayer.setStatDeath(String.valueOf(dead));
                                awayPlayer.setStatAssists(String.valueOf(assist));
                                awayPlayer.setStatGold(String.valueOf(gold));
                                awayPlayer.setWin(awayOutsRes.isWin());
                                awayPlayer.setCamp(awayOutsRes.getCamp());
                                outsPlayerList.add(awayPlayer);
                                outsPlayerList.addAll(mobaPlayerList);
                            }
                        }
                        return outsPlayerList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(outsPlayers -> {
                    getOutsPlayerResult.setData(outsPlayers);
                }, (ErrorConsumer) errorInfo -> {
                    getOutsPlayerResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Team statistics come back as one object, not a list. Host and away ids are sent as given,
     * and no mapping step runs.
     */
    public void getOutsStatistic(String battleId, String gsbHostId, String gsbAwayId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaTeamStatisticsUrl)))
                .addParam("battleId", battleId)
                .addParam("hostId", gsbHostId)
                .addParam("awayId", gsbAwayId)
                .asObject(DotaOutsStatisticRes.class)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(res -> {
                    getOutsStatisticResult.setData(res);
                }, (ErrorConsumer) errorInfo -> {
                    getOutsStatisticResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Returns the position slots for the player view. Whenever the response is not null, this is
     * always five entries in position order 1 to 5.
     */
    public void getPlayerInfo(final String matchId, final String hostId, final String awayId) {
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.dotaMatchTeamPlayersUrl)))
                .addParam("matchId", matchId)
                .addParam("hostId", hostId)
                .addParam("awayId", awayId)
                .asList(DotaPlayerRes.class)
                .map(new Function<List<DotaPlayerRes>, List<DotaPlayerRes>>() {
                    @Override
                    public List<DotaPlayerRes> apply(List<DotaPlayerRes> dotaPlayerResList) {
                        // A null body gives an empty list, while an empty list still gives five
                        // placeholders from the loop below.
                        if (dotaPlayerResList == null) {
                            return new ArrayList<>();
                        }
                        //不论主客队，都只需要5种定位：[1,2,3,4,5]
                        List<DotaPlayerRes> dotaPlayerResList1 = new ArrayList<>();
                        // For each position, the first response entry with that position is used,
                        // and later duplicates and positions outside 1 to 5 are dropped. For
                        // example, positions [2, 1, 1, 7] give the first 1, then the 2, then
                        // placeholders for 3, 4 and 5.
                        for (int position = 1; position <= 5; position++) {
                            boolean existPos = false;
                            for (DotaPlayerRes dotaPlayerRes : dotaPlayerResList) {
                                if (dotaPlayerRes.getPosition() == position) {
                                    dotaPlayerResList1.add(dotaPlayerRes);
                                    existPos = true;
                                    break;
                                }
                            }

                            if (!existPos) {
                                // The placeholder keeps its slot in order and has an empty players
                                // list instead of null.
                                DotaPlayerRes nullRes = new DotaPlayerRes();
                                nullRes.setPosition(position);
                                nullRes.setPlayers(new ArrayList<>());
                                dotaPlayerResList1.add(nullRes);
                            }
                        }
                        return dotaPlayerResList1;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(dotaPlayerResList -> {
                    getPlayerInfoResult.setData(dotaPlayerResList);
                }, (ErrorConsumer) errorInfo -> {
                    getPlayerInfoResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
}
