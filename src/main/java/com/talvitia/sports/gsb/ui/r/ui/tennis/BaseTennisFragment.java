/*
 * Shared base for the tennis score list pages, with sport type 5. It keeps a filter config saved
 * per sport type and status, and rebuilds the request parameters from it on each request. In
 * observeEvent it subscribes to several LiveEventBus channels: league filter, settings,
 * followed-match ids, single-item updates, global refresh and pushed scores. Their observers patch
 * adapter rows in place, reload data, or pop a floating score card. Subclasses supply the status,
 * the attention-page flag and the loading paths, and they toggle isResume.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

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
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.manager.MatchFollowManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.filter.MatchFilterUtils;

import app.route.MatchRouter;

import app.config2.StateHolder;

import app.push.ScoreOverlay;

import match.data.IdGroup;
import match.data.SettingEvent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网球基类
 */
public abstract class BaseTennisFragment extends BaseScoreListFragment {

    /**
     * Set by subclasses in onResume and onPause; the KEY_DataRefresh observer scrolls and
     * auto-refreshes only while it is true.
     */
    protected boolean isResume = false;
    /**
     * initView falls back to a default filter. getParamMap reassigns this from loadFilterConfig,
     * which can return null when nothing is saved and hasFilterData() is false.
     */
    protected MatchFilterConfig matchFilterConfig;
    /**
     * Built from the adapter in initView; the item-changed observer calls it to push a row's new
     * status.
     */
    private MatchStatusUpdater matchStateUpdateHelper;
    /**
     * Reacts only to settings for this fragment's sport type. The language key redraws every row
     * without reloading, and the sort key reloads without the loading indicator. Any other key is
     * ignored.
     */
    private Observer<SettingEvent> settingObserver = event -> {
        if (event != null) {
            if (event.getSportType() == getSportType()) {
                switch (event.getKey()) {
                    case "t_language_tenis"://语言切换
                        getAdapter().notifyDataSetChanged();
                        break;
                    case "t_matchSort_tenis"://排序切换
                        refreshData(RefreshType.NO_LOADING);
                        break;
                }
            }
        }
    };
    /**
     * Syncs follow flags from the posted set of followed ids. Each score row gets focus 1 if its
     * match id is in the set and 0 otherwise, then the whole list redraws. Skipped for other sport
     * types and on pages where isAttentionPage() is true.
     */
    private Observer<IdGroup> attMatchsObserver = idGroup -> {
        if (idGroup != null) {
            if (idGroup.group == getSportType() && !isAttentionPage()) {
                for (MultiItemEntity data : getAdapter().getData()) {
                    if (data instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) data;
                        matchScheduleScoreBean.getMatch().focus = idGroup.ids.contains(matchScheduleScoreBean.getMatch().matchId) ? 1 : 0;
                    }
                }
                getAdapter().notifyDataSetChanged();
            }
        }
    };
    /**
     * Scans all rows and swaps in the event's bean for every row whose match id matches, then
     * redraws that row by position. When the event flags a status change, the updater also gets
     * the row index and the new status. An exception is printed and the scan moves on to the next
     * row.
     */
    Observer<NotifyItemChangedEvent> notifyItemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent notifyItemChangedEvent) {
            if (notifyItemChangedEvent != null && notifyItemChangedEvent.getSportType() == getSportType() && getDataList() != null) {
                for (int i = 0; i < getDataList().size(); i++) {
                    MultiItemEntity scoreListItem = getDataList().get(i);
                    if (scoreListItem instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) scoreListItem;
                        if (matchScheduleScoreBean != null && matchScheduleScoreBean.match != null && notifyItemChangedEvent.getMatchId() == matchScheduleScoreBean.match.matchId) {
                            try {
                                MatchScheduleListItemBean matchScheduleListItemBean = notifyItemChangedEvent.getMatchListItemBean();
                                matchScheduleScoreBean.match = matchScheduleListItemBean;
                                getAdapter().notifyItemChanged(i);
                                if (notifyItemChangedEvent.isStatus()) {
                                    matchStateUpdateHelper.updateMatchStatus(i, matchScheduleListItemBean.getStatus());
                                }
                                matchScheduleScoreBean.match.getStatus();
                                matchScheduleListItemBean.getStatus();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Created on the first pushed score card and reused for every later one.
     */
    ScoreOverlay scoreAnimationHelper = null;

    /**
     * No saved config gives a fresh default if hasFilterData() is true, else null. A saved config
     * dated differently from getCurrentDate() gives a fresh default if hasFilterData() is true,
     * else the saved one unchanged. Otherwise the saved config is used. Example: with status 0, a
     * config saved on an earlier day is replaced by buildDefault().
     */
    private MatchFilterConfig loadFilterConfig() {
        MatchFilterConfig config = MatchFilterUtils.getFilterConfig(getSportType(), getStatus());
        if (config == null && hasFilterData()) {
            return buildDefault();
        }
        if (config != null && !config.getDate().equals(getCurrentDate())) {
            return hasFilterData() ? buildDefault() : config;
        }
        return config;
    }

    @Override
    protected Map<String, Object> getParamMap() {
        // Reloaded on every request so that a date change, or a filter saved since the last
        // request, applies before the params are built.
        matchFilterConfig = loadFilterConfig();
        return MatchScheduleUtils.buildFragmentQueryParams(this, matchFilterConfig);
    }


    @Override
    protected void initView() {
        super.initView();
        matchFilterConfig = loadFilterConfig();
        // loadFilterConfig can return null here, for example for a status other than 0 with
        // nothing saved. A default is forced so that setName and later reads have an object.
        if (matchFilterConfig == null) {
            matchFilterConfig = buildDefault();
        }
        matchFilterConfig.setName("网球-全部");
        // Built after super.initView() because it takes getAdapter().
        matchStateUpdateHelper = new MatchStatusUpdater(getAdapter());
    }

    @Override
    protected void processClick(View view) {
    }

    /**
     * Overrides must call super so these subscriptions are registered. Each observer is bound to
     * this fragment's lifecycle through observe(this, ...).
     */
    @CallSuper
    @Override
    protected void observeEvent() {
        super.observeEvent();
        LiveEventBus
                .get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                .observe(this,matchEventFilterLeagueConfigObserver);

        LiveEventBus
                .get("key_setting_event_" + "tennisball", SettingEvent.class)
                .observe(this, settingObserver);

        LiveEventBus
                .get("KEY_MatchAttDatas", IdGroup.class)
                .observe(this, attMatchsObserver);

        LiveEventBus
                .get("key_notifyItemChanged", NotifyItemChangedEvent.class)
                .observe(this, notifyItemChangedObserver);
        // On a global refresh signal, only a resumed fragment acts. If the list can still scroll
        // up (canScrollVertically(-1)), it jumps to the top, then it triggers the pull-to-refresh.
        // Failures are printed.
        LiveEventBus
                .get("KEY_DataRefresh", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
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
        // A pushed score is handled at most once per match id. The id goes into
        // ScoreOverlay.stringCache before any other check, so a push rejected by canShow is not
        // retried on later pushes for that match.
        LiveEventBus
                .get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class)
                .observe(this, new Observer<PsScoreTennis>() {
                    @Override
                    public void onChanged(PsScoreTennis matchScoreTennis) {
                        if(ScoreOverlay.stringCache.containsKey(""+matchScoreTennis.getMatchId())){
                            return;
                        }
                        ScoreOverlay.stringCache.put(""+matchScoreTennis.getMatchId(),"");
                        // Follow state comes from the followed list for sport type 5, matching ids
                        // against String.valueOf of the pushed numeric id.
                        List<MatchItem> matchItems = MatchFollowManager.getInstance().getMatchList(5);
                        boolean hasFollow=false;
                        for (MatchItem item:matchItems){
                            if(item.getMatchId().equals(String.valueOf(matchScoreTennis.getMatchId()))){
                                hasFollow=true;
                            }
                        }
                        if(!ScoreOverlay.canShow(matchScoreTennis.getMatchId(), 5,hasFollow,getActivity())){
                            return;
                        }
                        playAnimationBySingleNode(matchScoreTennis,5);
                    }
                });
    }
    /**
     * Inflates a card and fills its title from chapterDes. The overlay binds the pushed score into
     * the card, and the card is added as visible. A tap on the card opens the match page for the
     * given sport type, debounced against repeated taps.
     */
    private void playAnimationBySingleNode(PsScoreTennis tennis, int sportType){
        if(scoreAnimationHelper==null){
            scoreAnimationHelper = new ScoreOverlay(getActivity());
        }

        View matchCardView = getActivity().getLayoutInflater().inflate(R.layout.zs9, null);

        matchCardView.findViewById(R.id.sh2).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.zw8));

        TextView fsaTitle = matchCardView.findViewById(R.id.shj);

        fsaTitle.setText(tennis.chapterDes+"");

        scoreAnimationHelper.bindBasketballCard(tennis.pushScore, matchCardView);

        // After 5000 ms the card is dismissed and its match id is dropped from hostScores.
        AppUtils.postDelayed(() ->{
            scoreAnimationHelper.dismissView(matchCardView);

            // Boxing with Integer.valueOf selects remove(Object), so the id is removed by value
            // and never taken as a list position.
            scoreAnimationHelper.hostScores.remove(Integer.valueOf(tennis.pushScore.getMatchId()));

        },5000);

        scoreAnimationHelper.addVisibleView(matchCardView);

        matchCardView.findViewById(R.id.sdv).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                MatchRouter.openMatchTabDefault(getContext(), tennis.matchId, sportType);
            }
        });

    }


    /**
     * Applies a league filter event only when it targets this sport type and this is not the
     * attention page. The event's filter becomes current and is saved under this sport type and
     * status, so later loadFilterConfig calls return it. Data then reloads with FILTER_LOADING.
     */
    @Override
    public void onSelectedEventFilterIds(MatchEventFilterLeagueConfig leagueConfig, boolean isFilter) {
        super.onSelectedEventFilterIds(leagueConfig, isFilter);
        if (getSportType() == leagueConfig.getSportType()) {
            MatchScheduleUtils.statusNameFromCode(getMatchListType());
            MatchScheduleUtils.statusNameFromString(leagueConfig.getMacthFilterConfig().getStatus());
            if (!this.isAttentionPage()) {
                matchFilterConfig = leagueConfig.getMacthFilterConfig();
                MatchFilterUtils.saveFilterConfig(getSportType(), getStatus(), matchFilterConfig);
                loadNetData(RefreshType.FILTER_LOADING);
            }
        }
    }

    /**
     * Returns a new object on each call, so callers such as initView can set its name without
     * touching any shared instance.
     */
    private MatchFilterConfig buildDefault() {
        return new MatchFilterConfig(
                true,
                "",
                DateUtils2.getCurrentDate(),
                0,
                "网球-全部",
                new ArrayList<String>()
        );
    }




    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> buildAdapter() {
        return new ScoreTennisballAdapter(index, getDataList());
    }

    protected int getMatchListType() {
        return index;
    }

    /**
     * 1 when the shared state holds the default sort, otherwise 2.
     */
    @Override
    public int getSortType() {
        return StateHolder.holder.isDefaultSort() ? 1 : 2;
    }


    /**
     * Every sport-type check in the observers and filter handling compares against this value.
     */
    @Override
    public int getSportType() {
        return 5;
    }
    /**
     * True only for status 0. A subclass with another status, such as 2, therefore keeps an
     * older-dated saved filter, and with nothing saved it gets null from loadFilterConfig.
     */
    protected boolean hasFilterData() {
        return getStatus() == 0;
    }
    /**
     * Subclasses override this; it is also the status under which filters are saved and loaded.
     */
    @Override
    public int getStatus() {
        return 0;
    }
}
