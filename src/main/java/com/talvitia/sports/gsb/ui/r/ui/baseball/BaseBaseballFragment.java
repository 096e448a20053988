/*
 * Holds the shared behaviour of the baseball score tabs, which all use sport type 3. The filter
 * config is loaded in initView with a fallback to a default. It is reloaded in getParamMap before
 * each request. When a filter event arrives, the new config is saved per sport and status and a
 * FILTER_LOADING reload starts. observeEvent subscribes, bound to the fragment's lifecycle, to
 * LiveEventBus keys for filter choices, settings, followed ids, single-item updates, refresh
 * requests and score pushes. A score push may show a temporary overlay card.
 */
package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.NotifyItemChangedEvent;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.im.entity.PsScoreTennis;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;
import com.talvitia.sports.gsb.ui.score.ui.MatchStatusUpdater;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.manager.MatchFollowManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import match.data.IdGroup;
import match.data.SettingEvent;

import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.push.ScoreOverlay;

import skin.ColorUtils2;

import app.route.MatchRouter;

import app.config2.FlagsHolder;

public abstract class BaseBaseballFragment extends BaseScoreListFragment {

    /**
     * Reassigned by initView, getParamMap and filter events. getParamMap can leave it null when no
     * config is saved and hasFilterData is false.
     */
    protected MatchFilterConfig matchFilterConfig;
    /**
     * Built in initView from the adapter; the item-changed observer uses it to apply status
     * changes by row position.
     */
    private MatchStatusUpdater matchStateUpdateHelper;
    /**
     * Only written by subclasses in onPause and onResume; it gates the KEY_DataRefresh observer.
     */
    protected boolean isResume = false;

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig matcheventfilterleagueconfig, boolean flag) {
        super.onSelectedEventFilterIds(matcheventfilterleagueconfig, flag);
        // Events for other sports are ignored. Attention pages keep no saved filter, so for them
        // only the superclass handling runs.
        if (getSportType() == matcheventfilterleagueconfig.getSportType()) {
            MatchScheduleUtils.statusNameFromCode(getMatchListType());
            MatchScheduleUtils.statusNameFromString(matcheventfilterleagueconfig.getMacthFilterConfig().getStatus());
            if (!isAttentionPage()) {
                matchFilterConfig = matcheventfilterleagueconfig.getMacthFilterConfig();
                // Saved under sport type and status, the same keys that loadFilterConfig reads, so
                // the choice survives until the date changes.
                MatchFilterUtils.saveFilterConfig(getSportType(), getStatus(), matchFilterConfig);
                loadNetData(RefreshType.FILTER_LOADING);
            }
        }
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        return new ScoreBaseballAdapter(index, getDataList());
    }

    protected int getMatchListType() {
        return index;
    }

    protected boolean hasFilterData() {
        // True only for status 0; this decides whether a missing or outdated saved config is
        // replaced by buildDefault.
        return getStatus() == 0 ? true : false;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Reloaded before every request, so a saved filter or a day change takes effect on the
        // next load.
        matchFilterConfig = loadFilterConfig();
        return MatchScheduleUtils.buildFragmentQueryParams(this, matchFilterConfig);
    }

    //构造默认的筛选条件
    private MatchFilterConfig buildDefault() {
        // The default is marked as "all", uses today's date and the fixed display name, and has an
        // empty list.
        return new MatchFilterConfig(true, "", DateUtils2.getTodayDate(), 0, "棒球-全部", new ArrayList<String>());
    }

    // 展示单节点比分
    ScoreOverlay scoreAnimationHelper = null;

    /**
     * Inflates a score card and sets its background and description, then binds the pushed score.
     * The card is added to the overlay and dismissed after 5000 ms. Tapping the card opens the
     * match tab with the given push type.
     */
    private void playAnimationBySingleNode(PsScoreTennis pushScore, int pushType) {
        if (scoreAnimationHelper == null) {
            scoreAnimationHelper = new ScoreOverlay(getActivity());
        }
        View basketballView = getActivity().getLayoutInflater().inflate(R.layout.zs9, null);
        View mllscoreBasketball = basketballView.findViewById(R.id.sh2);
        mllscoreBasketball.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.zw8));
        TextView sdescTxt = basketballView.findViewById(R.id.shj);
        sdescTxt.setText(pushScore.chapterDes + "");
        scoreAnimationHelper.bindBasketballCard(pushScore.pushScore, basketballView);
        View rlMainBasketball = basketballView.findViewById(R.id.sdv);
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                scoreAnimationHelper.dismissView(basketballView);
                // When the card is dismissed, the match id is also removed from hostScores.
                scoreAnimationHelper.hostScores.remove(Integer.valueOf(pushScore.pushScore.getMatchId()));

            }
        }, 5000L);
        scoreAnimationHelper.addVisibleView(basketballView);

        rlMainBasketball.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                MatchRouter.openMatchTabDefault(getContext(), pushScore.matchId, pushType);
            }
        });
    }

    /**
     * If no config is saved and hasFilterData is true, the default is returned. A saved config
     * whose date differs from getCurrentDate is also replaced by the default when hasFilterData is
     * true. For example, yesterday's config on status 0 gives today's default. Otherwise the saved
     * config is returned with its name reset, which may be null when nothing is saved.
     */
    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig config = MatchFilterUtils.getFilterConfig(getSportType(), getStatus());
        if (config == null) {
            if (hasFilterData()) {
                return buildDefault();
            }
        }
        if (config != null) {
            config.setName("棒球-全部");
            if (!config.getDate().equals(getCurrentDate())) { // 筛选的日期切换
                if (hasFilterData()) {
                    return buildDefault();
                }
            }
        }
        return config;
    }

    /**
     * 默认筛选项
     * 联赛 状态 日期
     */
    @Override
    protected void initView() {
        super.initView();
        matchFilterConfig = loadFilterConfig();
        // Falls back again so the config is never null after initView, whatever loadFilterConfig
        // returned.
        if (matchFilterConfig == null) {
            matchFilterConfig = buildDefault();
        }
        matchFilterConfig.setName("棒球-全部");
        // Requires the adapter that super.initView has set up.
        matchStateUpdateHelper = new MatchStatusUpdater(getAdapter());
    }

    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();

        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                .observe(this, matchEventFilterLeagueConfigObserver);

        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, settingObserver);
        // These observers are bound to this fragment's lifecycle and end with it.
        LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).observe(this, attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(this, notifyItemChangedObserver);

        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only the resumed tab with a list reacts. If the list is not at the top it is
                // scrolled there, then the pull-to-refresh is started. Exceptions are printed and
                // not rethrown.
                if (isResume && getRecyclerView() != null) {
                    try {
                        if (getRecyclerView().canScrollVertically(-1)) {
                            getRecyclerView().scrollToPosition(0);
                        }
                        getSmartRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASE", PsScoreTennis.class)
                .observe(this, new Observer<PsScoreTennis>() {
                    @Override
                    public void onChanged(PsScoreTennis psScoreTennis) {
                        // stringCache removes duplicates by match id: the first push for a match
                        // stores the key and later pushes for that id return here while the key
                        // stays.
                        if (ScoreOverlay.stringCache.containsKey("" + psScoreTennis.getMatchId())) return;
                        ScoreOverlay.stringCache.put("" + psScoreTennis.getMatchId(), "");

                        // Reads the followed matches for sport 3. The loop does not stop early,
                        // and followState ends true if any followed id equals the pushed match id.
                        List<MatchItem> followMatch = MatchFollowManager.getInstance().getMatchList(3);

                        boolean followState = false;
                        for (MatchItem item : followMatch) {
                            if (item.getMatchId().equals(String.valueOf(psScoreTennis.getMatchId()))) {
                                followState = true;
                            }
                        }
                        // ScoreOverlay.canShow decides, with the follow state and activity,
                        // whether a card is shown at all.
                        if (!ScoreOverlay.canShow(psScoreTennis.getMatchId(), 3, followState, getActivity()))
                            return;

                        playAnimationBySingleNode(psScoreTennis, 3);
                    }
                });
    }

    /**
     * 设置变更通知
     */
    private Observer<SettingEvent> settingObserver = new Observer<SettingEvent>() {
        @Override
        public void onChanged(SettingEvent event) {
            // Only settings for this sport are handled. A sort change reloads without a loading
            // indicator, and a language change only redraws the existing rows.
            if (event != null && event.getSportType() == getSportType()) {
                switch (event.getKey()) {
                    case "base_t_matchSort_Base":
                        //比赛排序
                        refreshData(RefreshType.NO_LOADING);
                        break;
                    case "base_t_language_Base":
                        //切换语言
                        getAdapter().notifyDataSetChanged();
                        break;
                }
            }
        }
    };

    /**
     * 关注赛事变更通知
     */
    private Observer<IdGroup> attMatchsObserver = new Observer<IdGroup>() {
        @Override
        public void onChanged(IdGroup event) {
            // For each score row, focus is set to 1 if its match id is in the event's ids,
            // otherwise 0. The list is then redrawn once. Attention pages skip this.
            if (event != null && event.group == getSportType()) {
                if (!isAttentionPage()) {
                    List<MultiItemEntity> items = getAdapter().getData();
                    for (MultiItemEntity item : items) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean matchItem = (MatchScheduleScoreBean) item;
                            matchItem.getMatch().focus = event.ids.contains(matchItem.getMatch().matchId) ? 1 : 0;
                        }
                    }
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Item 数据变更通知
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {

            // Walks every row and replaces the match bean of each row whose id equals the event's
            // match id. That position is redrawn, and if the event carries a status change, the
            // status helper is told the row index and the new status.
            if (event != null && event.getSportType() == getSportType() && getDataList() != null) {
                for (int i = 0; i < getDataList().size(); i++) {
                    MultiItemEntity item = getDataList().get(i);
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                        if (bean != null && bean.match != null) {
                            if (event.getMatchId() == (bean.match.matchId)) {
                                try {
                                    MatchScheduleListItemBean newBean = event.getMatchListItemBean();
                                    bean.match = newBean;
                                    getAdapter().notifyItemChanged(i);
                                    if (event.isStatus()) {
                                        matchStateUpdateHelper.updateMatchStatus(i, newBean.getStatus());
                                    }
                                    bean.match.getStatus();
                                    newBean.getStatus();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public int getSortType() {
        // 排序 (1->时间 2->联赛)
        return FlagsHolder.INSTANCE.isSortByTime() ? 1 : 2;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getSportType() {
        // Sport type 3 is compared against incoming events to ignore those for other sports.
        return 3;
    }

    @Override
    protected void processClick(View view) {

    }
}
