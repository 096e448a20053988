/*
 * Loads two lists for a match: head-to-head and recent match history for both teams, and the
 * match's tournament list. getData and getLeagueByType each take a MatchInfo and return at once
 * when it is null. Otherwise each sends a GET request with ids from it and reshapes the parsed
 * body in a map step on the IoScheduler.get() side. The result or error code and message is then
 * posted to getDataResult or getLeagueResult on MainScheduler.getScheduler(). Both outputs are
 * flat lists where title rows or title flags mark section starts, so the map steps fix the row
 * order the view shows. compareIds is shared by the league sort and the run detection, so both
 * treat ids the same way.
 */
package com.talvitia.sports.gsb3.vm.kog;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api2.ApiUrls;
import app.api2.AppState;
import app.config.ErrorConsumer;
import http.HttpRequests;
import app.rx.MainScheduler;

import app.rx.IoScheduler;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb3.model.kog.KogData;
import com.talvitia.sports.gsb3.model.kog.KogDataRes;
import com.talvitia.sports.gsb3.model.kog.KogLeague;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Function;

public class KogDetailVM extends BaseViewModel {

    public LiveDataWrap<List<KogData>> getDataResult = new LiveDataWrap<>();
    public LiveDataWrap<List<KogLeague>> getLeagueResult = new LiveDataWrap<>();

    public KogDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Orders two ids as strings, reading null as empty, so null and empty ids equal each other and
     * sort first. The comparison is by text, so "10" sorts before "9".
     */
    private static int compareIds(String a, String b) {
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }

