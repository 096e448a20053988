/*
 * Loads two kinds of recent-history data for one match and reshapes them into flat row lists for
 * display. Each public method issues one GET request with the match id, transforms the decoded
 * response inside an RxJava map step, and posts the result or the error code and message to its
 * own LiveDataWrap field. getRecentBattle builds per-team lists of past battles, each with a
 * header row, badge ids, row colors and a left/right team orientation. getRecentMatch merges both
 * teams' recent records, grouped by tournament, into one list led by summary header rows. The two
 * methods share no state beyond the two result holders and can be called in any order.
 */
package com.talvitia.sports.gsb3.vm.dota;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.data.AchieveEnum;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattle;
import com.talvitia.sports.gsb3.model.dota.DotaDataBattleRes;
import com.talvitia.sports.gsb3.model.dota.DotaDataMatch;
import com.talvitia.sports.gsb3.model.dota.DotaDataMatchRes;
import com.talvitia.sports.gsb3.model.dota.DotaRecentMatchRes;
import com.talvitia.sports.gsb3.model.dota.TournamentNmVoListDTO;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.TextFormatUtils;

import app.api2.ApiUrls;
import app.api2.AppState;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.rx.MainScheduler;

import io.reactivex.functions.Function;

import app.config.ErrorConsumer;

import http.HttpRequest;

import com.talvitia.sports.common.utils.StringUtils;

import app.ui2.MatchResources;

/**
 * View model whose two methods each feed one LiveDataWrap; callers observe the fields and start
 * loading by calling the matching method with the current MatchInfo.
 */
public class DotaDataRecentVM extends BaseViewModel {

    /**
     * Receives the reshaped battle response from getRecentBattle, or an error code and message
     * when the request fails.
     */
    public LiveDataWrap<DotaDataBattleRes> getRecentBattleResult = new LiveDataWrap<>();
    /**
     * Receives the merged host-then-away list from getRecentMatch, or an error code and message
     * when the request fails.
     */
    public LiveDataWrap<List<DotaDataMatch>> getRecentMatchResult = new LiveDataWrap<>();

