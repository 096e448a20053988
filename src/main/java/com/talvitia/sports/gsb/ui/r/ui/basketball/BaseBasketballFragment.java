/*
 * Shared basis for the basketball score tabs. It loads the stored filter for the sport and tab
 * status, starts the first network load, and keeps the visible list in step with events from the
 * app-wide LiveEventBus. observeEvent registers observers for filter choices, display settings,
 * followed-match ids, per-match updates, clock updates for visible rows, pull-to-refresh requests
 * and score pushes shown as a timed overlay card. Filter changes made in the header or picked from
 * the league screen update the MatchFilterConfig held here, set the filter mode shown and reload
 * data. The status updater used by item-change events is created at the end of initView from the
 * adapter.
 */
package com.talvitia.sports.gsb.ui.r.ui.basketball;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.NotifyItemChangedEvent;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.im.entity.PsScoreBasketball;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;
import com.talvitia.sports.gsb.ui.score.ui.FilterHintController;
import com.talvitia.sports.gsb.ui.score.ui.MatchStatusUpdater;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;
import app.config.ItemChangeCallback;

import app.log.Logger;

import app.route.MatchRouter;

import app.push.ScoreOverlay;

import app.schedule.ScheduleFilterState;

import app.filter.MatchFilterUtils;

import app.numerals.ScoreTabRepository;

import match.data.IdGroup;
import match.data.SettingEvent;

import app.config2.PrefsHolder;

import skin.ColorUtils2;

import app.rxjava.RxJavaUtils;

import task.BackgroundTask;

import com.talvitia.sports.manager.MatchFollowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 篮球基类
 */