    /**
     * Builds a flat list of up to three sections, each a title row followed by its records:
     * head-to-head, host recent matches, then away recent matches. A section is left out when its
     * history or record list is null or empty.
     */
    public void getData(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        onScopeStart(getRxHttp(HttpRequests.newGet(ApiUrls.buildUrl(ApiUrls.kogBothTeamBattleUrl)))
                .addParam("hostId", matchInfo.getHostId())
                .addParam("awayId", matchInfo.getAwayId())
                .asObject(KogDataRes.class)
                .map(new Function<KogDataRes, List<KogData>>() {
                    @Override
                    public List<KogData> apply(KogDataRes kogDataRes) {
                        List<KogData> kogDataList = new ArrayList<>();
                        // A null body yields an empty list, not an error.
                        if (kogDataRes == null) {
                            return kogDataList;
                        }

                        KogDataRes.History hostAwayHis = kogDataRes.getHostAwayHis();
                        KogDataRes.History hostHis = kogDataRes.getHostHis();
                        KogDataRes.History awayHis = kogDataRes.getAwayHis();

                        //历史交手信息
                        if (hostAwayHis != null && hostAwayHis.getHisData() != null && !hostAwayHis.getHisData().isEmpty()) {
                            // The head-to-head title carries the host's name and logo with the
                            // win, loss, average and rate figures, and is flagged as host.
                            KogData titleData = new KogData();
                            titleData.setItemType(AppState.defaultState);
                            titleData.setTitle("历史交手记录");
                            titleData.setTitleTeamName(matchInfo.getHostName());
                            titleData.setTitleTeamLogo(matchInfo.getHostLogo());
                            titleData.setWinCount(hostAwayHis.getWinCount());
                            titleData.setLoseCount(hostAwayHis.getLoseCount());
                            titleData.setAvgCount(hostAwayHis.getAvgCount());
                            titleData.setWRate(hostAwayHis.getWRate());
                            titleData.setHostFlag(true);
                            kogDataList.add(titleData);
                            kogDataList.addAll(hostAwayHis.getHisData());
                        }

                        //主队
                        boolean hostHisflag = false;
                        if (hostHis != null && hostHis.getHisData() != null && !hostHis.getHisData().isEmpty()) {
                            hostHisflag = true;
                        }
                        if (hostHisflag) {
                            KogData titleData = new KogData();
                            titleData.setItemType(AppState.defaultState);
                            titleData.setTitle("近期比赛记录");
                            titleData.setTitleTeamName(matchInfo.getHostName());
                            titleData.setTitleTeamLogo(matchInfo.getHostLogo());
                            titleData.setWinCount(hostHis.getWinCount());
                            titleData.setLoseCount(hostHis.getLoseCount());
                            titleData.setAvgCount(hostHis.getAvgCount());
                            titleData.setWRate(hostHis.getWRate());
                            titleData.setHostFlag(true);
                            kogDataList.add(titleData);
                            kogDataList.addAll(hostHis.getHisData());
                        }

                        //客队----历史比分记录
                        if (awayHis != null && awayHis.getHisData() != null && !awayHis.getHisData().isEmpty()) {
                            KogData titleData = new KogData();
                            titleData.setItemType(AppState.defaultState);
                            // The recent-matches heading text goes on the away title only when
                            // there is no host section, so it appears once above both teams'
                            // records.
                            if (!hostHisflag) {
                                titleData.setTitle("近期比赛记录");
                            }
                            titleData.setTitleTeamName(matchInfo.getAwayName());
                            titleData.setTitleTeamLogo(matchInfo.getAwayLogo());
                            titleData.setWinCount(awayHis.getWinCount());
                            titleData.setLoseCount(awayHis.getLoseCount());
                            titleData.setAvgCount(awayHis.getAvgCount());
                            titleData.setWRate(awayHis.getWRate());
                            // The away title is the only row built here that is explicitly flagged
                            // as not host.
                            titleData.setHostFlag(false);
                            kogDataList.add(titleData);
                            kogDataList.addAll(awayHis.getHisData());
                        }

                        // Every row with a non-empty match time, titles included, is reformatted
                        // to year-month-day; rows with an empty time keep it.
                        for (KogData kogData : kogDataList) {
                            String time = kogData.getMatchTime();
                            if (!TextUtils.isEmpty(time)) {
                                String newTime = DateUtils.formatDateString(time, "yyyy-MM-dd");
                                kogData.setMatchTime(newTime);
                            }
                        }
                        return kogDataList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(kogDataList -> {
                    getDataResult.setData(kogDataList);
                }, (ErrorConsumer) errorInfo -> {
                    getDataResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * Requests the match's tournament list from the schedule URL chosen by leagueType, one of four
     * fixed type strings. It then sorts the list and sets each row's title text, title visibility,
     * selection mark and background color.
     */
    public void getLeagueByType(MatchInfo matchInfo, String leagueType) {
        if (matchInfo == null) {
            return;
        }

        String tournamentRankUrl = "";
        if (leagueType.equals("ES_League_Type_Dota2")) {
            tournamentRankUrl = ApiUrls.buildUrl(ApiUrls.dotaTournamentScheduleUrl);
        }
        if (leagueType.equals("ES_League_Type_Lol")) {
            tournamentRankUrl = ApiUrls.buildUrl(ApiUrls.lolTournamentScheduleUrl);
        }
        if (leagueType.equals("ES_League_Type_CsGo")) {
            tournamentRankUrl = ApiUrls.buildUrl(ApiUrls.csgoTournamentScheduleUrl);
        }
        if (leagueType.equals("ES_League_Type_Kog")) {
            tournamentRankUrl = ApiUrls.buildUrl(ApiUrls.kogTournamentScheduleUrl);
        }

        String finalTournamentRankUrl = tournamentRankUrl;
        onScopeStart(getRxHttp(HttpRequests.newGet(finalTournamentRankUrl))
                .addParam("tournamentId", matchInfo.getLeagueId())
                .asList(KogLeague.class)
                .map(new Function<List<KogLeague>, List<KogLeague>>() {
                    @Override
                    public List<KogLeague> apply(List<KogLeague> leagueList) {
                        // A null body gives an empty list; otherwise the same list object comes
                        // back, sorted and modified in place.
                        if (leagueList == null) {
                            return new ArrayList<>();
                        }

                        // Sorts in place by stage id, then group id, then part stage id. The first
                        // pair that differs decides the order, with a missing id read as empty.
                        // Grouping rows with the same ids next to each other is what the title and
                        // color logic below relies on.
                        Collections.sort(leagueList, new Comparator<KogLeague>() {
                            @Override
                            public int compare(KogLeague o1, KogLeague o2) {
                                if (o1 == null || o2 == null) {
                                    return 0;
                                }
                                String id2 = o2.getStageId();
                                String id1 = o1.getStageId();
                                String groupId2 = o2.getGroupId();
                                String groupId1 = o1.getGroupId();
                                String stageId1 = o1.getPartStageId();
                                String stageId2 = o2.getPartStageId();
                                int order = compareIds(id1, id2);
                                if (order == 0) {
                                    order = compareIds(groupId1, groupId2);
                                }
                                return order != 0 ? order : compareIds(stageId1, stageId2);
                            }
                        });

                        // index is the row position, and lastFlagIndex is the position of the
                        // first row in the current run of rows with equal stage, group and
                        // part-stage ids.
                        int index = 0;
                        int lastFlagIndex = 0;
                        for (KogLeague league : leagueList) {
                            String stageName = league.getStageName();
                            String groupName = league.getGroupName();
                            String grandStageName = league.getPartStageName();

                            List<String> items = new ArrayList<>();
                            // The title joins whichever names are non-empty with "-". For example,
                            // stage "S1", no group and part stage "P2" give "S1-P2"; all empty
                            // gives an empty title.
                            if (!TextUtils.isEmpty(stageName)) {
                                items.add(stageName);
                            }
                            if (!TextUtils.isEmpty(groupName)) {
                                items.add(groupName);
                            }
                            if (!TextUtils.isEmpty(grandStageName)) {
                                items.add(grandStageName);
                            }
                            league.setTitle(TextUtils.join("-", items));

                            // Only the first row of each run shows its title. Ids are compared
                            // with compareIds, so null and empty ids count as equal, the same as
                            // in the sort.
                            if (index == 0) {
                                league.setShowTitle(true);
                                lastFlagIndex = 0;
                            } else {
                                KogLeague preLeague = leagueList.get(index - 1);
                                boolean flag = compareIds(league.getStageId(), preLeague.getStageId()) == 0
                                        && compareIds(league.getGroupId(), preLeague.getGroupId()) == 0
                                        && compareIds(league.getPartStageId(), preLeague.getPartStageId()) == 0;
                                league.setShowTitle(!flag);
                                lastFlagIndex = flag ? lastFlagIndex : index;
                            }

                            String teamId = league.getTeamId();
                            // Rows for either team of this match are marked selected; a row
                            // matching neither keeps its selection state as parsed.
                            if (StringFormatUtils.isEqualNonEmpty(teamId, matchInfo.getHostId())
                                    || StringFormatUtils.isEqualNonEmpty(teamId, matchInfo.getAwayId())) {
                                league.setShowSelect(true);
                            }

                            // Stripes restart at each run: the first row of a run gets the first
                            // color and the rows after it alternate. Example: runs of 3 and 2 rows
                            // give lastFlagIndex 0,0,0,3,3 and colorFlag 0,1,2,0,1, so the colors
                            // are first, second, first, first, second.
                            int colorFlag = index - lastFlagIndex;
                            if (colorFlag % 2 == 0) {
                                league.setItemColor(0xFFF6F7F9);
                            } else {
                                league.setItemColor(0xFFFFFFFF);
                            }

                            index++;
                        }
                        return leagueList;
                    }
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(kogLeagues -> {
                    getLeagueResult.setData(kogLeagues);
                }, (ErrorConsumer) errorInfo -> {
                    getLeagueResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
}
