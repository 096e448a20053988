/*
 * Loads two kinds of head-to-head history for the teams of a given match and turns each server
 * reply into rows ready for display. Each public method sends an HTTP GET with the match id and
 * reshapes the reply inside an RxJava map. It then publishes either the rows or an error code and
 * message through its own LiveDataWrap field, on the main scheduler. The reshaping puts a header
 * row marked with AppState.defaultState first, formats dates and scores, and sets alternating row
 * background colors that switch to a second set of colors when a skin is loaded. The two methods
 * share no state besides these output fields and can be called in any order.
 */
package com.talvitia.sports.gsb3.vm.dota;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ui2.MatchResources;

import app.api2.ApiUrls;
import app.api2.AppState;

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
import com.talvitia.sports.gsb3.model.dota.TournamentNmVoListDTO;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.TextFormatUtils;

import app.config.ErrorConsumer;

import io.reactivex.functions.Function;

import http.HttpRequests;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import app.rx.MainScheduler;

import com.talvitia.sports.common.utils.StringUtils;

/**
 * View model whose screen observes the two public LiveDataWrap fields; each request's subscription
 * is handed to onScopeStart from the base class.
 */
public class DotaDataHistoryVM extends BaseViewModel {

    /**
     * Flat list for the match-record table: one header row followed by the match rows of every
     * league, or an empty list when the server reports no matches.
     */
    public LiveDataWrap<List<DotaDataMatch>> getHistoryMatchResult = new LiveDataWrap<>();
    /**
     * Battle summary whose totalHostBattleList holds a header row plus the reshaped host battles;
     * its other fields are passed on as the server sent them.
     */
    public LiveDataWrap<DotaDataBattleRes> getHistoryBattleResult = new LiveDataWrap<>();