    public DotaDataRecentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches recent battles for both teams of the given match, then fills the display-only fields
     * of every battle and wraps each team's list with a header row before posting the result.
     */
    public void getRecentBattle(MatchInfo matchInfo) {
        // A null match posts nothing, so observers keep their previous value and no request is
        // made.
        if (matchInfo == null) {
            return;
        }

        // The subscription is handed to onScopeStart from the base class; matchInfo is captured by
        // the mapper below and read again for names, logos, ids and the match type.
        onScopeStart(getRxHttp(HttpRequest.get(ApiUrls.buildUrl(ApiUrls.mobaBothTeamRecentBattleUrl)))
                .addParam("matchId", matchInfo.getMatchId())
                .asClass(DotaDataBattleRes.class)
                .map(new Function<DotaDataBattleRes, DotaDataBattleRes>() {
                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes original) {
                        // RxJava's map may not return null, so a null response becomes an empty
                        // result object with neither total list set.
                        if (original == null) {
                            return new DotaDataBattleRes();
                        }

                        // The header row carries the current match's two team names and logos and
                        // is marked with AppState.defaultState so it can be told apart from battle
                        // rows; it is added only when the host list has at least one battle.
                        List<DotaDataBattle> hostTeamAgainstList = new ArrayList<>();
                        List<DotaDataBattle> hostList = original.getHostBattleList();
                        if (hostList != null && !hostList.isEmpty()) {
                            DotaDataBattle dotaDataBattle = new DotaDataBattle();
                            dotaDataBattle.setHostName(matchInfo.getHostName());
                            dotaDataBattle.setHostLogo(matchInfo.getHostLogo());
                            dotaDataBattle.setAwayName(matchInfo.getAwayName());
                            dotaDataBattle.setAwayLogo(matchInfo.getAwayLogo());
                            dotaDataBattle.setItemType(AppState.defaultState);
                            hostTeamAgainstList.add(dotaDataBattle);

                            // Each battle object from the response is changed in place, so the
                            // same instances end up in both the original host list and the total
                            // list.
                            for (int i = 0; i < hostList.size(); i++) {
                                DotaDataBattle battleBean = hostList.get(i);

                                // The match time is passed to DateUtils.formatMillis with a
                                // year.month.day pattern, and the time played goes through
                                // TextFormatUtils.toMinuteQuote for the duration text.
                                battleBean.setMatchTimeStr(DateUtils.formatMillis(battleBean.getMatchTime(), "yyyy.MM.dd"));
                                battleBean.setDurationStr(TextFormatUtils.toMinuteQuote(battleBean.getTimePlayed()));

                                // Each achievement flag counts as earned only when it equals
                                // exactly 1; the badge id is chosen per match type, so the same
                                // flags can map to different badges for different games.
                                battleBean.setFirstBloodId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_BLOOD.code, battleBean.getIsFirstBlood() == 1));
                                battleBean.setFiveKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIVE_KILL.code, battleBean.getIsFiveKills() == 1));
                                battleBean.setTenKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.TEN_KILL.code, battleBean.getIsTenKills() == 1));
                                battleBean.setFirstTowerId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TOWER.code, battleBean.getIsFirstTower() == 1));
                                battleBean.setSmallDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_SMALL_DRAGON.code, battleBean.getIsFirstDragon() == 1));
                                battleBean.setBigDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_NASHOR.code, battleBean.getIsFirstNashor() == 1));

                                // alternating row background, with a separate color set for the loaded skin
                                if (i % 2 == 0) {
                                    // Even indexes get the first color pair and odd indexes the
                                    // second, so a list of three battles alternates first, second,
                                    // first; the battle lists start on the opposite pair from the
                                    // match lists in getRecentMatch.
                                    battleBean.setBgColor(-460035);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        battleBean.setBgColor(184549375);
                                    }
                                } else {
                                    battleBean.setBgColor(-1);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        battleBean.setBgColor(-15197920);
                                    }
                                }

                                // Decides which side of the row each team goes on: when the
                                // battle's host team id equals the current match's host id, the
                                // battle's host goes left and its away team right; otherwise the
                                // battle's away team goes left and its host right.
                                if (StringUtils.isEqual(battleBean.getHostTeamId(), matchInfo.getHostId())) {
                                    battleBean.setLeftName(battleBean.getHostName());
                                    battleBean.setLeftLogo(battleBean.getHostLogo());
                                    battleBean.setLeftScore(battleBean.getHostScore());
                                    battleBean.setRightName(battleBean.getAwayName());
                                    battleBean.setRightLogo(battleBean.getAwayLogo());
                                    battleBean.setRightScore(battleBean.getAwayScore());
                                } else {
                                    battleBean.setRightName(battleBean.getHostName());
                                    battleBean.setRightLogo(battleBean.getHostLogo());
                                    battleBean.setRightScore(battleBean.getHostScore());
                                    battleBean.setLeftName(battleBean.getAwayName());
                                    battleBean.setLeftLogo(battleBean.getAwayLogo());
                                    battleBean.setLeftScore(battleBean.getAwayScore());
                                }
                            }

                            // Battles follow the single header, so a host list of four battles
                            // yields a total list of five rows.
                            hostTeamAgainstList.addAll(hostList);
                        }
                        // The total list is always set, even when empty, so observers see an empty
                        // list rather than a stale value when the host team has no battles.
                        original.setTotalHostBattleList(hostTeamAgainstList);

                        List<DotaDataBattle> awayTeamAgainstList = new ArrayList<>();
                        List<DotaDataBattle> awayList = original.getAwayBattleList();
                        if (awayList != null && !awayList.isEmpty()) {
                            // The away header sets only the host name and logo fields, filling
                            // them with the current match's away team, so this header names a
                            // single team rather than a pairing.
                            DotaDataBattle awayBattleBean = new DotaDataBattle();
                            awayBattleBean.setHostLogo(matchInfo.getAwayLogo());
                            awayBattleBean.setHostName(matchInfo.getAwayName());
                            awayBattleBean.setItemType(AppState.defaultState);
                            awayTeamAgainstList.add(awayBattleBean);

                            // Same per-battle preparation as the host loop, applied to the away
                            // team's battles with the row index restarting at zero.
                            for (int i = 0; i < awayList.size(); i++) {
                                DotaDataBattle battleBean = awayList.get(i);

                                battleBean.setMatchTimeStr(DateUtils.formatMillis(battleBean.getMatchTime(), "yyyy.MM.dd"));
                                battleBean.setDurationStr(TextFormatUtils.toMinuteQuote(battleBean.getTimePlayed()));

                                battleBean.setFirstBloodId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_BLOOD.code, battleBean.getIsFirstBlood() == 1));
                                battleBean.setFiveKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIVE_KILL.code, battleBean.getIsFiveKills() == 1));
                                battleBean.setTenKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.TEN_KILL.code, battleBean.getIsTenKills() == 1));
                                battleBean.setFirstTowerId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TOWER.code, battleBean.getIsFirstTower() == 1));
                                battleBean.setSmallDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_SMALL_DRAGON.code, battleBean.getIsFirstDragon() == 1));
                                battleBean.setBigDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_NASHOR.code, battleBean.getIsFirstNashor() == 1));

                                if (i % 2 == 0) {
                                    battleBean.setBgColor(-460035);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        battleBean.setBgColor(184549375);
                                    }
                                } else {
                                    battleBean.setBgColor(-1);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        battleBean.setBgColor(-15197920);
                                    }
                                }

                                // The orientation test here compares against the current match's
                                // away id, so the away team's own list puts that team on the left
                                // when it was the host of the past battle.
                                if (StringUtils.isEqual(battleBean.getHostTeamId(), matchInfo.getAwayId())) {
                                    battleBean.setLeftName(battleBean.getHostName());
                                    battleBean.setLeftLogo(battleBean.getHostLogo());
                                    battleBean.setLeftScore(battleBean.getHostScore());
                                    battleBean.setRightName(battleBean.getAwayName());
                                    battleBean.setRightLogo(battleBean.getAwayLogo());
                                    battleBean.setRightScore(battleBean.getAwayScore());
                                } else {
                                    battleBean.setRightName(battleBean.getHostName());
                                    battleBean.setRightLogo(battleBean.getHostLogo());
                                    battleBean.setRightScore(battleBean.getHostScore());
                                    battleBean.setLeftName(battleBean.getAwayName());
                                    battleBean.setLeftLogo(battleBean.getAwayLogo());
                                    battleBean.setLeftScore(battleBean.getAwayScore());
                                }
                            }

                            awayTeamAgainstList.addAll(awayList);
                        }
                        // As with the host side, an absent or empty away list yields an empty
                        // total list, not a header alone.
                        original.setTotalAwayBattleList(awayTeamAgainstList);

                        // The response object is returned with its original lists untouched in
                        // order and the two new total lists attached.
                        return original;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(dotaDataBattleRes -> {
                    // Runs on the main scheduler because of observeOn, so the LiveData is written
                    // from there.
                    Logger.warn("getRecentBattle", dotaDataBattleRes);
                    getRecentBattleResult.setData(dotaDataBattleRes);
                }, (ErrorConsumer) error -> {
                    // The error is cast to ErrorConsumer so its code and message can be forwarded
                    // to the result holder instead of the raw throwable.
                    Logger.warn("getRecentBattle", error);
                    getRecentBattleResult.setError(error.getErrorCode(), error.getErrorMsg());
                }));
    }

    /**
     * Fetches recent match records for both teams and flattens them into one list: host summary
     * row, host matches grouped by tournament, away summary row, then away matches grouped the
     * same way. The count is sent to the server as the filter parameter.
     */
    public void getRecentMatch(MatchInfo matchInfo, int count) {
        if (matchInfo == null) {
            return;
        }

        // Only a match type equal to MatchEnum.CS.code switches to the CS endpoint; every other
        // type uses the moba endpoint.
        String url = ApiUrls.mobaBothTeamMatchRecentRecordUrl;
        if (matchInfo.getMatchType() == MatchEnum.CS.code) {
            url = ApiUrls.csgoBothTeamMatchRecentRecordUrl;
        }

        onScopeStart(getRxHttp(HttpRequest.get(ApiUrls.buildUrl(url)))
                .addParam("filter", count)
                .addParam("matchId", matchInfo.getMatchId())
                .asClass(DotaRecentMatchRes.class)
                .map(new Function<DotaRecentMatchRes, List<DotaDataMatch>>() {
                    @Override
                    public List<DotaDataMatch> apply(DotaRecentMatchRes original) {
                        // A null response maps to an empty list because RxJava's map may not emit
                        // null.
                        if (original == null) {
                            return new ArrayList<>();
                        }

                        // Order of insertion here is the display order, and the closest-league
                        // scan at the end relies on the host summary coming before any match row.
                        List<DotaDataMatch> merge = new ArrayList<>();

                        DotaDataMatchRes hostMatchTotal = original.getHostMatchTotal();
                        if (hostMatchTotal != null) {
                            // The summary row is marked as a header by item type, and only the
                            // host summary also gets hostFlag, which is how the final scan finds
                            // it.
                            DotaDataMatch hostMatch = new DotaDataMatch();
                            hostMatch.setItemType(AppState.defaultState);
                            hostMatch.setHostFlag(true);
                            hostMatch.setTitleTeamLogo(original.getHostLogo());
                            hostMatch.setTitleTeamName(original.getHostName());
                            hostMatch.setWinCount(hostMatchTotal.getWinCount());
                            hostMatch.setFailCount(hostMatchTotal.getFailCount());
                            hostMatch.setMatchCount(hostMatchTotal.getMatchCount());
                            hostMatch.setDrawCount(hostMatchTotal.getDrawCount());
                            merge.add(hostMatch);

                            // Tournaments are flattened in response order into one list, each
                            // match tagged with its tournament's id, name and logo; tournaments
                            // with a null or empty match list add nothing.
                            if (hostMatchTotal.getTournamentNmVoList() != null && !hostMatchTotal.getTournamentNmVoList().isEmpty()) {
                                List<DotaDataMatch> hostLeagueDataList = new ArrayList<>();
                                for (TournamentNmVoListDTO hostLeagueBean : hostMatchTotal.getTournamentNmVoList()) {
                                    List<DotaDataMatch> hostList = hostLeagueBean.getMatchList();
                                    if (hostList != null && !hostList.isEmpty()) {
                                        // The index restarts at zero for every tournament, so row
                                        // colors alternate within a tournament, and two
                                        // neighbouring rows across a tournament boundary can share
                                        // the same color.
                                        for (int i = 0; i < hostList.size(); i++) {
                                            DotaDataMatch hostItem = hostList.get(i);
                                            hostItem.setLeagueId(hostLeagueBean.getId());
                                            hostItem.setLeagueName(hostLeagueBean.getName());
                                            hostItem.setLeagueLogo(hostLeagueBean.getLogoUrl());
                                            // Formatted with the same year.month.day pattern used
                                            // for battles.
                                            hostItem.setMatchTimeStr(DateUtils.formatMillis(hostItem.getMatchTime(), "yyyy.MM.dd"));
                                            // Opposite starting pair from the battle lists: even
                                            // indexes take the second pair used there, odd indexes
                                            // the first.
                                            if (i % 2 == 0) {
                                                hostItem.setBgColor(-1);
                                                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                                    hostItem.setBgColor(-15197920);
                                                }
                                            } else {
                                                hostItem.setBgColor(-460035);
                                                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                                    hostItem.setBgColor(184549375);
                                                }
                                            }
                                            hostLeagueDataList.add(hostItem);
                                        }
                                    }
                                }

                                // Second pass over the flattened list, run after all tournaments
                                // are merged, so the previous row may come from another
                                // tournament.
                                for (int i = 0; i < hostLeagueDataList.size(); i++) {
                                    DotaDataMatch hostItem = hostLeagueDataList.get(i);
                                    // Example with league ids A, A, B, A: the rows show the league
                                    // name as true, false, true, true; an empty league id always
                                    // shows it.
                                    if (i == 0) {
                                        hostItem.setShowLeague(true);//显示联赛名称
                                    } else {
                                        DotaDataMatch lastHostItem = hostLeagueDataList.get(i - 1);
                                        String lastLeagueId = lastHostItem.getLeagueId();
                                        String leagueId = hostItem.getLeagueId();
                                        hostItem.setShowLeague(TextUtils.isEmpty(leagueId) || !leagueId.equals(lastLeagueId));//上一次赛事的ID和当前赛事ID不同时显示联赛名称
                                    }

                                    // Scores arrive as text and are parsed before comparing; for 2
                                    // to 1 the flag becomes 1, for 1 to 2 it becomes -1, and a tie
                                    // leaves the flag as it was.
                                    int homeScore = ParseUtils.parseInt(hostItem.getHomeTeamScore());
                                    int awayScore = ParseUtils.parseInt(hostItem.getAwayTeamScore());
                                    if (homeScore > awayScore) {
                                        hostItem.setHostWinFlag(1);
                                    } else if (homeScore < awayScore) {
                                        hostItem.setHostWinFlag(-1);
                                    }
                                }
                                // Host match rows are appended only when at least one tournament
                                // was present; a summary with no tournaments leaves just the
                                // header.
                                merge.addAll(hostLeagueDataList);
                            }
                        }

                        DotaDataMatchRes awayMatchTotal = original.getAwayMatchTotal();
                        if (awayMatchTotal != null) {
                            // The away summary never sets hostFlag, so it is never chosen as the
                            // row that shows the league filter.
                            DotaDataMatch awayMatch = new DotaDataMatch();
                            awayMatch.setItemType(AppState.defaultState);
                            awayMatch.setTitleTeamLogo(original.getAwayLogo());
                            awayMatch.setTitleTeamName(original.getAwayName());
                            awayMatch.setWinCount(awayMatchTotal.getWinCount());
                            awayMatch.setFailCount(awayMatchTotal.getFailCount());
                            awayMatch.setMatchCount(awayMatchTotal.getMatchCount());
                            awayMatch.setDrawCount(awayMatchTotal.getDrawCount());
                            merge.add(awayMatch);

                            if (awayMatchTotal.getTournamentNmVoList() != null && !awayMatchTotal.getTournamentNmVoList().isEmpty()) {
                                List<DotaDataMatch> awayLeagueDataList = new ArrayList<>();
                                for (TournamentNmVoListDTO awayLeagueBean : awayMatchTotal.getTournamentNmVoList()) {
                                    List<DotaDataMatch> awayList = awayLeagueBean.getMatchList();
                                    if (awayList != null && !awayList.isEmpty()) {
                                        // Same tagging, date formatting and per-tournament color
                                        // alternation as on the host side.
                                        for (int i = 0; i < awayList.size(); i++) {
                                            DotaDataMatch awayItem = awayList.get(i);
                                            awayItem.setLeagueId(awayLeagueBean.getId());
                                            awayItem.setLeagueName(awayLeagueBean.getName());
                                            awayItem.setLeagueLogo(awayLeagueBean.getLogoUrl());
                                            awayItem.setMatchTimeStr(DateUtils.formatMillis(awayItem.getMatchTime(), "yyyy.MM.dd"));
                                            if (i % 2 == 0) {
                                                awayItem.setBgColor(-1);
                                                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                                    awayItem.setBgColor(-15197920);
                                                }
                                            } else {
                                                awayItem.setBgColor(-460035);
                                                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                                    awayItem.setBgColor(184549375);
                                                }
                                            }
                                            awayLeagueDataList.add(awayItem);
                                        }
                                    }
                                }

                                // Same league-name grouping as the host pass, applied only within
                                // the away list, so the first away match always shows its league.
                                for (int i = 0; i < awayLeagueDataList.size(); i++) {
                                    DotaDataMatch awayItem = awayLeagueDataList.get(i);
                                    if (i == 0) {
                                        awayItem.setShowLeague(true);//显示联赛名称
                                    } else {
                                        DotaDataMatch lastHostItem = awayLeagueDataList.get(i - 1);
                                        String lastLeagueId = lastHostItem.getLeagueId();
                                        String leagueId = awayItem.getLeagueId();
                                        awayItem.setShowLeague(TextUtils.isEmpty(leagueId) || !leagueId.equals(lastLeagueId));//上一次赛事的ID和当前赛事ID不同时显示联赛名称
                                    }

                                    // The win flag compares the record's home and away scores, not
                                    // the away team's own result.
                                    int homeScore = ParseUtils.parseInt(awayItem.getHomeTeamScore());
                                    int awayScore = ParseUtils.parseInt(awayItem.getAwayTeamScore());
                                    if (homeScore > awayScore) {
                                        awayItem.setHostWinFlag(1);
                                    } else if (homeScore < awayScore) {
                                        awayItem.setHostWinFlag(-1);
                                    }
                                }
                                merge.addAll(awayLeagueDataList);
                            }
                        }

                        // Scans the merged list for any row whose league id equals the current
                        // match's league id, stopping at the first hit.
                        boolean isClosest = false;
                        DotaDataMatch matchTitle = null;
                        for (DotaDataMatch match : merge) {
                            if (matchInfo != null) {
                                // The host summary is the only row that can match this test, and
                                // since it is first in the list it is found before any hit can
                                // break the loop.
                                if (match.isHostFlag() && match.getItemType() == AppState.defaultState) {
                                    matchTitle = match;
                                }
                                String action = match.getLeagueId();
                                // A row with an empty league id never counts, so a match without a
                                // league never sets the flag.
                                if (!TextUtils.isEmpty(action) && action.equals(matchInfo.getLeagueId())) {
                                    isClosest = true;
                                    break;
                                }
                            }
                        }
                        // Without a host summary there is no row to carry the flag and the result
                        // is dropped; otherwise the host summary shows the league filter only when
                        // some row belongs to the current match's league.
                        if (matchTitle != null) {
                            matchTitle.setShowFilterLeague(isClosest);
                        }

                        // The list may be empty when both summaries are absent, and observers then
                        // receive an empty list rather than an error.
                        return merge;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(dotaDataMatches -> {
                    // Runs on the main scheduler; the merged list goes to observers as one value.
                    Logger.warn("getRecentMatch", dotaDataMatches);
                    getRecentMatchResult.setData(dotaDataMatches);
                }, (ErrorConsumer) error -> {
                    Logger.warn("getRecentMatch", error);
                    // Forwards the error's code and message to the match result holder, which
                    // leaves the battle result holder untouched.
                    getRecentMatchResult.setError(error.getErrorCode(), error.getErrorMsg());
                }));
    }
}
