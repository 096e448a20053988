/*
 * Fetches a tournament's schedule, stages and promotion data for a game type and reshapes the
 * schedule and promotion data for display, publishing each to its own LiveDataWrap. getMatchList
 * picks a schedule endpoint from platformType and turns the items into a flat sequence of header
 * rows (item type 0), separator rows (type 1) and the items themselves. getStage posts the stage
 * query with PUT and delivers the list unchanged. getPromote reorders the promotion matchups so
 * those named by the promotion-line data come first. Each request runs on the background
 * scheduler, delivers on the main scheduler and is passed to onScopeStart.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb3.model.MatchIntegral;
import com.talvitia.sports.gsb3.model.MatchIntegralData;
import com.talvitia.sports.gsb3.model.MatchIntegralPromotion;
import com.talvitia.sports.gsb3.model.MatchIntegralStage;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import parser.ListResultParser;
import parser.ObjectResultParser;
import http.HttpRequests;
import app.rx.MainScheduler;
import app.rx.BackgroundScheduler;

import java.util.ArrayList;
import java.util.List;

public class MatchIntegralVM extends BaseViewModel {

    /**
     * Schedule rows after grouping: headers, separators and items in display order.
     */
    public LiveDataWrap<List<MatchIntegral>> getMatchListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchIntegralStage>> getMatchListStageResult = new LiveDataWrap<>();
    /**
     * Promotion data whose pvpList getPromote may have reordered.
     */
    public LiveDataWrap<MatchIntegralData> getMatchListPromotionResult = new LiveDataWrap<>();

    public MatchIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 赛事赛程
     *
     * @param platformType
     * @param tournamentId
     */
    public void getMatchList(int platformType, String tournamentId) {

        // DOTA, CS, LOL and KOG codes each select their own schedule URL; any other code takes the
        // else branch.
        String url;
        if (platformType == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaTournamentScheduleUrl;
        } else if (platformType == MatchEnum.CS.code) {
            url = ApiUrls.csgoTournamentScheduleUrl;
        } else if (platformType == MatchEnum.LOL.code) {
            url = ApiUrls.lolTournamentScheduleUrl;
        } else if (platformType == MatchEnum.KOG.code) {
            url = ApiUrls.kogTournamentScheduleUrl;
        } else {
            url = "";
        }

        onScopeStart(
                getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(url)))
                        .addParam("tournamentId", tournamentId)
                        .execute(new ListResultParser<MatchIntegral>() {
                        })
                        .map(matchIntegralList -> {

                            // A null or empty response publishes an empty list.
                            if (matchIntegralList == null || matchIntegralList.isEmpty()) {
                                return new ArrayList<MatchIntegral>();
                            }

                            List<MatchIntegral> matchIntegralList1 = new ArrayList<>();
                            // Every code other than KOG and CS, including unmatched ones, takes
                            // this branch.
                            if (platformType != MatchEnum.KOG.code && platformType != MatchEnum.CS.code) {
                                //dota,lol 二级分组设置

                                List<String> name = new ArrayList<>();
                                // First pass changes the response items in place: a missing
                                // stageName becomes the default literal, and a non-empty
                                // partStageName is appended after "-" (stage "A", part "B" gives
                                // "A-B"). Distinct names are collected in first-seen order.
                                for (int i = 0; i < matchIntegralList.size(); i++) {
                                    if (TextUtils.isEmpty(matchIntegralList.get(i).getStageName())) {
                                        matchIntegralList.get(i).setStageName("第一级别");
                                    }

                                    if (!TextUtils.isEmpty(matchIntegralList.get(i).getPartStageName())) {
                                        matchIntegralList.get(i).setStageName(matchIntegralList.get(i).getStageName() + "-" + matchIntegralList.get(i).getPartStageName());
                                    }

                                    if (!name.contains(matchIntegralList.get(i).getStageName())) {
                                        name.add(matchIntegralList.get(i).getStageName());
                                    }
                                }
                                // For each distinct name, a header bean with showStageName, a
                                // separator bean and every item with that name (marked type 2) are
                                // added. Non-adjacent items are gathered together: names A,B,A
                                // give header A, separator, items 1 and 3, then header B,
                                // separator, item 2.
                                for (int i = 0; i < name.size(); i++) {
                                    MatchIntegral bean = new MatchIntegral();
                                    bean.setShowStageName(name.get(i));
                                    bean.setItemType(0);
                                    matchIntegralList1.add(bean);
                                    MatchIntegral bean1 = new MatchIntegral();
                                    //只是用来分割显示界面
                                    bean1.setItemType(1);
                                    matchIntegralList1.add(bean1);
                                    for (int j = 0; j < matchIntegralList.size(); j++) {
                                        if (matchIntegralList.get(j).getStageName().equals(name.get(i))) {
                                            matchIntegralList.get(j).setItemType(2);
                                            matchIntegralList1.add(matchIntegralList.get(j));
                                        }
                                    }
                                }
                            } else {
                                //kog,csgo 二级分组设置
                                String stageName = "";
                                // Here headers are added only when the key stageName + "-" +
                                // groupName changes between consecutive items. Null items are
                                // skipped, and items with an empty stageName stay under the
                                // current header. Keys A-g1, A-g1, A-g2 give header, separator,
                                // two items, then header, separator, one item.
                                for (int i = 0; i < matchIntegralList.size(); i++) {
                                    MatchIntegral data = matchIntegralList.get(i);
                                    if (data != null) {
                                        if (TextUtils.isEmpty(stageName)) {
                                            String name = data.getStageName();
                                            if (TextUtils.isEmpty(name)) {
                                                // If the first non-null item has no stage name, the
                                                // default literal becomes the first header.
                                                stageName = "第一级别";
                                            } else {
                                                stageName = name + "-" + data.getGroupName();
                                            }
                                            matchIntegralList1.add(new MatchIntegral(stageName, 0));
                                            matchIntegralList1.add(new MatchIntegral("", 1));
                                        } else {
                                            if (!TextUtils.isEmpty(data.getStageName())) {
                                                String tempName = data.getStageName() + "-" + data.getGroupName();
                                                if (!stageName.equals(tempName)) {
                                                    stageName = tempName;
                                                    matchIntegralList1.add(new MatchIntegral(stageName, 0));
                                                    matchIntegralList1.add(new MatchIntegral("", 1));
                                                }
                                            }
                                        }
                                        matchIntegralList1.add(data);
                                    }
                                }
                            }
                            return matchIntegralList1;
                        })
                        .subscribeOn(BackgroundScheduler.backgroundScheduler())
                        .observeOn(MainScheduler.getScheduler())
                        .subscribe(getMatchListResult::setData,
                                (ErrorConsumer) s_erroe -> getMatchListResult.setError(s_erroe.getErrorCode(), s_erroe.getErrorMsg())));


    }

    /**
     * 赛事阶段
     *
     * @param platformType
     * @param tournamentId
     */
    public void getStage(int platformType, String tournamentId) {
        // The game code and tournamentId are sent with a PUT request, and the parsed list is
        // published unchanged.
        onScopeStart(getRxHttp(HttpRequests.newPut(ApiUrls.buildUrl(ApiUrls.statTournamentStageUrl)))
                .addParam("game", platformType)
                .addParam("tournamentId", tournamentId)
                .execute(new ListResultParser<MatchIntegralStage>() {
                })
                .subscribeOn(BackgroundScheduler.backgroundScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(getMatchListStageResult::setData,
                        (ErrorConsumer) s_erroe -> getMatchListStageResult.setError(s_erroe.getErrorCode(), s_erroe.getErrorMsg())));
    }

    /**
     * partStageName is sent as the partId parameter; the parsed MatchIntegralData has its pvpList
     * reordered before it is published.
     */
    public void getPromote(int platformType, int stageId, String tournamentId, String partStageName) {

        onScopeStart(getRxHttp(HttpRequests.newPut(ApiUrls.buildUrl(ApiUrls.statTournamentStagePromoteUrl)))
                .addParam("game", platformType)
                .addParam("stageId", stageId)
                .addParam("tournamentId", tournamentId)
                .addParam("partId", partStageName)
                .execute(new ObjectResultParser<MatchIntegralData>() {
                })
                .map(matchIntegralData -> {
                    // 有晋级线的对阵排在前面，其余对阵去掉双方队伍都为空的
                    List<List<Object>> pvpLineList = matchIntegralData.getPvpLineList();
                    // getPvpList must return an ArrayList at runtime, because the cast is needed
                    // for clone() below; any other List type throws ClassCastException.
                    ArrayList<MatchIntegralPromotion> data = (ArrayList<MatchIntegralPromotion>) matchIntegralData.getPvpList();

                    // The list is reordered only when both lists are non-empty; otherwise the data
                    // is returned as parsed, entries with no teams included.
                    if (pvpLineList != null && !pvpLineList.isEmpty() && data != null && !data.isEmpty()) {

                        List<MatchIntegralPromotion> pmotionPk = new ArrayList<>();
                        for (List<Object> objects : pvpLineList) {
                            // A usable line entry has at least two elements: a number, then a list
                            // whose first element is a number. Both must arrive as Double and are
                            // truncated to int, e.g. 3.0 gives 3.
                            if (objects.size() <= 1) {
                                continue;
                            }
                            int tempnum = Double.valueOf((Double) objects.get(0)).intValue();
                            ArrayList<Object> nums = (ArrayList<Object>) objects.get(1);
                            int tempnum2 = Double.valueOf((Double) nums.get(0)).intValue();

                            // Every matchup whose num equals either number is flagged hasLine and
                            // added, so a matchup named by several lines is added several times.
                            for (MatchIntegralPromotion datum : data) {
                                if (datum.getNum() == tempnum || datum.getNum() == tempnum2) {
                                    datum.setHasLine(true);
                                    pmotionPk.add(datum);
                                }
                            }
                        }

                        // The result starts with the line matchups, in line order.
                        List<MatchIntegralPromotion> matchIntegralPromotions = new ArrayList<>(pmotionPk);
                        // The shallow clone keeps data itself unchanged; removeAll drops every
                        // element equal to one in pmotionPk and keeps the rest in their original
                        // order.
                        ArrayList<MatchIntegralPromotion> clone = (ArrayList<MatchIntegralPromotion>) data.clone();
                        clone.removeAll(pmotionPk);
                        List<MatchIntegralPromotion> matchIntegralPromotions1 = new ArrayList<>(clone);
                        for (MatchIntegralPromotion matchIntegralPromotion : matchIntegralPromotions1) {
                            // Only matchups without a line are dropped when both team ids are 0;
                            // line matchups are kept whatever their team ids.
                            if (matchIntegralPromotion.getHomeTeamId() == 0 && matchIntegralPromotion.getAwayTeamId() == 0) {
                                continue;
                            }
                            matchIntegralPromotions.add(matchIntegralPromotion);
                        }
                        matchIntegralData.setPvpList(matchIntegralPromotions);
                    }
                    return matchIntegralData;
                })
                .subscribeOn(BackgroundScheduler.backgroundScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(getMatchListPromotionResult::setData,
                        (ErrorConsumer) s_erroe -> getMatchListPromotionResult.setError(s_erroe.getErrorCode(), s_erroe.getErrorMsg())));
    }
}
