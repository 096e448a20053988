/*
 * Copies data from several per-match lookup responses onto MatchScheduleListItemBean objects in
 * place, matching each bean to its entry by match id. Each public apply...To... method walks one
 * container shape and looks up each bean's id in the response's dataList map. The shapes are a
 * mixed adapter list of MatchScheduleScoreBean, a list of HotMatchScoreBean, the four groups of a
 * today schedule response, or the going and uncoming lists of a relate response. The pair found is
 * handed to one of four per-bean mergers. These mergers copy differently: extends and static info
 * re-check the id, period/stats copies only non-null parts, and ods replaces the bean's ods object
 * outright. Nothing is returned, and callers see the changes through the beans they already hold;
 * a bean with no map entry keeps its old values.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.text.TextUtils;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.response.MatchRelateResponse;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Holds only static methods and no fields, so separate calls share nothing except the beans and
 * responses passed in.
 */
public class MatchBeanMerger {
    /**
     * Overwrites every extension field on bean as received, including false or null values, so one
     * entry fully replaces the earlier anchor, news, tips, hot, live, video and round data;
     * anchorImg is also written by applyStaticInfo, so whichever of the two runs later decides the
     * stored image.
     */
    public static void applyExtends(MatchExtendsEntity extend, MatchScheduleListItemBean bean) {
        if (extend == null || bean == null) return;
        // Guards against an entry filed under the wrong key: with extend.matchId 501 and
        // bean.matchId 502 the method returns and the bean is untouched.
        if (extend.matchId != bean.matchId) return;
        bean.hasAnchor = extend.hasAnchor;
        bean.anchorId = extend.anchorId;
        bean.anchorImg = extend.anchorImg;
        bean.hasNews = extend.hasNews;
        bean.hasTips = extend.hasTips;
        bean.hasHot = extend.hasHot;
        bean.hasLive = extend.hasLive;
        bean.hasVid = extend.hasVid;
        bean.jcRound = extend.jcRound;
        // hotValue goes through its setter rather than a direct field write, so whatever
        // setHotValue does runs on every merge.
        bean.setHotValue(extend.hotValue);
    }

    // 仅处理period+stats
    private static void applyPeriodAndStats(MatchPeriodAndStatsBean periodAndStatsBean, MatchScheduleListItemBean bean){
        // No id check is made here, unlike applyExtends, so callers must pass the entry looked up
        // under this bean's matchId; a null period or penalty leaves the bean's previous value in
        // place, so a partial entry never clears data already held.
        if(periodAndStatsBean == null || bean == null) return;
        MatchScheduleTodayPeriodBean periodBean = periodAndStatsBean.period;
        if(periodBean!=null){
            bean.period = periodBean;
        }
        MatchScheduleTodayStatsResponseItemBean penalty = periodAndStatsBean.penalty;
        if(penalty!=null){
            bean.penalty=penalty;
        }
    }

    /**
     * Mixes two copy rules: English and traditional names, level, groupId, ranks, anchorImg and
     * animUrl are overwritten as received, while league name, colors, logos and font color are
     * taken only when non-empty and seasonId only when positive, so blank or zero values never
     * erase what the bean holds.
     */
    public static void applyStaticInfo(MatchStaticInfoEntity staticInfo, MatchScheduleListItemBean bean) {
        if (staticInfo == null || bean == null) return;
        // Same id guard as applyExtends: an entry whose matchId differs from the bean's changes
        // nothing.
        if (staticInfo.matchId != bean.matchId) return;
        bean.setEnLeagueName(staticInfo.getEnLeagueName());
        if (!TextUtils.isEmpty(staticInfo.getLeagueName())) {
            bean.setAllLeagueName(staticInfo.getLeagueName());
        }
        bean.tcLeagueName = staticInfo.getTcLeagueName();
        if (!TextUtils.isEmpty(staticInfo.leagueLevelColor)) {
            bean.leagueLevelColor = staticInfo.leagueLevelColor;
        }
        if (!TextUtils.isEmpty(staticInfo.leagueLogo)) {
            bean.leagueLogo = staticInfo.leagueLogo;
        }
        bean.level = staticInfo.level;
        int seasonId = staticInfo.seasonId;
        // Example: bean.seasonId 12 with staticInfo.seasonId 0 stays 12, while a value of 7
        // replaces it.
        if (seasonId > 0) {
            bean.seasonId = seasonId;
        }
        bean.groupId = staticInfo.groupId;
        if (!TextUtils.isEmpty(staticInfo.fontColor)) {
            bean.fontColor = staticInfo.fontColor;
        }
        bean.enHostTeamName = staticInfo.enHostTeamName;
        bean.tcHostTeamName = staticInfo.tcHostTeamName;
        if (!TextUtils.isEmpty(staticInfo.hostTeamLogo)) {
            bean.hostTeamLogo = staticInfo.hostTeamLogo;
        }
        bean.enGuestTeamName = staticInfo.enGuestTeamName;
        bean.tcGuestTeamName = staticInfo.tcGuestTeamName;
        if (!TextUtils.isEmpty(staticInfo.guestTeamLogo)) {
            bean.guestTeamLogo = staticInfo.guestTeamLogo;
        }

        bean.hostTeamRank = staticInfo.hostTeamRank;
        bean.guestTeamRank = staticInfo.guestTeamRank;
        // Unconditional, so an empty or null anchorImg here replaces one set earlier by
        // applyExtends.
        bean.anchorImg = staticInfo.anchorImg;
        bean.animUrl = staticInfo.aniUrl;
        // Runs last, after leagueLevelColor and every other field above has been copied onto the
        // bean.
        bean.initLegelColor();
    }

