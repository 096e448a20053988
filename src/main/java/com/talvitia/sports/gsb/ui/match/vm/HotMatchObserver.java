/*
 * Joins responses that arrive separately on one merged stream into a single hot-match list sorted
 * by time. accept stores each response by its type. Once both the hot-match response and the
 * period-and-stats response are present, it starts one background task. That task applies odds and
 * period data to the hot matches, sorts them and posts the list to hotMatchDataResult. An odds
 * response that arrives after the task has started is sent straight to matchDataListOdsResult.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import app.log.Logger;
import app.rxjava.RxJavaUtils;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.response.HotMatchResponse;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;

import task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Within this class the started flag is only ever set to true, so one observer runs the merge task
 * at most once.
 */
public class HotMatchObserver implements Consumer<Object> {
    private String tag;
    private HotMatchVM hotMatchVM;
    private RefreshType refreshType;
    MatchListOdsResponse odsResponse = null;
    MatchListPeriodAndStatsResponse periodAndStatsResponse = null;
    HotMatchResponse hotResponse = null;
    boolean started = false;
    /**
     * The cache is static and shared by every observer. Its keys are the integer keys of
     * MatchListOdsResponse.dataList. Weak references let an odds bean be collected once no
     * response holds it, so an entry may point to nothing.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> odsCache = new HashMap<>();

    /**
     * Copies the odds beans that the cache can still reach into a new response and drops entries
     * whose bean was collected. An empty cache yields a response with an empty map, never a null
     * one.
     */
    public static synchronized MatchListOdsResponse snapshotOdsCache() {
        MatchListOdsResponse dto = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> liveMatchInfoDTOHashMap = new HashMap<>();
        if (odsCache != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : odsCache.entrySet()) {
                try {
                    MatchOdsBean odsBean = entry.getValue().get();
                    if (odsBean != null) {
                        liveMatchInfoDTOHashMap.put(entry.getKey(), odsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        dto.dataList = liveMatchInfoDTOHashMap;
        return dto;
    }

    /**
     * Adds or replaces one weak entry per key, and keys absent from data stay untouched, so the
     * cache grows across responses. Null data or a null dataList changes nothing. Both static
     * methods lock the class, so a snapshot never sees a half-applied batch.
     */
    public static synchronized void cacheOdsBeans(MatchListOdsResponse data) {
        if (data != null && data.dataList != null) {
            for (Map.Entry<Integer, MatchOdsBean> entry : data.dataList.entrySet()) {
                odsCache.put(entry.getKey(), new WeakReference<MatchOdsBean>(entry.getValue()));
            }
        }
    }

    public HotMatchObserver(String tag, HotMatchVM viewModel, RefreshType refreshType) {
        this.hotMatchVM = viewModel;
        this.refreshType = refreshType;
        this.tag = tag;
    }

    @Override
    public void accept(Object data) throws Exception {
        Logger.debug("hot--> response object=" + data);
        if (data instanceof MatchListOdsResponse) {
            if (data == null) {
                this.odsResponse = new MatchListOdsResponse();
            } else {
                this.odsResponse = (MatchListOdsResponse) data;
                cacheOdsBeans(this.odsResponse);
            }
        }
        if (data instanceof MatchListPeriodAndStatsResponse) {
            if (data == null) {
                this.periodAndStatsResponse = new MatchListPeriodAndStatsResponse();
            } else {
                this.periodAndStatsResponse = (MatchListPeriodAndStatsResponse) data;
            }
        }
        if (data instanceof HotMatchResponse) {
            if (data == null) {
                this.hotResponse = new HotMatchResponse();
            } else {
                this.hotResponse = (HotMatchResponse) data;
            }
        }
        // The merge waits only for hot and period data, and odds are optional. Example: for the
        // order period, odds, hot, the task uses the stored odds. For the order hot, period, odds,
        // it uses the cache snapshot, and the odds then go to the else branch below.
        if (hotResponse != null && periodAndStatsResponse != null&&!started) {
            started=true;
            RxJavaUtils.subscribe(new BackgroundTask<HotMatchResponse, List<HotMatchScoreBean>>(hotResponse) {
                @Override
                public List<HotMatchScoreBean> doInBackground(HotMatchResponse hot) {
                    Logger.debug("hot--> matching start");
                    if (odsResponse != null) {
                        MatchBeanMerger.applyOdsToHotScores(hot.matches, odsResponse);
                    } else if (odsResponse == null) {
                        // Without this request's own odds, the task falls back to odds cached from
                        // earlier responses, including those passed to other observers.
                        MatchListOdsResponse data = snapshotOdsCache();
                        if (data instanceof MatchListOdsResponse) {
                            MatchBeanMerger.applyOdsToHotScores(hot.matches, data);
                        }
                    }
                    if (periodAndStatsResponse != null) {
                        MatchBeanMerger.applyPeriodAndStatsToHotScores(hot.matches, periodAndStatsResponse);
                    }
                    if (hot.matches != null) {
                        // Sorts by ascending match time, in place, on the same list that the task
                        // returns.
                        Collections.sort(hot.matches, new Comparator<HotMatchScoreBean>() {
                            @Override
                            public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                return (int) (o1.getMatchTime() - o2.getMatchTime());
                            }
                        });
                    }
                    Logger.debug("hot--> matching end");
                    return hot.matches;
                }

                @Override
                public void onResult(List<HotMatchScoreBean> hotMatchScoreBeans) {
                    hotMatchVM.hotMatchDataResult.setData(hotMatchScoreBeans, refreshType);
                }
            });
        } else if (started&& data != null && data instanceof MatchListOdsResponse) {
            // After the task has started, only odds responses are forwarded. A repeated period or
            // hot response is stored but triggers nothing.
            hotMatchVM.matchDataListOdsResult.setData(odsResponse, refreshType);
        }
    }


}
