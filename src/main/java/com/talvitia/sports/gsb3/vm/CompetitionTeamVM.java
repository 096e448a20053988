/*
 * Backs team and player detail screens with one request method per data block: matches, team
 * statistics, the team's tournaments, honours, transfers, members and a player's detail. Every
 * method builds a GET through getRxHttp, parses with ObjectParser or ListParser, runs on
 * BackgroundScheduler and observes on MainScheduler. Each then posts the value, or the
 * ErrorConsumer code and message, into its own LiveDataWrap field. Two methods reshape data first:
 * recent matches are merged by day and tournament, and a player's records gain header rows and
 * capped battle lists. Apart from these holders the methods share no state.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.model.CompetetionRecentMatchBean;
import com.talvitia.sports.gsb3.model.CompetetionTeamHonorStatisticsBean;
import com.talvitia.sports.gsb3.model.CompetetionTeamInfoBean;
import com.talvitia.sports.gsb3.model.CompetitionTeamMemberBean;
import com.talvitia.sports.gsb3.model.PlayerDetailInfoData;
import com.talvitia.sports.gsb3.model.PlayerDetailMatchBattleInfo;
import com.talvitia.sports.gsb3.model.PlayerDetailMatchRecord;
import com.talvitia.sports.gsb3.model.TeamtournamentBean;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import app.http.ListParser;
import app.http.ObjectParser;
import app.http2.RxHttp;
import app.log.Logger;
import app.rx.MainScheduler;

import app.rx.BackgroundScheduler;

import io.reactivex.functions.Function;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompetitionTeamVM extends BaseViewModel {
    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each LiveDataWrap field here is written only by the request method with the matching data
     * type, so observing one field sees only that method's results and errors.
     */
    public LiveDataWrap<List<CompetitionTeamMemberBean>> getCompetitionMemberResult = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> competetionTeamDataResult = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> getTeamTournamentDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PlayerDetailInfoData> getPlayerInfoListResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> competetionTeamRecentMatchDataResult = new LiveDataWrap<>();
    /**
     * Honour pages and transfer records share the CompetetionTeamInfoBean page type but have
     * separate holders, so the two requests never overwrite each other's results.
     */
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> competetionteamInfoHonorDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> competetionteamMeberTransferRecordResult = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> competetionteamMeberHonorstaticsResult = new LiveDataWrap<>();
    /**
     * isFinished picks the finished-match or the upcoming-match endpoint. Pages are fixed at 10
     * items sorted descending, and page is passed through as given.
     */
    public void getCompetetionRecentMatch(int sportId,int teamId,int page,boolean isFinished ) {
        String url;
        if (isFinished) {
            url = ApiUrls.teamFinishMatchUrl;
        } else {
            url = ApiUrls.teamUpcomingMatchUrl;
        }
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("teamId", teamId)
                        .addParam("sportId", sportId)
                        .addParam("sort", "desc")
                        .addParam("limit", 10)
                        .addParam("page",page)
                        .execute(new ObjectParser<PageResponse<CompetetionRecentMatchBean>>() {
                        })
                        .map(new Function<PageResponse<CompetetionRecentMatchBean>, Object>() {
                            // The Function is declared to return Object, which is why the
                            // subscriber casts the value back to PageResponse before posting it.
                            @Override
                            public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> competetionRecentMatchBeanPageResponse) {
                                // A null response, or a null or empty list, is returned as is and
                                // skips the merge.
                                if (competetionRecentMatchBeanPageResponse != null && competetionRecentMatchBeanPageResponse.getList() != null && competetionRecentMatchBeanPageResponse.getList().size() != 0) {

                                    List<CompetetionRecentMatchBean> pageList = competetionRecentMatchBeanPageResponse.getList();

                                    // merge matches of the same day and tournament into one entry
                                    Map<String, CompetetionRecentMatchBean> result = new LinkedHashMap<>();
                                    // The LinkedHashMap keeps keys in first-seen order. Merged
                                    // entries therefore stay in the server's order, and the first
                                    // item of each group becomes the group's entry.
                                    for (int i = 0; i < pageList.size(); i++) {
                                        CompetetionRecentMatchBean item = pageList.get(i);
                                        // The key joins the text before the first space of
                                        // matchTime with the tournament name. For example, items
                                        // at "D 10:00" in A, "D 14:00" in A and "D 15:00" in B
                                        // give keys "DA" and "DB". The second A item's main info
                                        // is appended to the first A item, and the page shrinks
                                        // from three entries to two.
                                        String key = item.matchTime.split(" ")[0] + item.tournamentName;
                                        if (result.containsKey(key)) {
                                            result.get(key).addListItem(item.getMatchMainInfo());
                                        } else {
                                            result.put(key, item);
                                        }
                                    }
                                    // The list is emptied and refilled in place, so the same
                                    // PageResponse object is returned, now holding one entry per
                                    // key.
                                    competetionRecentMatchBeanPageResponse.getList().clear();
                                    competetionRecentMatchBeanPageResponse.getList().addAll(result.values());
                                    result.clear();
                                }
                                return competetionRecentMatchBeanPageResponse;
                            }
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionRecentMatchBeanPageResponse -> competetionTeamRecentMatchDataResult.setData((PageResponse<CompetetionRecentMatchBean>) competetionRecentMatchBeanPageResponse), (ErrorConsumer) error -> competetionTeamRecentMatchDataResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }

    /**
     * The CS and KOG sport codes get their own endpoints, and every other sport uses the moba one.
     * tournamentId and type are sent only when they are not -1, so -1 means leave that filter out.
     */
    public void getCompetetionTeamData(int sportId, int teamId,int tournamentId ,int type) {
        String url;
        if (sportId == MatchEnum.CS.code) {
            url = ApiUrls.csgoTeamInfoV2Url;
        } else if (sportId == MatchEnum.KOG.code) {
            url = ApiUrls.kogMatchTeamInfoV3Url;
        } else {
            url = ApiUrls.mobaTeamInfoV2Url;
        }
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("sportId", sportId)
                        .addParam("teamId", teamId)
                        .addParamIf("tournamentId",tournamentId,tournamentId!=-1)//联赛统计Id
                        .addParamIf("type",type,type!=-1)
                        .execute(new ObjectParser<CompetetionDataBean>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamDataBean -> competetionTeamDataResult.setData(competetionTeamDataBean), (ErrorConsumer) error -> competetionTeamDataResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }

    /**
     * teamId is a String here, unlike the int used by the other team requests; the parsed list
     * goes to getTeamTournamentDataResult unchanged.
     */
    public void getCompetetionTeamtournamentData(int sportId, String teamId) {

        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.teamTournamentInfoUrl)))
                        .addParam("sportId", sportId)
                        .addParam("teamId", teamId)
                        .execute(new ListParser<TeamtournamentBean>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamtournamentBeans -> getTeamTournamentDataResult.setData(competetionTeamtournamentBeans), (ErrorConsumer) error -> getTeamTournamentDataResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }

    /**
     * Sends only teamId and sportId and posts the single statistics object as parsed.
     */
    public void getCompetetionteamHonorstatistics(int sportId,int teamId) {

        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.teamMatchHonorStatisticsUrl)))
                        .addParam("teamId", teamId)
                        .addParam("sportId", sportId)
                        .execute(new ObjectParser<CompetetionTeamHonorStatisticsBean>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamHonorStatisticsBean -> competetionteamMeberHonorstaticsResult.setData(competetionTeamHonorStatisticsBean), (ErrorConsumer) error -> competetionteamMeberHonorstaticsResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }

    /**
     * The endpoint is fixed and sorting is always descending. The caller chooses the page and the
     * page size.
     */
    public void getCompetetionteamInfoHonor(int sportId, int teamId, int page,  int limit) {
        String url;

        url = ApiUrls.teamMatchHonorInfoUrl;

        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("teamId", teamId)
                        .addParam("sportId", sportId)
                        .addParam("sort", "desc")
                        .addParam("limit",  limit)
                        .addParam("page", page)
                        .execute(new ObjectParser<PageResponse<CompetetionTeamInfoBean>>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamDataBean -> competetionteamInfoHonorDataResult.setData(competetionTeamDataBean), (ErrorConsumer) error -> competetionteamInfoHonorDataResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }
    /**
     * Uses the same paging as the honour request plus a type filter. Unlike the -1 checks in
     * getCompetetionTeamData, type is always sent.
     */
    public void getCompetetionteamMemberTransferRecord(int sportId, int teamId, int type, int page,  int limit) {
        String url;

        url = ApiUrls.teamTransfersRecordUrl;

        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(url)))
                        .addParam("teamId", teamId)
                        .addParam("sportId", sportId)
                        .addParam("sort", "desc")
                        .addParam("limit",  limit)
                        .addParam("type",  type)
                        .addParam("page", page)
                        .execute(new ObjectParser<PageResponse<CompetetionTeamInfoBean>>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competetionTeamDataBean -> competetionteamMeberTransferRecordResult.setData(competetionTeamDataBean), (ErrorConsumer) error -> competetionteamMeberTransferRecordResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );

    }

    /**
     * The value of UserSession.getUid2() is sent as userId, alongside the tournament id and the
     * sport.
     */
    public void getCompetitionMemberList(long id, int sportId) {
        onScopeStart(
                getRxHttp(RxHttp.newGet(ApiUrls.buildUrl(ApiUrls.gameTournamentTeamDataListUrl)))
                        .addParam("id", id)
                        .addParam("sportId", sportId)
                        .addParam("userId", UserSession.getUid2())
                        .execute(new ListParser<CompetitionTeamMemberBean>() {
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(competitionTeamMemberBeans -> getCompetitionMemberResult.setData(competitionTeamMemberBeans), (ErrorConsumer) error -> getCompetitionMemberResult.setError(error.getErrorCode(), error.getErrorMsg()))
        );
    }

    /**
     * Starts from the moba player endpoint and switches to the CS one only for the CS sport code.
     */
    public void getPlayerDetailInfo(int sportId, String playerId, String teamId, String tournamentID, int type) {
        String url;
        url = ApiUrls.mobaPlayerInfoV2Url;
        if (sportId == MatchEnum.CS.code) {
            url = ApiUrls.csgoPlayerInfoV2Url;
        }
        RxHttp rxHttp = RxHttp.newGet(ApiUrls.buildUrl(url))
                .addParam("playerId", playerId)
                .addParam("sportId", sportId)
                .addParam("teamId", teamId);
        // A non-empty tournamentID sends tournamentId and leaves type out. An empty or null one
        // sends type instead, so the two filters are never combined.
        if (!TextUtils.isEmpty(tournamentID)) {
            rxHttp.addParam("tournamentId",tournamentID);
        }else {
            rxHttp.addParam("type",type);
        }

        onScopeStart(
                getRxHttp(rxHttp)
                        .execute(new ObjectParser<PlayerDetailInfoData>() {
                        })
                        .map(new Function<PlayerDetailInfoData, PlayerDetailInfoData>() {
                            @Override
                            public PlayerDetailInfoData apply(PlayerDetailInfoData playerDetailInfoData) {
                                // A null detail is passed on as null, and a null or empty record
                                // list leaves the detail unchanged.
                                if (playerDetailInfoData == null) {
                                    return null;
                                }
                                List<PlayerDetailMatchRecord> matchRecord = playerDetailInfoData.matchRecord;
                                if (matchRecord == null || matchRecord.isEmpty()) {
                                    return playerDetailInfoData;
                                }
                                // insert a header record whenever the tournament or the day changes
                                List<PlayerDetailMatchRecord> finalTemp = new ArrayList<>();
                                // Both trackers start empty, so the first record always gets a
                                // header. TextUtils.isEmpty also forces a header after any record
                                // whose tournament name was empty.
                                String oldTournamentName = "";
                                String oldDate = "";
                                for (PlayerDetailMatchRecord pdmr : matchRecord) {
                                    // Only the calendar day of matchTime is compared, so
                                    // same-tournament records on one day share a single header
                                    // even when their times differ.
                                    String dital = DateUtils.formatMillis(DateUtils.parseDefaultMillis(pdmr.matchTime), "yyyy-MM-dd");

                                    if (TextUtils.isEmpty(oldTournamentName) || !oldTournamentName.equals(pdmr.tournamentName) || !oldDate.equals(dital)) {
                                        oldTournamentName = pdmr.tournamentName;
                                        // The header copies the record's time and tournament name,
                                        // and the real record is still added after it. For
                                        // example, records in A on day X, A on day X and B on day
                                        // X become: header, r1, r2, header, r3.
                                        PlayerDetailMatchRecord temp = new PlayerDetailMatchRecord(pdmr.matchTime, pdmr.tournamentName, 0);
                                        finalTemp.add(temp);
                                        oldDate = dital;
                                    }
                                    List<PlayerDetailMatchBattleInfo> matchBattleInfo = pdmr.matchBattleInfo;
                                    if (matchBattleInfo != null) {
                                        // keep at most 6 battles per match
                                        List<BaseNode> tempExpand = new ArrayList<>();
                                        for (PlayerDetailMatchBattleInfo pdmbi : matchBattleInfo) {
                                            // Each battle is stamped with its parent record's
                                            // matchId and with the request's sportId, so it can be
                                            // handled on its own once expanded.
                                            pdmbi.matchId = pdmr.matchId;
                                            pdmbi.matchType = sportId;
                                            tempExpand.add(pdmbi);
                                            // The size check runs after adding, so 8 battles keep
                                            // the first 6 and drop the last 2.
                                            if (tempExpand.size() == 6) {
                                                break;
                                            }
                                        }
                                        // expandNode is replaced only when matchBattleInfo is not
                                        // null; otherwise the record keeps whatever expandNode it
                                        // already had.
                                        pdmr.expandNode = tempExpand;
                                    }
                                    // Every record, with or without battles, starts collapsed.
                                    pdmr.setExpanded(false);
                                    finalTemp.add(pdmr);
                                }
                                // The reshaped list, with headers and records interleaved,
                                // replaces matchRecord on the same object that was parsed.
                                playerDetailInfoData.matchRecord = finalTemp;
                                return playerDetailInfoData;
                            }
                        })
                        .subscribeOn(BackgroundScheduler.getScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(playerDetailInfoData -> {
                            // The result and the error are both logged under the same tag before
                            // being posted.
                            Logger.infoTagged2("getPlayerInfoListResult",playerDetailInfoData);
                            getPlayerInfoListResult.setData(playerDetailInfoData);
                        }, (ErrorConsumer) error -> {
                            Logger.infoTagged2("getPlayerInfoListResult",error);
                            getPlayerInfoListResult.setError(error.getErrorCode(), error.getErrorMsg());
                        })
        );
    }
}
