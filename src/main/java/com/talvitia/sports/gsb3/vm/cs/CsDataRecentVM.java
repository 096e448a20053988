/*
 * Fetches each team's recent battles for one match and prepares two display lists, one for the
 * host team and one for the away team. getRecentBattle sends the request with the match id. On the
 * io thread, a map step gives each non-empty list a header row and fills every battle's date text,
 * badge values, alternating background and left/right fields. The host list is oriented around
 * matchInfo's host id and the away list around its away id. The processed CsDataBattleRes, or the
 * error code and message, is published on the main thread through getRecentBattleResult.
 */
package com.talvitia.sports.gsb3.vm.cs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.AchieveEnum;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.model.dota.CsDataBattle;
import com.talvitia.sports.gsb3.model.dota.CsDataBattleRes;
import com.talvitia.sports.skin.SkinManager;

import app.api2.ApiUrls;
import app.api2.AppState;
import app.config.ErrorConsumer;
import app.log.Logger;
import app.ui2.MatchResources;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import com.talvitia.sports.common.utils.StringUtils;

import yf.g_2;

/**
 * View model with a single result holder. Each call to getRecentBattle replaces its value when the
 * response or error arrives.
 */
public class CsDataRecentVM extends BaseViewModel {

    /**
     * Holds the CsDataBattleRes with both total lists filled, or an error. It is set only from the
     * main-thread subscriber callbacks.
     */
    public LiveDataWrap<CsDataBattleRes> getRecentBattleResult = new LiveDataWrap<>();

    public CsDataRecentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * matchInfo supplies the request's match id and is also read inside the map step for header
     * names, logos, team ids and match type. Both team lists are processed in one pass before
     * anything is published.
     */
    public void getRecentBattle(MatchInfo matchInfo) {
        // A null match sends no request and leaves getRecentBattleResult unchanged.
        if (matchInfo == null) {
            return;
        }
        // subscribeOn placed after map makes the list building run on the io scheduler. observeOn
        // moves only the final callbacks to the main thread, and the resulting subscription goes
        // to onScopeStart.
        onScopeStart(getRxHttp(g_2.t(ApiUrls.buildUrl(ApiUrls.csgoBothTeamRecentTotalUrl)))
                .a("matchId", matchInfo.getMatchId())
                .asResponse(CsDataBattleRes.class)
                .map(new Function<CsDataBattleRes, CsDataBattleRes>() {
                    @Override
                    public CsDataBattleRes apply(CsDataBattleRes res) {
                        // A null body yields an empty CsDataBattleRes instead of null. Neither
                        // total list is set in that case.
                        if (res == null) {
                            return new CsDataBattleRes();
                        }

                        // The host-team display list starts empty and receives a header only if
                        // the server sent at least one host battle.
                        List<CsDataBattle> totalHostList = new ArrayList<>();

                        List<CsDataBattle> hostList = res.getHostBattleList();
                        if (hostList != null && !hostList.isEmpty()) {
                            // The host header carries both teams' names and logos from matchInfo.
                            CsDataBattle headerData = new CsDataBattle();
                            headerData.setHostName(matchInfo.getHostName());
                            headerData.setHostLogo(matchInfo.getHostLogo());
                            headerData.setAwayName(matchInfo.getAwayName());
                            headerData.setAwayLogo(matchInfo.getAwayLogo());
                            // Only header rows get their item type assigned here. Battle rows keep
                            // the type they were parsed with.
                            headerData.setItemType(AppState.defaultState);
                            totalHostList.add(headerData);

                            // Battles are filled in place, so the server's host list and the total
                            // list share the same objects.
                            for (int i = 0; i < hostList.size(); i++) {
                                CsDataBattle dataItem = hostList.get(i);

                                // The date text uses dots between a four-digit year, two-digit
                                // month and two-digit day.
                                dataItem.setMatchTimeStr(
                                        DateUtils.formatMillis(dataItem.getMatchTime(), "yyyy.MM.dd")
                                );

                                // Each badge value depends on the match type, an AchieveEnum code
                                // and whether the battle's flag is exactly 1. Any other value
                                // counts as false.
                                dataItem.setR1Id(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_ROUND_WIN.code,
                                                dataItem.getR1() == 1
                                        )
                                );

                                dataItem.setR16Id(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.SIXTEEN_ROUND_WIN.code,
                                                dataItem.getR16() == 1
                                        )
                                );

                                dataItem.setFirstFiveId(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_FIVE_ROUND.code,
                                                dataItem.getWin5() == 1
                                        )
                                );

                                dataItem.setFirstTenId(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_TEN_ROUND.code,
                                                dataItem.getWin10() == 1
                                        )
                                );

                                // Colour alternation follows the index within the team's own list.
                                // For example, i = 0, 2, 4 get 0xFFF8FAFD (0x0AFFFFFF with a
                                // loaded skin) and i = 1, 3 get 0xFFffffff (0xFF181920 with a
                                // skin). Each list restarts at i = 0.
                                if (i % 2 == 0) {
                                    dataItem.setBgColor(0xFFF8FAFD);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        dataItem.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    dataItem.setBgColor(0xFFffffff);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        dataItem.setBgColor(0xFF181920);
                                    }
                                }

                                // The host list is oriented around matchInfo's host id. When the
                                // battle's host team is that team, its side goes left; otherwise
                                // the battle's away side goes left. A battle involving neither id
                                // also takes the else branch.
                                if (StringUtils.isEqual(dataItem.getHostTeamId(), matchInfo.getHostId())) {
                                    dataItem.setLeftName(dataItem.getHostName());
                                    dataItem.setLeftLogo(dataItem.getHostLogo());
                                    dataItem.setLeftScore(dataItem.getHostScore());
                                    dataItem.setRightName(dataItem.getAwayName());
                                    dataItem.setRightLogo(dataItem.getAwayLogo());
                                    dataItem.setRightScore(dataItem.getAwayScore());
                                } else {
                                    dataItem.setRightName(dataItem.getHostName());
                                    dataItem.setRightLogo(dataItem.getHostLogo());
                                    dataItem.setRightScore(dataItem.getHostScore());
                                    dataItem.setLeftName(dataItem.getAwayName());
                                    dataItem.setLeftLogo(dataItem.getAwayLogo());
                                    dataItem.setLeftScore(dataItem.getAwayScore());
                                }
                            }

                            // Battles follow the header in the order the server sent them.
                            totalHostList.addAll(hostList);
                        }
                        // Set even when empty, so the host total list is non-null for any non-null
                        // response.
                        res.setTotalHostBattleList(totalHostList);

