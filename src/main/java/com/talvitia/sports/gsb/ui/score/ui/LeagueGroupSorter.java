/*
 * Turns a flat score list into league groups. Matches are sorted by league and status, then each
 * run of equal league names gets a LeagueListItem header, followed by its matches when that league
 * is open. Work happens only for sort type 2 and sport type 1 with a non-null list; otherwise the
 * input list is returned untouched. The leagueItems map outlives each call, so a league's isOpen
 * flag carries over to the header rebuilt on the next refresh.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import com.talvitia.sports.baselib.data.match.LeagueListItem;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.helper.PinyinUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeagueGroupSorter {
    private Map<String, LeagueListItem> leagueItems = new HashMap<>();
    public List<MultiItemEntity> sortAndGroupByLeague(BaseScoreListFragment fragment, List<MultiItemEntity> matchlistItems) {
        LeagueListItem leagueListItem = null;
        if (fragment.getSortType() == 2 && fragment.getSportType() == 1 && matchlistItems != null) {
            // Items that are not MatchScheduleScoreBean, including headers from an earlier pass,
            // are left out of scores and therefore dropped from the rebuilt list.
            List<MatchScheduleScoreBean> scores = new ArrayList<>();
            for (MultiItemEntity obj : matchlistItems) {
                if (obj instanceof MatchScheduleScoreBean) {
                    scores.add((MatchScheduleScoreBean) obj);
                }
            }
            Collections.sort(scores, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    // Leagues whose isNumberOrChar is true come first, ordered among themselves by
                    // getFirstChar; the rest of the order compares names character by character
                    // using each character's PinyinUtils.toPinyin form rather than its raw char.
                    if (o1.getMatch().isNumberOrChar() && !o2.getMatch().isNumberOrChar()) {
                        return -1;
                    } else if (!o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                        return 1;
                    } else if (o1.getMatch().isNumberOrChar() && o2.getMatch().isNumberOrChar()) {
                        int c = o1.getMatch().getFirstChar() - o2.getMatch().getFirstChar();
                        if (c != 0) return c;
                    }

                    String py1 = o1.getMatch().getAllLeagueName();
                    String py2 = o2.getMatch().getAllLeagueName();
                    int min = Math.min(py1.length(), py2.length());
                    int result = 0;
                    // The common prefix is compared first; if it matches, the shorter name
                    // comes first, so "AB" sorts before "ABC".
                    for (int i = 0; i < min; i++) {
                        String s2 = String.valueOf(py1.charAt(i));
                        String s3 = String.valueOf(py2.charAt(i));
                        s2 = PinyinUtils.toPinyin(s2);
                        s3 = PinyinUtils.toPinyin(s3);
                        result = s2.compareTo(s3);
                        if (result != 0) {
                            return result;
                        }
                    }

                    if (py1.length() != py2.length()) return py1.length() - py2.length();

                    // Within one league, status 2 sorts first, then 1, then 3, then any other
                    // value; equal statuses fall back to the earlier matchTime. Example: statuses
                    // 3 and 1 put the status-1 match first; two status-2 matches at times 100 and
                    // 50 put the 50 one first.
                    if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        return Long.compare(o1.match.matchTime, o2.match.matchTime);
                    } else if (o1.getMatch().getStatus() == 2) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 2) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 1) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 1) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 3) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 3) {
                        return 1;
                    }
                    return Long.compare(o1.match.matchTime, o2.match.matchTime);

                }
            });


            List<LeagueListItem> list = null;
            List<MultiItemEntity> childList = null;
            MatchScheduleScoreBean matchScheduleScoreBean = null;


            list = new ArrayList<>();
            childList = new ArrayList<>();


            // Each league header is followed by its matches only while the league is expanded
            MatchScheduleScoreBean prevMatchScheduleScoreBean = null;
            for (int i = 0; i < scores.size(); i++) {
                prevMatchScheduleScoreBean = matchScheduleScoreBean;
                matchScheduleScoreBean = scores.get(i);

                String prevLeagueName = prevMatchScheduleScoreBean == null ? "" : prevMatchScheduleScoreBean.match.getLeagueName();
                // A new header starts whenever the league name differs from the previous match's,
                // which relies on the sort having placed equal leagues next to each other.
                if (prevMatchScheduleScoreBean == null || !prevLeagueName.equals(matchScheduleScoreBean.match.getLeagueName())) {
                    leagueListItem = LeagueListItem.buildLeagueListItem(matchScheduleScoreBean.match);
                    // startPosition is an index into the sorted scores list, not into childList;
                    // for matches A1, A2, B1 the two headers get 0 and 2.
                    leagueListItem.startPosition = i;
                    childList.add(leagueListItem);
                    list.add(leagueListItem);
                    // Reusing the cached isOpen keeps a league collapsed or expanded across
                    // refreshes; the new item then replaces the cached one under the same name.
                    LeagueListItem cacheLeague = leagueItems.get(leagueListItem.leagueName);
                    if (cacheLeague != null) {
                        leagueListItem.isOpen = cacheLeague.isOpen;
                    }
                    leagueItems.put(leagueListItem.leagueName, leagueListItem);
                }
                // Every match is registered in its header's itemList by matchId, even when the
                // league is collapsed and the match row itself is not added.
                leagueListItem.itemList.put(matchScheduleScoreBean.match.matchId, matchScheduleScoreBean);
                if (leagueListItem.isOpen) {
                    childList.add(matchScheduleScoreBean);
                }
            }
            // The caller's list is modified in place and also returned, so its identity stays the
            // same.
            matchlistItems.clear();
            matchlistItems.addAll(childList);

        }
        return matchlistItems;
    }
}
