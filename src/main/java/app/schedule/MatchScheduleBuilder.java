/*
 * Turns a day's match schedule response into flat lists of adapter items. Each match becomes a
 * MatchScheduleScoreBean, and a MatchTimeBean date header may come before a run of matches that
 * share a month-day label. Four builders cover the in-progress, upcoming, finished and unknown
 * groups. Only the finished group goes through loadMatchesWithExtends, which fetches extension
 * data asynchronously, merges it into each match and hands the list to a callback.
 * buildAllDataList joins the groups in the order in-progress, upcoming, finished, unknown, and
 * then marks followed matches. Every builder uses the same static month-day formatter and the
 * isNewDateGroup/buildDateHeader helpers, so header rules match across groups.
 */
package app.schedule;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.data.MatchTimeBean;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;

import app.config.ApiClient;

import app.log.Logger;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.data.cache.FollowCache;
import app.data.cache.MatchExtendsCache;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchScheduleBuilder {

    static SimpleDateFormat ymd = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");
    /**
     * Month-day label (month, "月", day, "日") that decides which matches share a date group and
     * starts each header's text.
     */
    static SimpleDateFormat md = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so all formatting through the
     * shared static instance is serialized on it; this includes calls from the asynchronous
     * extension callback.
     */
    private static String formatMd(Object time) {
        synchronized (md) {
            return md.format(time);
        }
    }



    /**
     * Result is delivered only through resultCallback, and may arrive after this method returns
     * because it waits on MatchExtendsCache.loadExtends. On success the list holds the
     * finished-group items with extension data merged in. On error only onError is called and no
     * list is produced.
     */
    public static void loadMatchesWithExtends(
            MathScheduleTodayResponseItem item,
            boolean isHasLastData,
            final SportsDataRepository.ResultCallback<List<MultiItemEntity>> resultCallback) {

        List<MultiItemEntity> scorelist = new ArrayList<>();
        // A null group still answers onSuccess with an empty list, so callers waiting on the
        // callback are never left hanging.
        if (item == null) {
            resultCallback.onSuccess(scorelist);
            return;
        }
        // 1. 获取所有比赛的赛事编号
        final List<Integer> matchIds = item.getMatchIds();

        // 2. 加载扩展数据
        final HashMap<Integer,MatchExtendsEntity> tempMap = new HashMap<Integer,MatchExtendsEntity>();

        // Extension data is fetched for every match id in the group. tempMap is filled inside the
        // callback before notifyScoreList reads it, so the merge sees every entity that came back.
        MatchExtendsCache.loadExtends(matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer,MatchExtendsEntity> extends1) {
                if (extends1 != null && !extends1.isEmpty()) {
                    for (MatchExtendsEntity e : extends1.values()) {
                        try {
                            // Entities are re-keyed by their own getMatchId rather than by the
                            // keys of the returned map. A NumberFormatException from that getter
                            // skips just that entity.
                            tempMap.put(e.getMatchId(), e);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                }



                notifyScoreList();

            }

            @Override
            public void onError(Exception e) {
                // The error is passed through unchanged, and no partial list is built.
                resultCallback.onError(e);
            }

            // Builds the item list after extension data has arrived and always ends in onSuccess,
            // even when the group is empty or has a count of zero.
            private void notifyScoreList() {
                if(item!=null){
                    String lastDate = null;
                    if(item.getMatches()!=null){
                        // A group whose count is 0 yields an empty list even if getMatches returns
                        // entries.
                        if(item.getCount()!=0){

                            for (MatchScheduleListItemBean match : item.getMatches()) {
                                String startTimeStr = formatMd(match.matchTime);

                                if (isNewDateGroup(match, lastDate, startTimeStr)) {
                                    MatchTimeBean section = buildDateHeader(match, startTimeStr);
                                    // With isHasLastData false the header is built but not added.
                                    // lastDate still advances, so grouping stays identical whether
                                    // or not headers are shown.
                                    if (isHasLastData) {
                                        scorelist.add(section);
                                    }
                                    lastDate = startTimeStr;
                                }

                                // Matches with no returned extension data are listed unchanged.
                                MatchExtendsEntity entity = tempMap.get(match.matchId);
                                if (entity != null) {
                                    MatchBeanMerger.applyExtends(entity,match);
                                }
                                // The two integer arguments tag the bean by group: finished uses
                                // (1,3), in-progress (1,2), upcoming (2,1) and unknown (1,4).
                                MatchScheduleScoreBean sportsEntity = new MatchScheduleScoreBean(match,1,3);
                                scorelist.add(sportsEntity);
                            }
                        }
                    }
                }
                resultCallback.onSuccess(scorelist);
            }
        });

    }

    /**
     * Unlike the other group builders, this one does not check getCount, so matches are listed
     * even when the count is 0. It also sets the follow flag on each match as it goes.
     */
    public static List<MultiItemEntity>  buildGoingDataList(MathScheduleTodayResponseItem item, boolean isHasLastData) {
        List<MultiItemEntity> dataList = new ArrayList<>();
        if(item!=null){
            if(item.getMatches()!=null){
                String lastDate = null;
                // The user id is read once for the whole loop, while the device id is read again
                // for each match.
                String uidStr = ApiClient.getUidStr();

                for (MatchScheduleListItemBean match : item.getMatches()) {
                    String startTimeStr = formatMd(match.matchTime);
                    if (isNewDateGroup(match, lastDate, startTimeStr)) {
                        MatchTimeBean section = buildDateHeader(match, startTimeStr);
                        if (isHasLastData) {
                            dataList.add(section);
                        }
                        lastDate = startTimeStr;
                    }

                    MatchScheduleScoreBean bean = new MatchScheduleScoreBean(match,1,2);
                    dataList.add(bean);
                    // A followed match gets focus 1. A match that is not followed keeps whatever
                    // focus value it already had.
                    boolean followed = FollowCache.isFollowed(uidStr, ApiClient.getDeviceId(), String.valueOf(bean.match.matchId), 2);

                    if (followed) {
                        bean.match.setFocus(1);
                    }

                }
            }

        }
        return dataList;
    }


    /**
     * Same grouping rules as the finished group, with no extension merge and no follow lookup. A
     * null group, null match list or count of 0 gives an empty list.
     */
    public static List<MultiItemEntity> buildUncomingDataList(MathScheduleTodayResponseItem item, boolean isHasLastData) {
        List<MultiItemEntity> dataList = new ArrayList<>();
        if(item!=null){
            if(item.getMatches()!=null){
                if(item.getCount()!=0){
                    String lastDate = null;
                    for (MatchScheduleListItemBean match : item.getMatches()) {
                        String startTimeStr = formatMd(match.matchTime);

                        if (isNewDateGroup(match, lastDate, startTimeStr)) {
                            MatchTimeBean section = buildDateHeader(match, startTimeStr);
                            if (isHasLastData) {
                                dataList.add(section);
                            }
                            lastDate = startTimeStr;
                        }

                        MatchScheduleScoreBean sportsEntity = new MatchScheduleScoreBean(match,2,1);
                        dataList.add(sportsEntity);

                    }
                }

            }
        }

        return dataList;
    }



    /**
     * Same shape as buildUncomingDataList, with only the bean tag differing.
     */
    public static List<MultiItemEntity>  buildUnknownDataList(MathScheduleTodayResponseItem item, boolean isHasLastData) {
        List<MultiItemEntity> dataList = new ArrayList<>();
        if(item!=null){
            if(item.getMatches()!=null){
                if(item.getCount()!=0){
                    String lastDate = null;
                    for (MatchScheduleListItemBean match : item.getMatches()) {
                        String startTimeStr = formatMd(match.matchTime);
                        if (isNewDateGroup(match, lastDate, startTimeStr)) {
                            MatchTimeBean section = buildDateHeader(match, startTimeStr);
                            if (isHasLastData) {
                                dataList.add(section);
                            }
                            lastDate = startTimeStr;
                        }
                        MatchScheduleScoreBean sportsEntity = new MatchScheduleScoreBean(match,1,4);
                        dataList.add(sportsEntity);
                    }

                }
            }
        }
        return dataList;
    }


    // 辅助：是否开启新分组
    static boolean isNewDateGroup(MatchScheduleListItemBean match, String lastDate, String startTimeStr) {
        // The first match opens a header only when its label differs from today's label, so a
        // leading run of today's matches gets no header. While lastDate is still null, each
        // following match is again compared with today. For example, with labels today, today,
        // then a later day, no header is opened until the third match, and after that a header
        // opens at each label change.
        String nowDate = formatMd(System.currentTimeMillis());
        if (lastDate == null) {
            return !startTimeStr.equals(nowDate);
        } else {
            return !lastDate.equals(startTimeStr);
        }
    }

    // 辅助：构造比赛日期分隔栏
    static MatchTimeBean buildDateHeader(MatchScheduleListItemBean match, String startTimeStr) {
        // The header text is the month-day label, four spaces, then DateUtils2's formatting of the
        // same matchTime. The raw time and status are passed along too.
        String startTimeHms = DateUtils2.formatTime(match.matchTime);
        return new MatchTimeBean(startTimeStr + "    " + startTimeHms, match.matchTime, match.status);
    }



    /**
     * Assumes response is non-null, because its fields are read directly. Every group is built
     * with isHasLastData false, so the combined list holds no date headers, only score beans in
     * group order.
     */
    public static List<MultiItemEntity> buildAllDataList(MatchScheduleTodayResponse response) {
        List<MultiItemEntity> scoreList = new ArrayList<>();

        List<MultiItemEntity> goingList = buildGoingDataList(response.going,false);
        if(goingList!=null){
            scoreList.addAll(goingList);
        }
        Logger.debug("scorelist--> buildGoingDataList");

        List<MultiItemEntity> uncomingList = buildUncomingDataList(response.uncoming,false);
        if(uncomingList!=null){
            scoreList.addAll(uncomingList);
        }
        Logger.debug("scorelist--> buildUncomingDataList");

        // Finished matches land between uncoming and unknown. The build waits at most 3 seconds
        // for loadExtends; if it answers later, or with an error, they are left out.
        scoreList.addAll(MatchScheduleList.awaitList(callback -> loadMatchesWithExtends(response.finished, false, callback)));
        Logger.debug("scorelist--> buildFinishedDataList");

        List<MultiItemEntity> unknownList = buildUnknownDataList(response.unknown,false);
        if(unknownList!=null){
            scoreList.addAll(unknownList);
        }
        Logger.debug("scorelist--> getBasketAllDataList");

        // Maps each listed match id to a soft reference to its bean. A later duplicate id
        // overwrites the earlier one.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> tempMap = new HashMap<>();
        String uidStr = ApiClient.getUidStr();
        for (MultiItemEntity json : scoreList) {
            if (json instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean bean = (MatchScheduleScoreBean) json;
                if(bean!=null){
                    if(bean.match!=null){
                        tempMap.put(bean.match.matchId, new SoftReference<>(bean.match));
                    }
                }

                // Follow status is applied again across all groups, with the same "never clears"
                // rule as in buildGoingDataList.
                boolean followed = FollowCache.isFollowed(uidStr, "", String.valueOf(bean.match.matchId), 2);
                if (followed) {
                    bean.match.setFocus(1);
                }
            }
        }
        Logger.debug("scorelist--> tempMap");

        return scoreList;
    }

}