    /**
     * Only MatchScheduleScoreBean items are considered. Other MultiItemEntity types and items
     * without a match are skipped.
     */
    public static void applyExtendsToScores(List<MultiItemEntity> list, MatchListExtendsResponse newBean) {
        // A null list, response or map makes the call a no-op, and scores whose match has no entry
        // keep their current extension data.
        if (list == null||newBean == null||newBean.dataList == null) return;
        for(MultiItemEntity item:list){
            if(item==null) continue;
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                // The key is the match's own id, so each item picks at most one entry, and items
                // that share an id all receive the same entry.
                MatchExtendsEntity extendsBean = newBean.dataList.get(match.getMatchId());
                if (extendsBean != null) {
                    applyExtends(extendsBean, match);
                }
            }
        }
    }
    /**
     * Like the extends and period/stats variants, this keeps going after a hit, so every listed
     * match with an entry gets its ods.
     */
    public static void applyOdsToHotScores(List<HotMatchScoreBean> list, MatchListOdsResponse newBean) {
        if (list == null||newBean == null||newBean.dataList == null) return;
        // Elements are read as MultiItemEntity, so HotMatchScoreBean has to stay a MultiItemEntity
        // subtype for this to compile.
        for(MultiItemEntity item:list){
            // Null elements are skipped, as are hot scores whose getMatch() is null.
            if(item==null) continue;
            if (item instanceof HotMatchScoreBean) {
                HotMatchScoreBean scoreBean = (HotMatchScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                if (dataList == null) continue;
                MatchOdsBean adO = dataList.get(match.getMatchId());
                if (adO != null) {
                    applyOds(adO, match);
                }
            }
        }
    }

    /**
     * Walks the going, uncoming, finished and unknown groups in that order with the same per-bean
     * lookup; each bean is written only by its own entry, so the order does not change the result.
     * dataList is not checked up front here, so a null map still visits every bean and skips each
     * one.
     */
    public static void applyOdsToTodaySchedule(MatchScheduleTodayResponse responseBean,MatchListOdsResponse newBean){
        if (responseBean == null||newBean == null) return;
            //Today, 列出的比赛，从新的接口data里面提取OD数据
            MathScheduleTodayResponseItem going = responseBean.going;
            // A null group or a group with a null match list is skipped, so a response with only
            // some groups filled still gets ods on the ones present.
            if (going != null) {
                List<MatchScheduleListItemBean> goingList = going.matches;
                if (goingList != null) {
                    for (MatchScheduleListItemBean bean : goingList) {
                        if(bean ==null) continue;
                        HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                        if(dataList == null) continue;
                        // Example: an ods entry under key 301 is set on the going bean with
                        // matchId 301, while a bean with matchId 302 and no entry keeps its
                        // previous adO.
                        MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                        if (matchOdsBean != null) {
                            applyOds(matchOdsBean, bean);
                        }
                    }
                }
            }
            // The uncoming group gets the same null checks and lookup as going.
            MathScheduleTodayResponseItem uncoming = responseBean.uncoming;
            if (uncoming != null) {
                List<MatchScheduleListItemBean> uncomingList = uncoming.matches;
                if (uncomingList != null) {
                    for (MatchScheduleListItemBean bean : uncomingList) {
                        if(bean ==null) continue;
                        HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                        if(dataList == null) continue;
                        MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                        if (matchOdsBean != null) {
                            applyOds(matchOdsBean, bean);
                        }
                    }
                }
            }
            MathScheduleTodayResponseItem finished = responseBean.finished;
            if (finished != null) {
                List<MatchScheduleListItemBean> finishedList = finished.matches;
                if (finishedList != null) {
                    for (MatchScheduleListItemBean bean : finishedList) {
                        if(bean ==null) continue;
                        HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                        if(dataList == null) continue;
                        MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                        if (matchOdsBean != null) {
                            applyOds(matchOdsBean, bean);
                        }
                    }
                }
            }
            // unknown is handled like the other three groups, so a match in any of the four groups
            // can receive ods.
            MathScheduleTodayResponseItem unknown = responseBean.unknown;
            if (unknown != null) {
                List<MatchScheduleListItemBean> unknownList = unknown.matches;
                if (unknownList != null) {
                    for (MatchScheduleListItemBean bean : unknownList) {
                        if(bean ==null) continue;
                        HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                        if(dataList == null) continue;
                        MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                        if (matchOdsBean != null) {
                            applyOds(matchOdsBean, bean);
                        }
                    }
                }
            }
        }

    /**
     * Same traversal as applyExtendsToScores: only MatchScheduleScoreBean items with a match and a
     * map entry have their adO replaced, and items of other MultiItemEntity types are left alone.
     */
    public static void applyOdsToScores(List<MultiItemEntity> list, MatchListOdsResponse newBean) {
        if (list == null||newBean == null||newBean.dataList == null) return;
        for(MultiItemEntity item:list){
            if(item==null) continue;
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                if (dataList == null) continue;
                MatchOdsBean adO = dataList.get(match.getMatchId());
                if (adO != null) {
                    applyOds(adO, match);
                }
            }
        }
    }
    //Today的分组，列出比赛，从新的接口data里面组装period+stats数据
    public static void applyPeriodAndStatsToTodaySchedule(MatchScheduleTodayResponse responseBean, MatchListPeriodAndStatsResponse newBean){
        // dataList is checked once before any group is read, so a null map ends the call at once,
        // unlike applyOdsToTodaySchedule.
        if (responseBean == null||newBean == null||newBean.dataList == null) return;
            //Today, 列出的比赛，从新的接口data里面提取码period+stats数据
            MathScheduleTodayResponseItem going = responseBean.going;
            if (going != null) {
                List<MatchScheduleListItemBean> goingList = going.matches;
                if (goingList != null) {
                    for (MatchScheduleListItemBean bean : goingList) {
                        // The entry goes through applyPeriodAndStats, which keeps the old period
                        // or penalty when the entry lacks one.
                        MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((bean.matchId));
                        if (periodAndStatsBean != null) {
                            applyPeriodAndStats(periodAndStatsBean, bean);
                        }
                    }
                }
            }
            MathScheduleTodayResponseItem uncoming = responseBean.uncoming;
            if (uncoming != null) {
                List<MatchScheduleListItemBean> uncomingList = uncoming.matches;
                if (uncomingList != null) {
                    for (MatchScheduleListItemBean bean : uncomingList) {
                        MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((bean.matchId));
                        if (periodAndStatsBean != null) {
                            applyPeriodAndStats(periodAndStatsBean, bean);
                        }
                    }
                }
            }
            MathScheduleTodayResponseItem finished = responseBean.finished;
            if (finished != null) {
                List<MatchScheduleListItemBean> finishedList = finished.matches;
                if (finishedList != null) {
                    for (MatchScheduleListItemBean bean : finishedList) {
                        MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((bean.matchId));
                        if (periodAndStatsBean != null) {
                            applyPeriodAndStats(periodAndStatsBean, bean);
                        }
                    }
                }
            }
            MathScheduleTodayResponseItem unknown = responseBean.unknown;
            if (unknown != null) {
                List<MatchScheduleListItemBean> unknownList = unknown.matches;
                if (unknownList != null) {
                    for (MatchScheduleListItemBean bean : unknownList) {
                        MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((bean.matchId));
                        if (periodAndStatsBean != null) {
                            applyPeriodAndStats(periodAndStatsBean, bean);
                        }
                    }
                }
            }
    }
    /**
     * Hot-score counterpart of applyPeriodAndStatsToScores, with the same null and type filtering
     * as applyOdsToHotScores.
     */
    public static void applyPeriodAndStatsToHotScores(List<HotMatchScoreBean> list, MatchListPeriodAndStatsResponse newBean) {
        if (list == null||newBean == null||newBean.dataList == null) return;
        for(MultiItemEntity item:list){
            if(item==null) continue;
            if (item instanceof HotMatchScoreBean) {
                HotMatchScoreBean scoreBean = (HotMatchScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((match.getMatchId()));
                if (periodAndStatsBean != null) {
                    applyPeriodAndStats(periodAndStatsBean, match);
                }
            }
        }
    }
    /**
     * The per-bean merge has no id check, so the link between entry and match rests only on
     * looking up by the match's own id here.
     */
    public static void applyPeriodAndStatsToScores(List<MultiItemEntity> list, MatchListPeriodAndStatsResponse newBean) {
        if (list == null||newBean == null||newBean.dataList == null) return;
        for(MultiItemEntity item:list){
            if(item==null) continue;
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get((match.getMatchId()));
                if (periodAndStatsBean != null) {
                    applyPeriodAndStats(periodAndStatsBean, match);
                }
            }
        }
    }
    /**
     * applyStaticInfo re-checks the entry's matchId against the bean, so an entry stored under a
     * key other than its own matchId is ignored.
     */
    public static void applyStaticInfoToScores(List<MultiItemEntity> list, MatchListStaticInfoResponse newBean) {
        if (list == null||newBean == null||newBean.dataList == null) return;
        for(MultiItemEntity item:list){
            if(item==null) continue;
            if (item instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                MatchScheduleListItemBean match = scoreBean.getMatch();
                if(match == null) continue;
                MatchStaticInfoEntity staticInfo = newBean.dataList.get(match.getMatchId());
                if (staticInfo != null) {
                    applyStaticInfo(staticInfo, match);
                }
            }
        }
    }
    //处理详情页相关比赛
    public static void applyPeriodAndStatsToRelate(MatchRelateResponse responseBean,MatchListPeriodAndStatsResponse newBean){
        // Covers only the going and uncoming lists, the two that MatchListConsumer reads
        // afterwards; a null map stops the call before either list is touched.
        if(responseBean == null || newBean == null || newBean.dataList == null) return;
        List<MatchScheduleListItemBean> going = responseBean.going;
        if(going != null){
            for(MatchScheduleListItemBean bean: going) {
                MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get(bean.matchId);
                if(periodAndStatsBean!=null){
                    applyPeriodAndStats(periodAndStatsBean,bean);
                }
            }
        }
        List<MatchScheduleListItemBean> uncoming = responseBean.uncoming;
        if(uncoming!=null){
            for(MatchScheduleListItemBean bean:uncoming){
                MatchPeriodAndStatsBean periodAndStatsBean = newBean.dataList.get(bean.matchId);
                if(periodAndStatsBean!=null){
                    applyPeriodAndStats(periodAndStatsBean,bean);
                }
            }
        }
    }
    //详情页相关比赛
    public static void applyOdsToRelate(MatchRelateResponse responseBean,MatchListOdsResponse newBean){
        // The map is checked per bean rather than up front, so a null dataList still walks both
        // lists but leaves every bean's adO untouched.
        if(responseBean == null || newBean == null) return;
        List<MatchScheduleListItemBean> going = responseBean.going;
        if(going != null){
            for(MatchScheduleListItemBean bean : going){
                if(bean == null) continue;
                HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                if(dataList == null) continue;
                MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                if(matchOdsBean!=null){
                    applyOds(matchOdsBean,bean);

                }
            }
        }
        List<MatchScheduleListItemBean> uncoming = responseBean.uncoming;
        if(uncoming!=null){
            for(MatchScheduleListItemBean bean:uncoming){
                if(bean == null) continue;
                HashMap<Integer, MatchOdsBean> dataList = newBean.dataList;
                if(dataList == null) continue;
                MatchOdsBean matchOdsBean = dataList.get(bean.matchId);
                if(matchOdsBean!=null){
                    applyOds(matchOdsBean,bean);
                }
            }
        }
    }

    /**
     * Stores the response's object by reference, so the bean shares it with dataList, and no match
     * id is compared, so the caller's lookup key is the only link between entry and bean.
     */
    private static void applyOds(MatchOdsBean adO, MatchScheduleListItemBean bean) {
        if(adO == null || bean == null) return;
        bean.adO = adO;
    }
}
