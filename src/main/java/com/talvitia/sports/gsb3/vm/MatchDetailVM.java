/*
 * Loads a match's live list, its odds and its odds log over HTTP, and publishes each result or
 * error to its own LiveDataWrap field. Each request is built with getRxHttp, transformed inside
 * map on the IO scheduler, delivered on the main scheduler, and handed to onScopeStart.
 * getMatchOds flattens the caller's earlier grouped odds with getNormalData, marks each fresh
 * value as risen, fallen or equal against the old item with the same id, then regroups by battleId
 * with getNewData. getMatchOdsLog walks the log backwards and gives each entry a colour from
 * comparing it with the entry after it.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import iothread.IoSchedulerProvider;

import com.talvitia.sports.baselib.data.PageResponse;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.Anchor;
import com.talvitia.sports.gsb3.model.MatchOdsItem;
import com.talvitia.sports.gsb3.model.MatchOdsLogData;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import http.HttpRequests;
import app.log.Logger;
import app.rx.MainScheduler;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailVM extends BaseViewModel {

    /**
     * Odds grouped into one inner list per run of equal battleId, as built by getNewData, with
     * each item's up/down flags already set.
     */
    public LiveDataWrap<List<List<MatchOdsItem>>> matchOdsDataResult = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<Anchor>> getLiveListResult = new LiveDataWrap<>();
    /**
     * Odds log entries, each carrying home and away colour values set in getMatchOdsLog.
     */
    public LiveDataWrap<List<MatchOdsLogData>> matchOdsLogDataResult = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void getLiveList(String matchId,int pageNum) {
        // Sends matchId as a query parameter, parses the body as a PageResponse, logs it, and sets
        // it on getLiveListResult; on failure the error code and message go to the same wrapper.
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl("/live-product/anonymous/app/match/live")))
                .addParam("matchId",matchId)
                .asArray(PageResponse.class)
                .subscribeOn(IoSchedulerProvider.ioScheduler())
                .observeOn(MainScheduler.getScheduler()).subscribe(
                        begetModelResponse -> {
                    Logger.warn("getAnchorList",begetModelResponse);
                    getLiveListResult.setData(begetModelResponse);
                },
                (ErrorConsumer) s_erroe -> {
                    Logger.warn("getAnchorList",s_erroe);
                    getLiveListResult.setError(s_erroe.getErrorCode(), s_erroe.getErrorMsg());
                }));
    }

    /**
     * 赔率信息
     *
     * @param matchId
     * @param odsData
     */
    public void getMatchOds(String matchId, List<List<MatchOdsItem>> odsData) {
        // odsData is read on the IO scheduler inside map, so the caller should not change that
        // list while the request runs.
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.matchDetailUrl)))
                .addParam("matchId", matchId)
                .asList(MatchOdsItem.class)
                .map(newData -> {


                    // A null body yields an empty grouped list, because getNewData would fail on
                    // data.size().
                    if (newData == null) {
                        return new ArrayList<List<MatchOdsItem>>();
                    }

                    List<MatchOdsItem> normalData = getNormalData(odsData);
                    // Without old items to compare against, the items are only grouped and their
                    // flags keep whatever the parser set.
                    if (newData.isEmpty() || normalData == null || normalData.isEmpty()) {
                        return getNewData(newData);
                    }

                    // Nested scan by id; getId() on each new item must be non-null, since equals
                    // is called on it, and if an id occurs twice in the old data the last match
                    // decides the flags.
                    for (MatchOdsItem matchOdsItem : newData) {
                        for (MatchOdsItem matchOdsItemOld : normalData) {
                            if (matchOdsItem.getId().equals(matchOdsItemOld.getId())) {
                                // Each of the four values gets 1 if it rose, -1 if it fell, 0 if
                                // equal; e.g. an old homeValue of 1.8 and a new one of 1.9 gives
                                // setHomeTeamAOdsUp(1).
                                if (matchOdsItem.getHomeValue() > matchOdsItemOld.getHomeValue()) {
                                    matchOdsItem.setHomeTeamAOdsUp(1);
                                } else if (matchOdsItem.getHomeValue() < matchOdsItemOld.getHomeValue()){
                                    matchOdsItem.setHomeTeamAOdsUp(-1);
                                } else {
                                    matchOdsItem.setHomeTeamAOdsUp(0);
                                }

                                if (matchOdsItem.getHomeValue0() > matchOdsItemOld.getHomeValue0()) {
                                    matchOdsItem.setHomeTeamAOdsUp0(1);
                                } else if (matchOdsItem.getHomeValue0() < matchOdsItemOld.getHomeValue0()){
                                    matchOdsItem.setHomeTeamAOdsUp0(-1);
                                } else {
                                    matchOdsItem.setHomeTeamAOdsUp0(0);
                                }

                                if (matchOdsItem.getAwayValue() > matchOdsItemOld.getAwayValue()) {
                                    matchOdsItem.setAwayTeamAOdsUp(1);
                                } else if (matchOdsItem.getAwayValue() < matchOdsItemOld.getAwayValue()){
                                    matchOdsItem.setAwayTeamAOdsUp(-1);
                                } else {
                                    matchOdsItem.setAwayTeamAOdsUp(0);
                                }

                                if (matchOdsItem.getAwayValue0() > matchOdsItemOld.getAwayValue0()) {
                                    matchOdsItem.setAwayTeamAOdsUp0(1);
                                } else if (matchOdsItem.getAwayValue0() < matchOdsItemOld.getAwayValue0()){
                                    matchOdsItem.setAwayTeamAOdsUp0(-1);
                                } else {
                                    matchOdsItem.setAwayTeamAOdsUp0(0);
                                }
                            }
                        }
                    }
                    // Regrouping happens after flagging, so the published groups carry the new
                    // flags.
                    return getNewData(newData);
                })
                .subscribeOn(IoSchedulerProvider.ioScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(matchOdsDataResult::setData,
                        (ErrorConsumer) s_erroe -> matchOdsDataResult.setError(s_erroe.getErrorCode(), s_erroe.getErrorMsg())));
    }

    /**
     * 赔率信息日志
     *
     * @param matchId
     * @param companyId
     */
    public void getMatchOdsLog(String matchId, String companyId) {
        // Sends matchId and companyId and colours the returned entries before they are published.
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.matchLogUrl)))
                .addParam("matchId",matchId)
                .addParam("companyId",companyId)
                .asList(MatchOdsLogData.class)
                .map(odsData -> {

                    if (odsData.isEmpty()) {
                        return odsData;
                    }

                    // -1 means no later entry has been read yet, so the last entry in the list
                    // gets no colour; a parsed value of exactly -1 also leaves the entry before it
                    // uncoloured.
                    double homeOdds = -1;
                    double homeLastOdds;
                    double awayOdds = -1;
                    double awayLastOdds;

                    // 从最后一条往前，与前一条记录比较涨跌来着色
                    for (int i = odsData.size() - 1; i >= 0; i--) {
                        MatchOdsLogData matchOdsLogData = odsData.get(i);
                        homeLastOdds = ParseUtils.parseDouble(matchOdsLogData.getHomeValue());
                        awayLastOdds = ParseUtils.parseDouble(matchOdsLogData.getAwayValue());

                        if (homeOdds != -1) {
                            // Trace for home values [2.0, 1.8]: at i=1 nothing is set and homeOdds
                            // becomes 1.8; at i=0, 1.8 < 2.0, so entry 0 gets 0xFFF04141. Equal
                            // values set no colour.
                            if (homeOdds > homeLastOdds) {
                                matchOdsLogData.setHomeColorRes(0xFF43D06B);
                            } else if (homeOdds < homeLastOdds) {
                                matchOdsLogData.setHomeColorRes(0xFFF04141);
                            }
                        }

                        if (awayOdds != -1) {
                            if (awayOdds > awayLastOdds) {
                                matchOdsLogData.setAwayColorRes(0xFF43D06B);
                            } else if (awayOdds < awayLastOdds) {
                                matchOdsLogData.setAwayColorRes(0xFFF04141);
                            }
                        }
                        // The current values become the comparison for the entry before this one,
                        // which is visited next.
                        homeOdds = homeLastOdds;
                        awayOdds = awayLastOdds;
                    }
                    return odsData;
                })
                .subscribeOn(IoSchedulerProvider.ioScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(logData -> {
                            Logger.warn("getMatchOdsLog", logData);
                            matchOdsLogDataResult.setData(logData);
                        },
                        (ErrorConsumer) s_error -> {
                            Logger.warn("getMatchOdsLog", s_error);
                            matchOdsLogDataResult.setError(s_error.getErrorCode(), s_error.getErrorMsg());
                        }));
    }


    // 按相邻的 battleId 分组
    public List<List<MatchOdsItem>> getNewData(List<MatchOdsItem> data) {

        // Only neighbouring items share a group: battleIds 1,1,2,1 give [[1,1],[2],[1]], and an
        // empty list gives an empty result. -1 marks that no group has been opened yet.
        List<List<MatchOdsItem>> list = new ArrayList<>();

        List<MatchOdsItem> itemList = null;
        int oldBattleId = -1;
        int currentBattleId;
        for (int i = 0; i < data.size(); i++) {
            MatchOdsItem odsItem = data.get(i);
            if (oldBattleId == -1) {
                oldBattleId = odsItem.getBattleId();
                itemList = new ArrayList<>();
                itemList.add(odsItem);
            } else {
                currentBattleId = odsItem.getBattleId();
                if (oldBattleId == currentBattleId) {
                    itemList.add(odsItem);
                } else {
                    // A change of battleId closes the current group before a new one starts with
                    // this item.
                    list.add(itemList);
                    oldBattleId = currentBattleId;
                    itemList = new ArrayList<>();
                    itemList.add(odsItem);
                }
            }
            // The last group is added here, because no later battleId change would close it.
            if (i == data.size() - 1) {
                if (!itemList.isEmpty()) {
                    list.add(itemList);
                }
            }
        }
        return list;
    }

    /**
     * Flattens the groups back into one list in order, skipping null or empty groups; a null or
     * empty argument gives an empty list, never null.
     */
    public List<MatchOdsItem> getNormalData(List<List<MatchOdsItem>> odsData) {
        List<MatchOdsItem> list = new ArrayList<>();
        if (odsData == null || odsData.size() == 0) {
            return list;
        }

        for (List<MatchOdsItem> odsItems : odsData) {
            if (odsItems == null || odsItems.size() == 0) {
            } else {
                list.addAll(odsItems);
            }
        }
        return list;
    }


}
