/*
 * Collects the separate odds, period-and-stats and today-schedule responses arriving on one RxJava
 * stream, and posts the merged schedule once, as soon as both the schedule and the period data are
 * in. Odds are merged from the latest odds response if one came first, otherwise from a snapshot
 * of the static weak-reference odds cache shared by all instances. After that single dispatch,
 * each further odds response is posted on its own to the odds LiveData.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class ScoreListConsumer implements Consumer<Object> {

    private LiveDataWrap<MatchScheduleTodayResponse> todayLiveData;
    private LiveDataWrap<MatchListOdsResponse> odsLiveData;
    private RefreshType refreshType;
    private String tag;

    public ScoreListConsumer(String tag,
                             LiveDataWrap<MatchScheduleTodayResponse> todayLiveData,
                             LiveDataWrap<MatchListOdsResponse> odsLiveData,
                             RefreshType refreshType) {
        this.todayLiveData = todayLiveData;
        this.odsLiveData = odsLiveData;
        this.refreshType = refreshType;
        this.tag = tag;
    }

    /**
     * Latest response of each kind; none is ever cleared, so a later response of the same kind
     * replaces the earlier one.
     */
    private MatchListOdsResponse odsResponse = null;
    private MatchListPeriodAndStatsResponse periodAndStatsResponse = null;
    private MatchScheduleTodayResponse todayResponse = null;

    /**
     * Never reset, so each instance posts the merged schedule at most once.
     */
    boolean dispatched = false;

    /**
     * Maps match id to odds beans without keeping them alive; an entry whose bean has been
     * collected stays in the map with an empty reference.
     */
    public static HashMap<Integer, WeakReference<MatchOdsBean>> beanCache = new HashMap<>();

    /**
     * Copies only beans still reachable into a new response; it is synchronized on the class, like
     * cacheOdsBeans, so the two never run at the same time.
     */
    public synchronized static MatchListOdsResponse snapshotOdsCache() {
        MatchListOdsResponse response = new MatchListOdsResponse();
        HashMap<Integer, MatchOdsBean> orig = new HashMap<>();
        if (beanCache != null) {
            for (Map.Entry<Integer, WeakReference<MatchOdsBean>> entry : beanCache.entrySet()) {
                try {
                    WeakReference<MatchOdsBean> ref = entry.getValue();
                    if (ref == null) {
                        continue;
                    }
                    MatchOdsBean bean = ref.get();
                    if (bean != null) {
                        orig.put(entry.getKey(), bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        response.dataList = orig;
        return response;
    }

    public synchronized static void cacheOdsBeans(MatchListOdsResponse response) {
        if (response == null ||
                response.dataList == null) {
            return;
        }

        for (Map.Entry<Integer, MatchOdsBean> item : response.dataList.entrySet()) {
            // A key seen again has its reference replaced, so the cache holds the newest bean for
            // each match id.
            beanCache.put(item.getKey(), new WeakReference<MatchOdsBean>(item.getValue()));
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        Logger.debug("scorelist--> accept, object=" + o);
        boolean odsSuccess = false;
        if (o instanceof MatchListOdsResponse) {
            odsSuccess = true;
            MatchListOdsResponse response = (MatchListOdsResponse) o;
            cacheOdsBeans(response);
            odsResponse = response;
        } else if (o instanceof MatchListPeriodAndStatsResponse) {
            periodAndStatsResponse = (MatchListPeriodAndStatsResponse) o;
        } else if (o instanceof MatchScheduleTodayResponse) {
            MatchScheduleTodayResponse response = (MatchScheduleTodayResponse) o;
            todayResponse = response;
        }

        // Waits for both the schedule and the period data; odds are optional, so the schedule can
        // be posted before any odds arrive.
        if (todayResponse != null && periodAndStatsResponse != null && !dispatched) {
            dispatched = true;
            if (odsResponse != null) {
                MatchBeanMerger.applyOdsToTodaySchedule(todayResponse, odsResponse);
            } else {
                // With no odds response yet, odds cached earlier by any instance fill the
                // schedule.
                MatchListOdsResponse snapshot = snapshotOdsCache();
                MatchBeanMerger.applyOdsToTodaySchedule(todayResponse, snapshot);
            }
            if (periodAndStatsResponse != null) {
                MatchBeanMerger.applyPeriodAndStatsToTodaySchedule(todayResponse, periodAndStatsResponse);
            }
            todayLiveData.postData(todayResponse, refreshType);
            LiveEventBus.get("overRefresh", String.class).post("overRefresh");
        } else if (dispatched) {
            // Period and schedule responses that arrive after the dispatch are stored but not
            // posted.
            if (odsSuccess) {
                odsLiveData.postData(odsResponse, refreshType);
            }
        }
    }
}
