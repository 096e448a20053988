/*
 * Fetches the head-to-head battle history for one match and turns it into a list of rows ready for
 * display. getHistoryBattle sends the request with the match id. A map step then prepends a header
 * row built from the MatchInfo team names and logos. It also fills each battle's formatted date,
 * four achievement badge values, alternating background colour and left/right team fields. The
 * finished CsDataBattleRes, or the error code and message, reaches observers through
 * getHistoryBattleResult on the main thread.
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
 * View model that holds one result holder. Each call to getHistoryBattle starts a new request
 * whose outcome overwrites the previous value in that holder.
 */
public class CsDataHistoryVM extends BaseViewModel {

    /**
     * Receives either the processed CsDataBattleRes or an error code and message. Both are set
     * from the main thread because of observeOn in the request chain.
     */
    public LiveDataWrap<CsDataBattleRes> getHistoryBattleResult = new LiveDataWrap<>();

    public CsDataHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the request URL, adds matchInfo's id as the matchId parameter and parses the response
     * as CsDataBattleRes. The map step reads matchInfo again for team names, logos, ids and match
     * type, so the same object must stay valid until the response arrives.
     */
    public void getHistoryBattle(MatchInfo matchInfo) {
        // With no match there is neither an id to send nor names to fill the header, so no request
        // is made and the result holder keeps its old value.
        if (matchInfo == null) {
            return;
        }
        // The subscription is handed to onScopeStart. Because subscribeOn comes after map, the row
        // building runs on the io scheduler and only the two subscriber callbacks run on the main
        // thread.
        onScopeStart(
                getRxHttp(
                        g_2.t(ApiUrls.buildUrl(ApiUrls.csgoBothTeamBattleTotalUrl))
                )
                        .a("matchId", matchInfo.getMatchId())
                        .asResponse(CsDataBattleRes.class)
                        .map(new Function<CsDataBattleRes, CsDataBattleRes>() {
                            @Override
                            public CsDataBattleRes apply(CsDataBattleRes res) {
                                // A null response becomes an empty CsDataBattleRes, so the success
                                // callback never receives null.
                                if (res == null) {
                                    return new CsDataBattleRes();
                                }

                                // New list for display: one header row followed by the server's
                                // battles. The server list itself is left in place.
                                List<CsDataBattle> totalHostList = new ArrayList<>();

                                List<CsDataBattle> hostList = res.getHostBattleList();
                                // The header is added only when there is at least one battle. An
                                // empty or missing host list therefore leaves totalHostList empty
                                // rather than holding a lone header.
                                if (hostList != null && !hostList.isEmpty()) {
                                    CsDataBattle headerData = new CsDataBattle();
                                    headerData.setHostName(matchInfo.getHostName());
                                    headerData.setHostLogo(matchInfo.getHostLogo());
                                    headerData.setAwayName(matchInfo.getAwayName());
                                    headerData.setAwayLogo(matchInfo.getAwayLogo());
                                    // This header is the only row in the method whose item type is
                                    // set here. The battle rows keep whatever item type they were
                                    // parsed with.
                                    headerData.setItemType(AppState.defaultState);
                                    totalHostList.add(headerData);

                                    // Each battle object is changed in place. The same instances
                                    // end up in both res.getHostBattleList() and the total list.
                                    for (int i = 0; i < hostList.size(); i++) {
                                        CsDataBattle dataItem = hostList.get(i);

                                        // The match time is formatted as a four-digit year,
                                        // two-digit month and two-digit day separated by dots.
                                        dataItem.setMatchTimeStr(
                                                DateUtils.formatMillis(dataItem.getMatchTime(), "yyyy.MM.dd")
                                        );

                                        // Each of the four badge values is derived from the match
                                        // type, an AchieveEnum code and whether the matching flag
                                        // equals exactly 1. Any other flag value, such as 0 or 2,
                                        // is passed as false.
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

                                        // Rows alternate colours by their index in the server
                                        // list, not by position after the header. For example, i =
                                        // 0 gets 0xFFF8FAFD, or 0x0AFFFFFF when a skin is loaded,
                                        // and i = 1 gets 0xFFffffff, or 0xFF181920 with a skin.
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

                                        // Keeps the current match's host team on the left. For
                                        // example, if matchInfo's host id is A and a battle lists
                                        // B as host and A as away, the else branch puts A's name,
                                        // logo and score on the left and B's on the right. A
                                        // battle where neither team id matches also takes the else
                                        // branch.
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

                                    // The filled battles go after the header, in server order.
                                    totalHostList.addAll(hostList);
                                }
                                // Always set, even when empty, so observers get a non-null total
                                // list whenever the response itself was not null.
                                res.setTotalHostBattleList(totalHostList);

                                return res;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // The result is logged under the method's name before it is
                                    // published.
                                    Logger.warnTagged3("getHistoryBattle", result);
                                    getHistoryBattleResult.setData(result);
                                },
                                (ErrorConsumer) error -> {
                                    Logger.warnTagged3("getHistoryBattle", error);
                                    // Only the code and message from the ErrorConsumer are
                                    // forwarded. The error object itself is not stored.
                                    getHistoryBattleResult.setError(error.getErrorCode(), error.getErrorMsg());
                                }
                        )
        );
    }
}
