/*
 * Loads match lists and league filter options for a game and publishes them to the UI through two
 * LiveDataWrap fields. Each public loader builds an HTTP request, turns the response into display
 * rows on the IO scheduler, then posts data or an error on the main scheduler. getMatchList and
 * getCollectionList both publish into getMatchListResult, so an observer sees whichever request
 * finished last. MatchFilterCache links the two sides: getMatchFilterList marks filters selected
 * from its ids, and getMatchList with leagueId -1 sends the ids cached for that game and date.
 * Item type 0 is given to going and upcoming entries, 1 to finished entries and 2 to inserted
 * header rows.
 */
package com.talvitia.sports.gsb3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.gsb3.model.MatchFilter;
import com.talvitia.sports.gsb3.model.MatchRes;
import com.talvitia.sports.gsb3.model.MatchStatus;
import com.talvitia.sports.gsb3.model.MatchStatusCode;

import app.api2.ApiUrls;
import app.config.ErrorConsumer;
import http.HttpRequest;
import app.log.Logger;
import app.braleria.MatchFilterCache;
import app.rx.MainScheduler;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchListVM extends BaseViewModel {
    /**
     * Shared by all instances and by the static checkDifferentDate; SimpleDateFormat is not
     * thread-safe, so every use here is wrapped in synchronized on this object. Its yyyy-MM-dd
     * output in the default locale is the key used to compare calendar days.
     */
    static SimpleDateFormat formatMonthDayDefault = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Receives both the status-filtered list from getMatchList and the followed-match list from
     * getCollectionList; errors from getMatchList and getCollectionList also carry the showEmpty
     * flag of the call.
     */
    public LiveDataWrap<List<MatchItem>> getMatchListResult = new LiveDataWrap<>();
    /**
     * Receives the league filters from getMatchFilterList, with invalid entries removed and
     * selection flags set.
     */
    public LiveDataWrap<List<MatchFilter>> getMatchFilterListResult = new LiveDataWrap<>();

    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断列表中条目相邻之间的天时间
     * 调用后添加新的时间条目
     **/
    private List<MatchItem> checkNeedAddEsportTime(List<MatchItem> originList) {
        // Builds a new list with a header row (type 2, text "date, four spaces, day label") before
        // the first item of each new day. `date` stays null while leading items fall on today, so
        // today's matches get no header. Example: items dated today, today, tomorrow, tomorrow
        // give today, today, header(tomorrow), tomorrow, tomorrow.
        List<MatchItem> list = new ArrayList<>();
        String date = null;
        for (MatchItem item : originList) {
            String newDate;
            synchronized (formatMonthDayDefault) {
                newDate = formatMonthDayDefault.format(item.getMatchTime());
            }
            if (checkDifferentDate(date, newDate)) {
                //判断是否与上一个item时间不同
                String time = DateUtils2.formatDayLabel(item.getMatchTime());
                MatchItem matchItem = new MatchItem();
                //添加时间条目
                matchItem.setItemType(2);
                matchItem.setMatchTimeStr(newDate + "    " + time);
                list.add(matchItem);
                // Remember the day just headed so later items on the same day do not get another
                // header.
                date = newDate;
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Decides whether a header is needed: with no previous day (date null) it is true only when
     * newDate is not today; otherwise it is true whenever the day changes. Both values are
     * yyyy-MM-dd strings, so plain string equality compares days; newDate must be non-null.
     */
    static boolean checkDifferentDate(String date, String newDate) {
        String nowDate;
        synchronized (formatMonthDayDefault) {
            // Today is formatted with the same shared formatter as the item dates, so the strings
            // are directly comparable.
            nowDate = formatMonthDayDefault.format(System.currentTimeMillis());
        }

        if (date == null) {
            if (!newDate.equals(nowDate)) {
                return true;
            }
        } else {
            if (!date.equals(newDate)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Convenience load for today's date with status 0 (all groups, with day headers), showEmpty
     * false and a single league id, sent to matchesUrl.
     */
    public void getMatchList(int game, String leagueId) {
        String now = DateUtils.formatNow("yyyy-MM-dd");
        String[] leagueIds = new String[] {leagueId};
        getMatchList(now, game, 0, false, leagueIds,ApiUrls.matchesUrl);
    }

    public void getMatchList(String date, int game, int status, boolean showEmpty, int leagueId) {
        // -1 means no single league: the ids cached for this game and date go to matchesUrl, and a
        // null or empty result leaves the leagueId parameter out. Any other value is sent alone to
        // worldCupMatchesUrl, which the next method also gives isAll=1.
        if (leagueId ==-1){
            String[] leagueIds = MatchFilterCache.getInstance().getLeagueIds(game, date);
            getMatchList(date, game, status, showEmpty, leagueIds,ApiUrls.matchesUrl);

        }else {
            String[] leagueIds = new String[] {String.valueOf(leagueId)};
            getMatchList(date, game, status, showEmpty, leagueIds,ApiUrls.worldCupMatchesUrl);
        }

    }


    /**
     * Issues a PUT to newUrl and maps the MatchRes response into one display list. status picks
     * the groups: 0 gives going, upcoming with day headers, then a "已结束" header and finished; 1
     * upcoming only; 2 going only; 3 finished only; any other value an empty list. showEmpty is
     * only passed on to the error result.
     */
    public void getMatchList(String date, int game, int status, boolean showEmpty, String[] leagueId, String newUrl) {
        HttpRequest rxHttp = getRxHttp(HttpRequest.newPut(ApiUrls.buildUrl(newUrl)));
        // leagueId is optional; a null or empty array leaves the parameter out.
        if (leagueId != null && leagueId.length > 0) {
            rxHttp.addParam("leagueId", leagueId);
        }
        if (ApiUrls.worldCupMatchesUrl.equals(newUrl)){
            rxHttp.addParam("isAll",1);
        }
        onScopeStart(rxHttp
                .addParam("date", date)
                .addParam("game", game)
                .addParam("status", status)
                .asArray(MatchRes.class)
                .map(new Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {
                        List<MatchItem> matchList = new ArrayList<>();
                        // A null response becomes an empty list rather than an error, so observers
                        // get setData with no items.
                        if (null == matchRes) {
                            return matchList;
                        }
                        List<MatchItem> goingList = matchRes.getGoing();
                        List<MatchItem> unComingList = matchRes.getUncoming();
                        List<MatchItem> finishList = matchRes.getFinish();

                        // Item types are set on each non-empty group even when status leaves that
                        // group out; null or empty groups are skipped.
                        if (null != goingList && !goingList.isEmpty()) {
                            for (MatchItem item : goingList) {
                                item.setItemType(0);
                            }
                            if (status == 0 || status == 2) {
                                matchList.addAll(goingList);//进行中的比赛
                            }
                        }
                        if (null != unComingList && !unComingList.isEmpty()) {
                            for (MatchItem item : unComingList) {
                                item.setItemType(0);
                            }
                            if (status == 1) {
                                matchList.addAll(unComingList);//未开始的比赛
                            }
                            if (status == 0) {
                                // Only the combined view (status 0) inserts day headers among
                                // upcoming matches.
                                matchList.addAll(checkNeedAddEsportTime(unComingList));//未开始的比赛
                            }
                        }
                        if (null != finishList && !finishList.isEmpty()) {
                            for (MatchItem item : finishList) {
                                item.setItemType(1);
                            }
                            if (status == 3) {
                                matchList.addAll(finishList);//已结束的比赛
                            }
                            if (status == 0) {
                                // The "已结束" separator is added only when going or upcoming rows
                                // come before it, so a status-0 list holding only finished matches
                                // starts without a header.
                                if (!ListUtils.isEmpty(matchList)) {
                                    MatchItem matchItem = new MatchItem();
                                    //添加时间条目
                                    matchItem.setItemType(2);
                                    matchItem.setMatchTimeStr("已结束");
                                    matchList.add(matchItem);
                                }
                                matchList.addAll(finishList);//已结束的比赛
                            }
                        }

                        // Second pass over every row added: any row with a positive match time has
                        // its time text replaced by HH:mm.
                        for (MatchItem item : matchList) {
                            if (item.getMatchTime() > 0) {
                                item.setMatchTimeStr(DateUtils.formatMillis(item.getMatchTime(), "HH:mm"));
                            }
                            // For matches in progress, status text is built from the round (first
                            // to fifth) and whole minutes. Example: SECOND_ROUND with timePlayed
                            // 754 gives "第二局 12'" since 754/60 is 12; below 60 only the round and
                            // a space remain; a code outside the five rounds with 754 gives "12'".
                            if (item.getStatus() == MatchStatus.MATCHING.code) {
                                MatchStatusCode typeOfValue = MatchStatusCode.typeOfValue(item.getStatusCode());
                                String matchStatusStr = "";
                                String round = "";
                                switch (typeOfValue) {
                                    case FIRST_ROUND:
                                        round = "第一局";
                                        break;
                                    case SECOND_ROUND:
                                        round = "第二局";
                                        break;
                                    case THIRD_ROUND:
                                        round = "第三局";
                                        break;
                                    case FORTH_ROUND:
                                        round = "第四局";
                                        break;
                                    case FIFTH_ROUND:
                                        round = "第五局";
                                        break;
                                }
                                if (!TextUtils.isEmpty(round)) {
                                    matchStatusStr += round + " ";
                                }
                                if (item.getTimePlayed() >= 60) {
                                    matchStatusStr += item.getTimePlayed() / 60 + "'";
                                }
                                item.setMatchStatusStr(matchStatusStr);
                            }
                        }
                        return matchList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(list -> {
                    Logger.infoTagged2("getMatchList", list);
                    getMatchListResult.setData(list);
                }, (ErrorConsumer) error -> {
                    Logger.infoTagged2("getMatchList", error);
                    getMatchListResult.setError(error.getErrorCode(), error.getErrorMsg(), showEmpty);
                }));

    }

    /**
     * Loads followed matches for a game with a GET and publishes them to getMatchListResult, the
     * same field getMatchList fills. Going, upcoming and finished groups are concatenated in that
     * order with types 0, 0 and 1; unlike getMatchList there is no status filter, no header rows
     * and no time or status text. Only null groups are skipped.
     */
    public void getCollectionList(int game, boolean showEmpty) {
        onScopeStart(getRxHttp(HttpRequest.newGet(ApiUrls.buildUrl(ApiUrls.matchFollowsUrl)))
                .addParam("game", game)
                .asArray(MatchRes.class)
                .map(new Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {
                        List<MatchItem> matchList = new ArrayList<>();
                        if (null == matchRes) {
                            return matchList;
                        }
                        List<MatchItem> goingList = matchRes.getGoing();
                        List<MatchItem> unComingList = matchRes.getUncoming();
                        List<MatchItem> finishList = matchRes.getFinish();

                        if (null != goingList) {
                            for (MatchItem item : goingList) {
                                item.setItemType(0);
                            }
                            matchList.addAll(goingList);//进行中的比赛
                        }
                        if (null != unComingList) {
                            for (MatchItem item : unComingList) {
                                item.setItemType(0);
                            }
                            matchList.addAll(unComingList);//未开始的比赛
                        }
                        if (null != finishList) {
                            for (MatchItem item : finishList) {
                                item.setItemType(1);
                            }
                            matchList.addAll(finishList);//已结束的比赛
                        }

                        return matchList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(list -> {
                    getMatchListResult.setData(list);
                }, (ErrorConsumer) error -> {
                    Logger.infoTagged2("getMatchList", error);
                    getMatchListResult.setError(error.getErrorCode(), error.getErrorMsg(), showEmpty);
                }));
    }


    /**
     * PUTs date and game to tournamentListUrl and returns the league filters for that day. Entries
     * that are null or lack a league id or name are dropped. With no ids cached for this game and
     * date every remaining filter is set selected; otherwise only filters whose id equals a
     * non-empty cached id are set selected, and the rest keep their parsed state.
     */
    public void getMatchFilterList(final int game, final String date) {
        onScopeStart(getRxHttp(HttpRequest.newPut(ApiUrls.buildUrl(ApiUrls.tournamentListUrl)))
                .addParam("date", date)
                .addParam("game", game)
                .asList(MatchFilter.class)
                .map(new Function<List<MatchFilter>, List<MatchFilter>>() {
                    @Override
                    public List<MatchFilter> apply(List<MatchFilter> data) {
                        if (null == data) {
                            // A null body yields an empty list.
                            return new ArrayList<>();
                        } else {
                            String[] leagueIds = MatchFilterCache.getInstance().getLeagueIds(game, date);
                            if (leagueIds == null || leagueIds.length == 0) {
                                // Walks backwards so remove(i) does not shift elements that are
                                // still to be visited.
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    MatchFilter matchFilter = data.get(i);
                                    if (null == matchFilter || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                        data.remove(i);
                                        continue;
                                    }
                                    matchFilter.setSelected(true);
                                }
                            } else {
                                for (int i = data.size() - 1; i >= 0; i--) {
                                    MatchFilter matchFilter = data.get(i);
                                    if (null == matchFilter || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                        data.remove(i);
                                        continue;
                                    }
                                    for (String leagueId : leagueIds) {
                                        if (!TextUtils.isEmpty(leagueId)) {
                                            if (leagueId.equals(matchFilter.getLeagueId())) {
                                                matchFilter.setSelected(true);
                                            }
                                        }
                                    }
                                }
                            }
                            return data;
                        }
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(list -> {
                    Logger.infoTagged2("getMatchFilterList", list);
                    getMatchFilterListResult.setData(list);
                }, (ErrorConsumer) error -> {
                    Logger.infoTagged2("getMatchFilterList", error);
                    // Unlike the match-list errors, no showEmpty flag is passed here.
                    getMatchFilterListResult.setError(error.getErrorCode(), error.getErrorMsg());
                }));
    }
}