public abstract class BaseBasketballFragment extends BaseScoreListFragment {
    /**
     * Set by subclasses in onResume and onPause; the data-refresh event acts only while it is
     * true.
     */
    protected boolean isResume = false;
    private FilterHeaderView filterHeaderView;
    /**
     * Current filter. initView and every getFilterConfig call replace it with the stored one, and
     * onSwitchFilterType edits it in place and saves it.
     */
    protected MatchFilterConfig matchFilterConfig;
    /**
     * Marks followed rows for events of this sport. Each schedule row's focus is set to 1 if its
     * match id is in the event's id set and to 0 otherwise, and then the whole list is redrawn.
     * The followed-matches page itself ignores these events.
     */
    Observer<IdGroup> attMatchsObserver = new Observer<IdGroup>() {
        @Override
        public void onChanged(IdGroup attachCount) {
            if (attachCount == null) return;
            if (attachCount.group != getSportType()) {
                return;
            }
            if (isAttentionPage()) {
                return;
            }
            BaseQuickAdapter adapter = getAdapter();

            if (adapter == null){
                return;
            }

            List<MultiItemEntity> data = adapter.getData();
            if (data == null) {
                return;
            }
            for (MultiItemEntity obstacle : data) {
                if (obstacle instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean schedule = (MatchScheduleScoreBean) obstacle;
                    schedule.getMatch().focus = attachCount.ids.contains(schedule.getMatch().matchId) ? 1 : 0;
                }
            }
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Language and rank-display settings only need a redraw. The sort setting changes the order,
     * so data is fetched again without a loading view. Other keys are ignored.
     */
    private Observer<SettingEvent> settingObserver = settingEvent -> {
        if (settingEvent == null) return;
        if (settingEvent.getSportType() != getSportType()) return;
        switch (settingEvent.getKey()) {
            case "b_language_basket":
            case "b_matchRankShow_basket":
                getAdapter().notifyDataSetChanged();
                break;
            case "b_matchSort_basket":
                refreshData(RefreshType.NO_LOADING);
                break;
        }
    };
    private MatchStatusUpdater matchStateUpdateHelper;
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent changedEvent) {
            if (changedEvent == null) return;
            if (changedEvent.getSportType() != getSportType()) return;
            // For a matching row, the item's match is replaced by the event's bean. When the event
            // carries a status change, the new status is also passed to the status updater at that
            // row's position. Exceptions are printed so the observer keeps running.
            handlerNotifyItemData(getDataList(), changedEvent, new ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                @Override
                public void onChanged(MatchScheduleScoreBean item, NotifyItemChangedEvent event, int itemPosition) {
                    MatchScheduleListItemBean matchListItemBean = changedEvent.getMatchListItemBean();
                    try {
                        item.match = matchListItemBean;
                        if (changedEvent.isStatus()) {
                            matchStateUpdateHelper.updateMatchStatus(itemPosition, matchListItemBean.getStatus());
                        }
                        Logger.debug("" + ConstantStatusCode.getBallNameBySportType(getSportType()) + "" + itemPosition + "" + matchListItemBean.hostTeamScore + "" + matchListItemBean.guestTeamScore);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    };
    Observer<PsStatus> notifyItemChangedForTimeObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus == null) {
                return;
            }

            // Clock updates are skipped while the page is not resumed or the list is empty.
            if ((getLifecycle().getCurrentState()) != Lifecycle.State.RESUMED) return;
            if (ListUtils.isEmpty(getDataList())) return;

            //刷新的时候，只更新列表展示的那部分，其他的不更新
            int beginIndex = visibleTopPosition > 0 ? visibleTopPosition - 1 : 0;
            // Only rows around the visible window are scanned, starting one above the top, and the
            // end bound is inclusive. With 20 rows, top 5 and bottom 12, positions 4 to 12 are
            // checked. With 10 rows and bottom 12, the end is clamped to 9.
            int endIndex = getDataList().size() > visibleBottomPosition ? visibleBottomPosition : getDataList().size() - 1;

            List<MultiItemEntity> dataList = getDataList();

            // In the background, the status, time played and status code of each scanned row whose
            // match id equals the push's id are copied from the push. Rows without a match are
            // skipped. The changed positions are returned so the main thread redraws only those
            // rows.
            RxJavaUtils.subscribe(new BackgroundTask<List<MultiItemEntity>, List<Integer>>(dataList) {
                @Override
                public List<Integer> doInBackground(List<MultiItemEntity> scoreListItems) {
                    List<Integer> changePositionList = new ArrayList<>();
                    //紧缩循环
                    for (int itemPosition = beginIndex; itemPosition <= endIndex; itemPosition++) {
                        MultiItemEntity item = scoreListItems.get(itemPosition);
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean temp = ((MatchScheduleScoreBean) item);
                            if (temp.match == null) {
                                continue;
                            }
                            if (psStatus.getMatchId() == temp.match.matchId) {
                                try {
                                    temp.match.status = psStatus.getStatus();
                                    temp.match.timePlayed = psStatus.getTimePlayed();
                                    temp.match.statusCode = psStatus.getStatusCode();
                                    changePositionList.add(itemPosition);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    return changePositionList;
                }

                @Override
                public void onResult(List<Integer> changePositionList) {
                    if (getAdapter() != null) {
                        for (Integer position : changePositionList) {
                            // The ChangeTime payload is passed so the adapter can treat this as a
                            // time-only change rather than a full rebind.
                            getAdapter().notifyItemChanged(position, ScoreBasketballAdapter.ChangeTime);
                        }
                    }
                }
            });
        }
    };
    /**
     * Builds a filter that shows all matches for today, with empty text fields, id 0 and an empty
     * list.
     */
    private MatchFilterConfig buildDefault() {
        MatchFilterConfig matchFilterConfig = new MatchFilterConfig();
        boolean isAll = true;
        matchFilterConfig = new MatchFilterConfig(
                isAll,
                "",
                DateUtils2.getToday(),
                0,
                "",
                new ArrayList<>()
        );
        return matchFilterConfig;
    }

    /**
     * Created the first time a score push is shown and reused for later pushes.
     */
    ScoreOverlay scoreAnimationHelper = null;
    protected FilterHintController filterHandlerHelper = new FilterHintController();

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // Built once on first request, with the filter hint shown but the view itself hidden until
        // showFilterHeader toggles it.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showFilterHint();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Query parameters come from the stored filter via getFilterConfig. League parameters are
        // added only when the league filter is wanted.
        Map<String, Object> paramMap = MatchScheduleUtils.buildFragmentQueryParams(this, getFilterConfig());
        if (isNeedLeagueFilter) {
            ScoreTabRepository.instance.applyLeagueParams(paramMap);
        }
        return paramMap;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored filter is also handed to the shared schedule state, stamped with the current
        // time, before the first load.
        matchFilterConfig = loadFilterConfig();
        ScheduleFilterState.getInstance().setPendingFilter(
                matchFilterConfig,
                System.currentTimeMillis()
        );

        loadNetData(RefreshType.FILTER_LOADING);

        if (matchFilterConfig != null) {
            Log.d("matchFilterConfig", JSON.toJSONString(matchFilterConfig));
        } else {
            Log.d("matchFilterConfig", "null");
        }
        // Mode 1 is used for a missing or all-matches filter, mode 3 for filter id 21 and mode 2
        // for any other id.
        if (matchFilterConfig == null || matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else {
            if (matchFilterConfig.getId() == 21) {
                showFilterSwitch(3);
            }else {
                showFilterSwitch(2);
            }

        }
        // The status updater is tied to the adapter that exists at this point.
        matchStateUpdateHelper=new MatchStatusUpdater(getAdapter());
    }

    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Every observer below is registered with this fragment as its lifecycle owner.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, matchEventFilterLeagueConfigObserver);
        LiveEventBus.get("key_setting_event_basketball", SettingEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).observe(this, attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(this, notifyItemChangedObserver);
        LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus.class).observe(this, notifyItemChangedForTimeObserver);
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Ignored unless this tab is resumed and its list exists. canScrollVertically(-1)
                // is true when the list is not at its top; in that case it jumps back to position
                // 0 before the refresh layout starts an automatic refresh.
                if (isResume && getRecyclerView() != null) {
                    try {
                        //刷新 当前列表滚动顶部
                        boolean isTop = getRecyclerView().canScrollVertically(-1);

                        if (isTop) {
                            getRecyclerView().scrollToPosition(0);
                        }

                        getSmartRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Football settings are handled here as well: the index type only needs a redraw, while
        // the odds company needs a fresh load.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, settingEvent -> {

            switch (settingEvent.getKey()) {
                case "f_index_type":
                    getAdapter().notifyDataSetChanged();
                    break;
                case "f_odd_company_id":
                    refreshData(RefreshType.NO_LOADING);
                    break;
            }
        });
        //横屏比分通知

        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class)
                .observe(this, new Observer<PsScoreBasketball>() {
                    @Override
                    public void onChanged(PsScoreBasketball psScoreBasketball) {
                        // Each match id produces at most one card while it stays in the shared
                        // string cache, because the id is added before any further check.
                        if (ScoreOverlay.stringCache.containsKey(psScoreBasketball.getMatchId() + "")) {
                            return;
                        }
                        ScoreOverlay.stringCache.put(psScoreBasketball.getMatchId() + "", "");
                        // A match counts as followed when its id appears in the followed list for
                        // sport type 2, the type this class reports. canShow takes that flag when
                        // deciding whether the card may appear.
                        List<MatchItem> matchItems = MatchFollowManager.getInstance().getMatchList(2);
                        boolean flag = false;
                        for (MatchItem item:matchItems) {
                            if (item.getMatchId().equals(String.valueOf(psScoreBasketball.getMatchId()))) {
                                flag = true;
                            }
                        }

                        if (!ScoreOverlay.canShow(psScoreBasketball.getMatchId(), 2, flag, getActivity())){
                            return;
                        }

                        if (scoreAnimationHelper == null) {
                            scoreAnimationHelper = new ScoreOverlay(getActivity());
                        }
                        // A fresh card is inflated for each push, given its background and period
                        // text, and bound to the pushed score.
                        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_basketball_score_push, null);
                        view.findViewById(R.id.score_push_background).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.bg_basketball_score_push));
                        ((TextView)view.findViewById(R.id.score_push_chapter)).setText(psScoreBasketball.basketBallChapter + "");
                        scoreAnimationHelper.bindFootballCard(psScoreBasketball.pushScore, view);//初始化
                        // After 5000 ms the card is dismissed and its match id is removed from the
                        // overlay's host score collection.
                        AppUtils.postDelayed(
                                () -> {
                                    scoreAnimationHelper.dismissView(view);
                                    scoreAnimationHelper.hostScores.remove(Integer.valueOf(psScoreBasketball.pushScore.getMatchId()));
                                },
                                5000L
                        );
                        scoreAnimationHelper.addVisibleView(view);
                        // Tapping the card content opens that match's default tab for sport type
                        // 2.
                        view.findViewById(R.id.score_push_content).setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                MatchRouter.openMatchTabDefault(getContext(), psScoreBasketball.matchId, 2);
                            }
                        });



                    }
                });
    }

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig config, boolean isEventFilter) {
        super.onSelectedEventFilterIds(config, isEventFilter);
        // Events for other sports are dropped after the parent has handled them.
        if (getSportType() != config.getSportType()) return;

        String currentTabStatus = MatchScheduleUtils.statusNameFromCode(getMatchListType());
        String targetTabStatus = MatchScheduleUtils.statusNameFromString(config.getMacthFilterConfig().getStatus());

        // When the event targets another tab status, or this is the followed page, the filter is
        // not adopted. In that case only the in-progress tab reloads.
        if (!currentTabStatus.equals(targetTabStatus) || isAttentionPage()) {
            if ("going".equals(currentTabStatus)) {
                loadNetData(RefreshType.FILTER_LOADING);
            }
            return;
        }
        //赋值并更新
        this.matchFilterConfig = config.getMacthFilterConfig();
        // Only statuses 0 and 2 pass the new filter to the shared schedule state.
        if(getStatus()==0 || 2==getStatus()) {
            ScheduleFilterState.getInstance().setPendingFilter(
                    matchFilterConfig,
                    System.currentTimeMillis()
            );
        }

        loadNetData(RefreshType.FILTER_LOADING);
        // Here id 10 maps to mode 2, and any id other than 10 or 21 falls back to mode 1.
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else {
            if (matchFilterConfig.getId() == 21) {
                showFilterSwitch(3);
            } else if (matchFilterConfig.getId() == 10) {
                showFilterSwitch(2);
            } else {
                showFilterSwitch(1);
            }
        }

    }


    @Override
    protected void onSwitchFilterType(int filterEnum) {
        if (matchFilterConfig == null) {
            return;
        }
        // All clears the id and name, hot uses id 10, and search uses id 21 with the current
        // search keyword as its name. Other codes keep the existing id and name. In every case the
        // tab and league id lists are cleared and saveType is set to 1 before the filter is saved
        // for this sport and status.
        if (filterEnum == MatchEnum.ALL_BASKETBALL.code) {
            matchFilterConfig.isAll = true;
            matchFilterConfig.id = 0;
            matchFilterConfig.name = "";
        }else if (filterEnum == MatchEnum.HOT_BASKETBALL.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 10;
            matchFilterConfig.name = "";
        }else  if( filterEnum == MatchEnum.SEARCH.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 21;
            matchFilterConfig.name = AppConstants.searchKeyword + "";
        }
        matchFilterConfig.tabIdList = null;
        matchFilterConfig.leagueIdList = null;
        matchFilterConfig.saveType = 1;
        MatchFilterUtils.saveFilterConfig(getSportType(), getStatus(), matchFilterConfig);
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else {
            if (matchFilterConfig.getId() == 21) {
                showFilterSwitch(3);
            } else {
                showFilterSwitch(2);
            }

        }
        showPageLoading();
        loadNetData(RefreshType.FILTER_LOADING);

        // The chosen name is also recorded under the key "2" in a JSON map kept in MMKV. When
        // parsing yields null, a new map is started.
        String jsonStr = MmkvStore.getString("KEY_SCORE_FILTER");
        Map filterMap = (Map) JSON.parse(jsonStr);
        if (filterMap == null) {
            filterMap = new HashMap();
        }
        filterMap.put(String.valueOf(2), matchFilterConfig.name);
        MmkvStore.putString("KEY_SCORE_FILTER", JSON.toJSONString(filterMap));
    }

    public void showFilterHeader(boolean show) {
        // The helper is rebound to the current filter and header on every call before the header
        // is shown or hidden.
        filterHandlerHelper.bind(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.toggleHeader(show);
    }

    private MatchFilterConfig loadFilterConfig() {
        return MatchFilterUtils.getFilterConfig(getSportType(), getStatus());
    }


    /**
     * Only status 0 shows the filter button, while statuses 0 and 2 both count as having filter
     * data.
     */
    protected boolean hasFilterBtn() {
        return getStatus() == 0;
    }

    protected boolean hasFilterData() {
        return getStatus() == 0 || getStatus() == 2;
    }


    /**
     * The list type is the tab index given at creation.
     */
    protected  int getMatchListType() {
        return index;
    }

    @Override
    public int getSortType() {
        // Sort type is 1 when the shared preference holder is enabled, otherwise 2.
        return PrefsHolder.holder.isEnabled() ? 1 : 2;
    }

    @Override
    public int getSportType() {
        return 2;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        // The adapter is built with the tab index and the fragment's data list.
        return new ScoreBasketballAdapter(index, getDataList());
    }

    @Override
    protected void processClick(View v) {

    }

    public MatchFilterConfig getFilterConfig() {
        // Each call reloads the stored filter for this sport and status and replaces the field
        // with it.
        matchFilterConfig = loadFilterConfig();
        return matchFilterConfig;
    }

    @Override
    public int getStatus() {
        return 0;
    }
}