    public DotaDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing for a null match. Otherwise it requests the battle totals for matchInfo's match
     * id, fills the display fields on each battle and posts the result to getHistoryBattleResult.
     */
    public void getHistoryBattle(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        // Because of subscribeOn, the whole map step runs on the IO scheduler, so the date
        // formatting and badge lookups happen off the main thread.
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.mobaBothTeamBattleTotalUrl)))
                .addParam("matchId", matchInfo.getMatchId())
                .asArray(DotaDataBattleRes.class)
                .map(new Function<DotaDataBattleRes, DotaDataBattleRes>() {

                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes res) {
                        // A null reply becomes an empty response object rather than an error, so
                        // observers still receive data instead of the error callback.
                        if (res == null) {
                            return new DotaDataBattleRes();
                        }
                        // Stays empty when the host list is null or empty, so in that case no
                        // header row is built and observers get an empty totalHostBattleList.
                        List<DotaDataBattle> totalBattleList = new ArrayList<>();
                        List<DotaDataBattle> hostBattleList = res.getHostBattleList();
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            // Header row with both teams
                            DotaDataBattle battle = new DotaDataBattle();
                            battle.setHostName(matchInfo.getHostName());
                            battle.setHostLogo(matchInfo.getHostLogo());
                            battle.setAwayName(matchInfo.getAwayName());
                            battle.setAwayLogo(matchInfo.getAwayLogo());
                            battle.setItemType(AppState.defaultState);
                            totalBattleList.add(battle);
                            for (int i = 0; i < hostBattleList.size(); i++) {
                                DotaDataBattle data = hostBattleList.get(i);
                                data.setMatchTimeStr(DateUtils.formatMillis(data.getMatchTime(), "yyyy.MM.dd"));
                                data.setDurationStr(TextFormatUtils.toMinuteQuote(data.getTimePlayed()));
                                // Each achievement id depends on the game type and on whether the
                                // server flag equals exactly 1; any other value, such as 0 or 2,
                                // counts as not achieved.
                                data.setFirstBloodId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.FIRST_BLOOD.code, data.getIsFirstBlood() == 1));
                                data.setFiveKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.FIVE_KILL.code, data.getIsFiveKills() == 1));
                                data.setTenKillId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.TEN_KILL.code, data.getIsTenKills() == 1));
                                data.setFirstTowerId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.FIRST_TOWER.code, data.getIsFirstTower() == 1));
                                data.setSmallDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, data.getIsFirstDragon() == 1));
                                data.setBigDragonId(MatchResources.getAchieveBadgeState(matchInfo.getMatchType(), AchieveEnum.FIRST_NASHOR.code, data.getIsFirstNashor() == 1));
                                // Alternating row background, with skin-specific colors
                                int firstColor = -1;
                                int secondColor = -460035;
                                // Parity follows the host list index, not the combined list, so
                                // the first battle (i = 0) gets the even-row color even though the
                                // header row sits before it.
                                if (i % 2 == 0) {
                                    data.setBgColor(secondColor);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        data.setBgColor(184549375);
                                    }
                                } else {
                                    data.setBgColor(firstColor);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        data.setBgColor(-15197920);
                                    }
                                }
                                // Keep the current match's host team on the left side
                                if (StringUtils.isEqual(data.getHostTeamId(), matchInfo.getHostId())) {
                                    data.setLeftName(data.getHostName());
                                    data.setLeftLogo(data.getHostLogo());
                                    data.setLeftScore(data.getHostScore());
                                    data.setRightName(data.getAwayName());
                                    data.setRightLogo(data.getAwayLogo());
                                    data.setRightScore(data.getAwayScore());
                                } else {
                                    data.setRightName(data.getHostName());
                                    data.setRightLogo(data.getHostLogo());
                                    data.setRightScore(data.getHostScore());
                                    data.setLeftName(data.getAwayName());
                                    data.setLeftLogo(data.getAwayLogo());
                                    data.setLeftScore(data.getAwayScore());
                                }
                            }
                            // The battles are edited in place, so the response's own host list and
                            // totalHostBattleList hold the same row objects.
                            totalBattleList.addAll(hostBattleList);
                        }
                        // Set on every non-null reply, even when empty, so observers of a
                        // successful result get a list here rather than an unset field.
                        res.setTotalHostBattleList(totalBattleList);

                        return res;
                    }

                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(v -> {
                    Logger.warnTagged3("getHistoryBattle", v);
                    getHistoryBattleResult.setData(v);
                }, (ErrorConsumer) v -> {
                    Logger.warnTagged3("getHistoryBattle", v);
                    // The ErrorConsumer supplies the error code and message that are stored on the
                    // LiveDataWrap in place of data.
                    getHistoryBattleResult.setError(v.getErrorCode(), v.getErrorMsg());
                }));
    }

    /**
     * Does nothing for a null match. The total argument is sent unchanged as the filter parameter.
     */
    public void getHistoryMatch(final MatchInfo matchInfo, int total) {
        if (matchInfo == null) {
            return;
        }
        // CS matches use the CS record URL; every other match type uses the MOBA record URL.
        String url = matchInfo.getMatchType() == MatchEnum.CS.code ? ApiUrls.csgoBothTeamMatchRecordUrl : ApiUrls.mobaBothTeamMatchRecordUrl;
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(url)))
                .addParam("filter", total)
                .addParam("matchId", matchInfo.getMatchId())
                .asArray(DotaDataMatchRes.class)
                .map(new Function<DotaDataMatchRes, List<DotaDataMatch>>() {

                    @Override
                    public List<DotaDataMatch> apply(DotaDataMatchRes res) {
                        // A missing reply, a match count that is empty or exactly "0", or no
                        // tournaments all yield an empty list with no header row.
                        if (res == null ||
                                TextUtils.isEmpty(res.getMatchCount()) ||
                                "0".equals(res.getMatchCount()) ||
                                res.getTournamentNmVoList() == null ||
                                res.getTournamentNmVoList().isEmpty()) {
                            return new ArrayList<>();
                        }
                        // Header row with the overall record
                        List<DotaDataMatch> totalList = new ArrayList<>();
                        DotaDataMatch header = new DotaDataMatch();
                        header.setItemType(AppState.defaultState);
                        // The host flag together with the default item type is what the
                        // filter-league pass below uses to find this header again.
                        header.setHostFlag(true);
                        if (matchInfo != null) {
                            header.setTitleTeamLogo(matchInfo.getHostLogo());
                            header.setTitleTeamName(matchInfo.getHostName());
                        }
                        header.setWinCount(res.getWinCount());
                        header.setFailCount(res.getFailCount());
                        header.setMatchCount(res.getMatchCount());
                        header.setDrawCount(res.getDrawCount());
                        totalList.add(header);
                        if (res.getTournamentNmVoList() != null && !res.getTournamentNmVoList().isEmpty()) {
                            List<DotaDataMatch> tempList = new ArrayList<>();
                            for (TournamentNmVoListDTO leagueData : res.getTournamentNmVoList()) {
                                List<DotaDataMatch> matchDataList = leagueData.getMatchList();
                                if (matchDataList == null || matchDataList.isEmpty()) {
                                    continue;
                                }
                                // Rows are flattened league by league in server order. The color
                                // index i restarts at 0 for each league, so every league's first
                                // row gets the even-row color.
                                for (int i = 0; i < matchDataList.size(); i++) {
                                    DotaDataMatch data = matchDataList.get(i);
                                    data.setLeagueId(leagueData.getId());
                                    data.setLeagueName(leagueData.getName());
                                    data.setLeagueLogo(leagueData.getLogoUrl());
                                    data.setMatchTimeStr(DateUtils.formatMillis(data.getMatchTime(), "yyyy.MM.dd"));
                                    // Alternating row background, with skin-specific colors
                                    int firstColor = -15197920;
                                    int secondColor = 0xffffffff;
                                    int firstBgColor = -460035;
                                    int secondBgColor = 184549375;
                                    if (i % 2 == 0) {
                                        data.setBgColor(secondColor);
                                        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                            data.setBgColor(firstColor);
                                        }
                                    } else {
                                        data.setBgColor(firstBgColor);
                                        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                            data.setBgColor(secondBgColor);
                                        }
                                    }
                                    tempList.add(data);
                                }
                            }
                            // The second pass over the flattened rows decides where a league
                            // heading appears and which side won.
                            for (int i = 0; i < tempList.size(); i++) {
                                DotaDataMatch data = tempList.get(i);
                                if (i == 0) {
                                    data.setShowLeague(true);
                                } else {
                                    String prevLeagueId = tempList.get(i - 1).getLeagueId();
                                    String currLeagueId = tempList.get(i).getLeagueId();
                                    // A heading shows on the first row and wherever the league id
                                    // is empty or changes; league ids A, A, B give true, false,
                                    // true.
                                    data.setShowLeague(TextUtils.isEmpty(currLeagueId) || !currLeagueId.equals(prevLeagueId));
                                }
                                int hostScore = ParseUtils.parseInt(data.getHomeTeamScore());
                                int awayScore = ParseUtils.parseInt(data.getAwayTeamScore());
                                // Compares the parsed scores: "2" against "1" sets 1, "1" against
                                // "2" sets -1, and a tie leaves the flag as it was.
                                if (hostScore > awayScore) {
                                    data.setHostWinFlag(1);
                                } else if (hostScore < awayScore) {
                                    data.setHostWinFlag(-1);
                                }
                            }
                            totalList.addAll(tempList);
                        }
                        // The header shows the league filter when the current match's league is in the list
                        boolean showFilterLeague = false;
                        DotaDataMatch selectedData = null;
                        // Scans from the header onward, remembering the last row seen with the
                        // host flag and the default item type, which includes the header at index
                        // 0. The scan stops at the first row whose league id equals matchInfo's
                        // league id.
                        for (DotaDataMatch data : totalList) {
                            if (matchInfo == null) {
                                break;
                            }
                            if (data.isHostFlag() && data.getItemType() == AppState.defaultState) {
                                selectedData = data;
                            }
                            String leagueId = data.getLeagueId();
                            if (TextUtils.isEmpty(leagueId) || !leagueId.equals(matchInfo.getLeagueId())) {
                                continue;
                            }
                            showFilterLeague = true;
                            break;
                        }
                        // When no row qualified, nothing is set and the filter flag keeps its
                        // default value.
                        if (selectedData != null) {
                            selectedData.setShowFilterLeague(showFilterLeague);
                        }

                        return totalList;
                    }

                })
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(v -> {
                    // Delivered on the main scheduler, so the LiveDataWrap is updated from the
                    // main thread.
                    getHistoryMatchResult.setData(v);
                }, (ErrorConsumer) v -> {
                    getHistoryMatchResult.setError(v.getErrorCode(), v.getErrorMsg());
                }));
    }

}
