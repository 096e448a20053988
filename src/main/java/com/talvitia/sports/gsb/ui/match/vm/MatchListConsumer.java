/*
 * Collects three responses for the match detail page (period/stats, related matches and ods),
 * which can arrive through accept in any order, and builds the related-match list once all three
 * are held. Each accept stores its response in a field, replacing any earlier one of the same
 * type. When none of the three fields is null, a background task uses MatchBeanMerger to merge ods
 * and period/stats into the related response. It then wraps the going and uncoming matches as
 * MatchScheduleScoreBean with their follow state and serializes them to JSON. The JSON string goes
 * to the detail view model, followed by an overRefresh event.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.MatchRelateResponse;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.detail.vm.MatchDetailVM;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import app.data.cache.FollowCache;

import io.reactivex.functions.Consumer;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

//收齐period+stats、相关比赛、ods三个响应后，组装相关比赛列表并刷新界面
public class MatchListConsumer implements Consumer<Object> {
    private MatchDetailVM detailVM;
    /**
     * Id of the match left out of the built list, compared against each related match's id.
     */
    private int excludeMatchId;
    /**
     * Passed to FollowCache.hasFollowed together with each match id.
     */
    private int sportId;

    public MatchListConsumer(MatchDetailVM detailVM,int excludeMatchId,int sportId) {
        this.detailVM = detailVM;
        this.excludeMatchId = excludeMatchId;
        this.sportId = sportId;
    }

    /**
     * Set by accept and never cleared here, so once all three are set, every further accept starts
     * another merge with the latest values.
     */
    private MatchListPeriodAndStatsResponse periodAndStatsResponse = null;
    private MatchRelateResponse relateResponse = null;
    private MatchListOdsResponse odsResponse = null;

    @Override
    public void accept(Object object) throws Exception {
        Logger.debug("scorelist--> accept, object=" + object);
        // Objects of any other type are only logged, but they still reach the completeness check
        // below.
        if (object instanceof MatchListPeriodAndStatsResponse) {
            this.periodAndStatsResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object instanceof MatchRelateResponse) {
            this.relateResponse = (MatchRelateResponse) object;
        } else if (object instanceof MatchListOdsResponse) {
            this.odsResponse = (MatchListOdsResponse) object;
        }
        if (periodAndStatsResponse != null && odsResponse != null && relateResponse != null) {
            // relateResponse, ods and period/stats are all captured now, so newer responses do not
            // change what this task merges.
            final MatchListOdsResponse ods = odsResponse;
            final MatchListPeriodAndStatsResponse periodAndStats = periodAndStatsResponse;
            // relateResponse is the task's input and arrives in doInBackground as success.
            RxJavaUtils.subscribe(new BackgroundTask<MatchRelateResponse,String>(relateResponse) {
                @Override
                public String doInBackground(MatchRelateResponse success) {
                  // Locks the relate response because a later accept can start another task on the
                  // same object; the lock keeps two merges and serializations of it from
                  // interleaving.
                  synchronized (success) {
                    List<MatchScheduleScoreBean> dataAfterProcessList = new ArrayList<>();
                    //将ods的数据封装到列表中
                     if (ods != null) {
                         MatchBeanMerger.applyOdsToRelate(success, ods);
                     }

                    if (periodAndStats != null) {
                        MatchBeanMerger.applyPeriodAndStatsToRelate(success, periodAndStats);
                        List<MatchScheduleListItemBean> going = success.getGoing();
                        List<MatchScheduleListItemBean> uncoming = success.getUncoming();
                        for (MatchScheduleListItemBean bean : going) {
                            // Example: with excludeMatchId 88, a going match with id 88 is dropped
                            // and one with id 90 is wrapped.
                            if (bean.getMatchId() != excludeMatchId) {
                                MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(bean, 1, 2); //相关
                                // Follow state is looked up per match with the sport, current user
                                // id and device id, and stored on the match as focus 1 or 0.
                                boolean matchFollowed = FollowCache.hasFollowed(scoreBean.match.getMatchId(), sportId, String.valueOf(UserSession.getUid2()), AppUtils.getDeviceId32());
                                scoreBean.match.setFocus(matchFollowed ? 1 : 0);
                                dataAfterProcessList.add(scoreBean);
                            }
                        }
                        for (MatchScheduleListItemBean bean : uncoming) {
                            if (bean.getMatchId() != excludeMatchId) {
                                MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(bean, 2, 1); //相关
                                boolean matchFollowed = FollowCache.hasFollowed(scoreBean.match.getMatchId(), sportId, String.valueOf(UserSession.getUid2()), AppUtils.getDeviceId32());
                                scoreBean.match.setFocus(matchFollowed ? 1 : 0);
                                dataAfterProcessList.add(scoreBean);
                            }
                        }
                    }
                    // Serialized inside the lock, so the JSON reflects only this task's merge.
                    return JsonUtils2.toJson(dataAfterProcessList);
                  }
                }

                @Override
                public void onSuccess(String result) {
                    // relateLiveData receives the JSON string, not the bean list, and the
                    // overRefresh event is posted after it.
                    detailVM.relateLiveData.setData(result);
                    LiveEventBus.get("overRefresh", String.class).post("overRefresh");
                }
            });
        }
    }
}