                        // The away-team list is built the same way but kept separate, so one list
                        // being empty does not affect the other.
                        List<CsDataBattle> totalAwayList = new ArrayList<>();

                        List<CsDataBattle> awayList = res.getAwayBattleList();
                        if (awayList != null && !awayList.isEmpty()) {
                            // Unlike the host header, this one sets only the host name and logo
                            // fields, and fills them with the away team's values. The away-name
                            // and away-logo fields are left unset.
                            CsDataBattle headerData = new CsDataBattle();
                            headerData.setHostLogo(matchInfo.getAwayLogo());
                            headerData.setHostName(matchInfo.getAwayName());
                            headerData.setItemType(AppState.defaultState);
                            // Inserting at index 0 of an empty list gives the same result as a
                            // plain add. The header is the first row.
                            totalAwayList.add(0, headerData);

                            // Same in-place filling as the host loop, with the colour index
                            // restarting at 0 for the away list.
                            for (int i = 0; i < awayList.size(); i++) {
                                CsDataBattle dataItem = awayList.get(i);

                                dataItem.setMatchTimeStr(
                                        DateUtils.formatMillis(dataItem.getMatchTime(), "yyyy.MM.dd")
                                );

                                dataItem.setR1Id(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_ROUND_WIN.code,
                                                dataItem.getR1() == 1
                                        )
                                );

                                dataItem.setR16Id(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.SIXTEEN_ROUND_WIN.code,
                                                dataItem.getR16() == 1
                                        )
                                );

                                dataItem.setFirstFiveId(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_FIVE_ROUND.code,
                                                dataItem.getWin5() == 1
                                        )
                                );

                                dataItem.setFirstTenId(
                                        MatchResources.getAchieveBadgeState(
                                                matchInfo.getMatchType(),
                                                AchieveEnum.FIRST_TEN_ROUND.code,
                                                dataItem.getWin10() == 1
                                        )
                                );

                                if (i % 2 == 0) {
                                    dataItem.setBgColor(0xFFF8FAFD);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        dataItem.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    dataItem.setBgColor(0xFFffffff);
                                    if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                                        dataItem.setBgColor(0xFF181920);
                                    }
                                }

                                // Compared against matchInfo's away id, so here the away team of
                                // the current match is put on the left. For example, with away id
                                // B, a battle whose host is C and away is B shows B's name, logo
                                // and score on the left and C's on the right.
                                if (StringUtils.isEqual(dataItem.getHostTeamId(), matchInfo.getAwayId())) {
                                    dataItem.setLeftName(dataItem.getHostName());
                                    dataItem.setLeftLogo(dataItem.getHostLogo());
                                    dataItem.setLeftScore(dataItem.getHostScore());
                                    dataItem.setRightName(dataItem.getAwayName());
                                    dataItem.setRightLogo(dataItem.getAwayLogo());
                                    dataItem.setRightScore(dataItem.getAwayScore());
                                } else {
                                    dataItem.setRightName(dataItem.getHostName());
                                    dataItem.setRightLogo(dataItem.getHostLogo());
                                    dataItem.setRightScore(dataItem.getHostScore());
                                    dataItem.setLeftName(dataItem.getAwayName());
                                    dataItem.setLeftLogo(dataItem.getAwayLogo());
                                    dataItem.setLeftScore(dataItem.getAwayScore());
                                }
                            }

                            // The away battles are appended after their header.
                            totalAwayList.addAll(awayList);
                        }
                        // Always set for a non-null response, possibly to an empty list.
                        res.setTotalAwayBattleList(totalAwayList);

                        return res;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // The processed result is logged under the method's name before being
                            // published.
                            Logger.warnTagged3("getRecentBattle", result);
                            getRecentBattleResult.setData(result);
                        },
                        (ErrorConsumer) error -> {
                            Logger.warnTagged3("getRecentBattle", error);
                            // Only the error code and message are kept from the ErrorConsumer.
                            getRecentBattleResult.setError(error.getErrorCode(), error.getErrorMsg());
                        }
                )
        );
    }
}
