/*
 * Holds the shared behaviour of the football score lists: query building, the filter switch, and
 * event-bus updates. The active MatchFilterConfig comes from the global ScheduleFilterState when
 * one is saved, and otherwise from per-sport/per-status storage. Filter changes update that
 * config, persist it, reload with FILTER_LOADING, and redraw the switch: id 6 selects switch 3, id
 * 9 selects switch 2, and everything else selects switch 1. Lifecycle-bound observers handle
 * league-filter and setting events. Forever observers handle followed-match ids, live score
 * changes and refresh requests, and they must be removed in onDestroy.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.NotifyItemChangedEvent;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.data.MatchEventFilterLeagueConfig;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;
import com.talvitia.sports.gsb.ui.score.ui.FilterHintController;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;
import app.config.ItemChangeCallback;
import app.config2.AppConfig;
import app.filter.MatchFilterUtils;
import app.numerals.ScoreTabRepository;
import app.schedule.ScheduleFilterState;

import match.data.IdGroup;
import match.data.SettingEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseFootballFragment extends BaseScoreListFragment {

    /**
     * Created lazily by getFilterHeaderView, and starts hidden.
     */
    private FilterHeaderView filterHeaderView;
    /**
     * Set by subclasses in onResume/onPause. Refresh requests are ignored while it is false.
     */
    protected boolean isResume = false;
    /**
     * The filter currently applied to queries and the switch. It is reassigned by getParamMap,
     * initView, getFilterConfig and filter events.
     */
    protected MatchFilterConfig matchFilterConfig;
    /**
     * Kept so that the exact instance registered with observeForever can be removed later.
     */
    private Observer<Boolean> dataRefreshObserver;

    @Override
    public FilterHeaderView getFilterHeaderView() {
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showFilterHint();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // A globally saved filter takes precedence over the stored per-status one, so a choice
        // made elsewhere applies here too.
        if (ScheduleFilterState.getInstance().getSavedFilter() != null) {
            matchFilterConfig = ScheduleFilterState.getInstance().getSavedFilter();
        } else {
            matchFilterConfig = getFilterConfig();
        }
        Map<String, Object> paramMap = MatchScheduleUtils.buildFragmentQueryParams(this, matchFilterConfig);
        // Tournament parameters are added on top of the filter parameters only when a league
        // filter was requested.
        if (isNeedLeagueFilter) {
            ScoreTabRepository.INSTANCE.applyTournamentParams(paramMap);
        }
        return paramMap;
    }

    @Override
    protected void initView() {
        super.initView();
        // With no stored config, or with an "all" config, switch 1 is shown. Otherwise id 6
        // selects switch 3, id 9 selects switch 2, and any other id selects switch 1.
        matchFilterConfig = loadFilterConfig();
        if (matchFilterConfig != null && !matchFilterConfig.isAll) {
            if (matchFilterConfig.getId().intValue() == 6) {
                showFilterSwitch(3);
            } else if (matchFilterConfig.getId().intValue() == 9) {
                showFilterSwitch(2);
            } else {
                showFilterSwitch(1);
            }
        } else {
            showFilterSwitch(1);
        }
    }

    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                .observe(this, matchEventFilterLeagueConfigObserver);

        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, settingObserver);

        // Earlier forever registrations are removed first. A repeated call then leaves one
        // registration per key instead of adding a second refresh observer.
        removeForeverObservers();
        LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).observeForever(attMatchsObserver);

        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyItemChangedObserver);

        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Requests arriving while paused, or before the list exists, do nothing.
                if (!isResume || getRecyclerView() == null) {
                    return;
                }
                try {
                    // canScrollVertically(-1) is true only when the list is not already at the
                    // top, so the jump happens only when needed before the pull-refresh starts.
                    if (getRecyclerView().canScrollVertically(-1)) {
                        getRecyclerView().scrollToPosition(0);
                    }
                    getSmartRefreshLayout().autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forever observers are not tied to the lifecycle. Without this removal they would keep
        // updating a destroyed fragment.
        removeForeverObservers();
        super.onDestroy();
    }

    private void removeForeverObservers() {
        LiveEventBus.get("KEY_MatchAttDatas", IdGroup.class).removeObserver(attMatchsObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemChangedObserver);
        // Nulling the field makes a second call skip this key.
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
            dataRefreshObserver = null;
        }
    }

    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig event, boolean fromScoreList) {
        super.onSelectedEventFilterIds(event, fromScoreList);
        // Events for other sports are ignored entirely.
        if (getSportType() != event.getSportType()) {
            return;
        }
        String type = MatchScheduleUtils.statusNameFromCode(getMatchListType());
        String filterStatusKey = MatchScheduleUtils.statusNameFromString(event.getMacthFilterConfig().getStatus());
        // The event applies only when its filter status names the same list type as this tab, and
        // this is not the followed-matches page.
        if (type.equals(filterStatusKey) && !isAttentionPage()) {
            matchFilterConfig = event.getMacthFilterConfig();
            // Only statuses 0 and 2 also store the filter globally. The per-status copy is written
            // for every status.
            if (getStatus() == 0 || 2 == getStatus()) {
                ScheduleFilterState.getInstance().setSavedFilter(matchFilterConfig, System.currentTimeMillis());
            }
            MatchFilterUtils.saveFilterConfig(getSportType(), getStatus(), matchFilterConfig);
            loadNetData(RefreshType.FILTER_LOADING);
            if (matchFilterConfig.isAll) {
                showFilterSwitch(1);
            } else if (matchFilterConfig.getId().intValue() == 6) {
                showFilterSwitch(3);
            } else if (matchFilterConfig.getId().intValue() == 9) {
                showFilterSwitch(2);
            } else {
                showFilterSwitch(1);
            }
        } else if ("going".equals(type)) {
            loadNetData(RefreshType.FILTER_LOADING);
        }
    }

    @Override
    protected void onSwitchFilterType(int type) {
        if (matchFilterConfig == null) {
            return;
        }
        // Each known type sets isAll, id and name together. An unknown code leaves those unchanged
        // but still clears the lists below.
        if (type == MatchEnum.ALL_FOOTBALL.code) {
            matchFilterConfig.isAll = true;
            matchFilterConfig.id = 0;
            matchFilterConfig.name = "\u8db3\u7403-\u5168\u90e8";
        } else if (type == MatchEnum.HOT_FOOTBALL.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 9;
            matchFilterConfig.name = "\u8db3\u7403-\u70ed\u95e8";
        } else if (type == MatchEnum.SEARCH.code) {
            matchFilterConfig.isAll = false;
            matchFilterConfig.id = 6;
            matchFilterConfig.name = "\u8db3\u7403-" + AppConstants.SEARCH_LABEL;
        }
        // Clearing tab and league lists keeps stale selections from narrowing the new preset.
        matchFilterConfig.tabIdList = null;
        matchFilterConfig.leagueIdList = null;
        matchFilterConfig.saveType = 1;
        ScheduleFilterState.getInstance().setSavedFilter(matchFilterConfig, System.currentTimeMillis());
        MatchFilterUtils.saveFilterConfig(getSportType(), getStatus(), matchFilterConfig);
        // Unlike initView, every non-all config other than id 6 selects switch 2 here.
        if (matchFilterConfig.isAll) {
            showFilterSwitch(1);
        } else if (matchFilterConfig.getId().intValue() == 6) {
            showFilterSwitch(3);
        } else {
            showFilterSwitch(2);
        }
        showPageLoading();
        loadNetData(RefreshType.FILTER_LOADING);
        // The stored JSON map is parsed, or started empty when nothing parses, and the filter name
        // is written under key "1" without dropping other keys.
        Map<String, Object> filterMap = (Map<String, Object>) JSON.parse(MmkvStore.getString("KEY_SCORE_FILTER"));
        if (filterMap == null) filterMap = new HashMap<>();
        filterMap.put(String.valueOf(1), matchFilterConfig.name);
        MmkvStore.putString("KEY_SCORE_FILTER", JSON.toJSONString(filterMap));
    }

    public void showFilterHeader(boolean show) {
        // Binding first lets the toggle act on the current config and header.
        filterHandlerHelper.bind(this, matchFilterConfig, getFilterHeaderView());
        filterHandlerHelper.toggleHeader(show);
    }

    Observer<IdGroup> attMatchsObserver = new Observer<IdGroup>() {
        @Override
        public void onChanged(IdGroup attMatchs) {
            if (attMatchs == null) {
                return;
            }
            // The followed-matches page is skipped here.
            if (attMatchs.group != getSportType() || isAttentionPage()) {
                return;
            }
            BaseQuickAdapter<MultiItemEntity, BaseViewHolder> adp = getAdapter();
            if (adp == null) {
                return;
            }
            // Each match row gets focus 1 when its matchId is in ids and 0 otherwise. For example,
            // ids {101} marks match 101 as followed and match 102 as not followed. Other item
            // types are left unchanged.
            for (MultiItemEntity datum : adp.getData()) {
                if (datum instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean footballScoreBean = (MatchScheduleScoreBean) datum;
                    footballScoreBean.getMatch().focus =
                            attMatchs.ids.contains(footballScoreBean.getMatch().matchId) ? 1 : 0;
                }
            }
            adp.notifyDataSetChanged();
        }
    };

    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(final NotifyItemChangedEvent notifyEvent) {
            if (notifyEvent == null) return;
            if (notifyEvent.getSportType() != getSportType()) return;
            // Updates apply only when this sport is also the settings sport in
            // ScheduleFilterState, and there is data to patch.
            if (getSportType() == ScheduleFilterState.getInstance().getSettingsType()
                    && getDataList() != null) {
                handlerNotifyItemData(getDataList(), notifyEvent,
                        new ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                            @Override
                            public void onChanged(MatchScheduleScoreBean o, NotifyItemChangedEvent o2, int o3) {
                                // Only the host and guest scores are copied onto the matched row.
                                // A null event bean leaves the row unchanged.
                                MatchScheduleListItemBean matchListItemBean = notifyEvent.getMatchListItemBean();
                                if (matchListItemBean != null) {
                                    MatchScheduleListItemBean matchScheduleListItemBean = o.match;
                                    matchScheduleListItemBean.hostTeamScore = matchListItemBean.hostTeamScore;
                                    matchScheduleListItemBean.guestTeamScore = matchListItemBean.guestTeamScore;
                                }
                            }
                        });
            }
        }
    };

    private Observer<SettingEvent> settingObserver = new Observer<SettingEvent>() {
        @Override
        public void onChanged(SettingEvent settingEvent) {
            if (settingEvent != null && settingEvent.getSportType() == getSportType()) {
                String key = settingEvent.getKey();
                // Display-only settings just redraw the rows. Odds-company and sort changes
                // refetch without a loading page, and keys not listed here are ignored.
                switch (key) {
                    case "f_matchRedYellowShow":
                    case "f_language":
                    case "f_matchRankShow":
                        try { getAdapter().notifyDataSetChanged();
                        } catch (Exception e) { e.printStackTrace(); }
                        break;
                    case "f_index_type":
                        // Index-type changes matter only for list types 0 and 2.
                        if (getMatchListType() == 0 || 2 == getMatchListType()) {
                            try { getAdapter().notifyDataSetChanged();
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                        break;
                    case "f_odd_company_id":
                        if (getMatchListType() == 0 || 2 == getMatchListType()) {
                            refreshData(RefreshType.NO_LOADING);
                        }
                        break;
                    case "f_matchSort":
                        refreshData(RefreshType.NO_LOADING);
                        break;
                }
            }
        }
    };

    protected FilterHintController filterHandlerHelper = new FilterHintController();

    @Override
    protected void processClick(View view) {
    }

    /**
     * The list type is the tab index passed to newInstance.
     */
    protected int getMatchListType() {
        return index;
    }

    private MatchFilterConfig loadFilterConfig() {
        return MatchFilterUtils.getFilterConfig(getSportType(), getStatus());
    }

    /**
     * Only the status-0 list offers the filter button.
     */
    protected boolean hasFilterBtn() {
        return (getStatus() == 0);
    }

    protected boolean hasFilterData() {
        return (getStatus() == 0 || getStatus() == 2);
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        // The adapter shares getDataList, so updates to that list are the adapter's data.
        return new ScoreFootballAdapter(index, getDataList(), getContext(), leagueId);
    }

    public void setFilterConfig(MatchFilterConfig matchFilterConfig) {
        this.matchFilterConfig = matchFilterConfig;
    }

    /**
     * Reloads from storage and overwrites the current config as a side effect.
     */
    public MatchFilterConfig getFilterConfig() {
        matchFilterConfig = loadFilterConfig();
        return matchFilterConfig;
    }

    @Override
    public int getSportType() {
        return 1;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getSortType() {
        // Time sort gives sort type 1, and anything else gives 2.
        return AppConfig.INSTANCE.isTimeSortEnabled() ? 1 : 2;
    }
}
