/*
 * Shows the user's followed football matches. Loading goes through followedVM.getMatchAttention
 * instead of the base network and preloader path. The lifecycle-bound attentionDataList observer
 * ends the refresh and passes the list to handlerNetResult. That method narrows the list to
 * leagueId when one is set. An empty result shows the empty layout and posts the count. Otherwise,
 * extra match data is loaded from MatchExtendsCache and merged in before
 * handlerCollectionResultData displays it.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data.cache.MatchExtendsCache;

import match.data.IndexHolder;
import match.data.Point3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFootballFragment extends BaseFootballFragment {

    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;
    private RelativeLayout rlListContentLayout;

    public static CollectionFootballFragment newInstance(int index) {
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    public static CollectionFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    public static CollectionFootballFragment newInstance(int index, int leagueId) {
        CollectionFootballFragment fragment = new CollectionFootballFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected boolean checkNeedTimeRefresh() {
        // Timed refresh happens only while the stored main-tab selection is 1. A missing key reads
        // as -1, which means no refresh.
        int t = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        if (t != 1) return false;
        // Zero means never refreshed, so the first check refreshes. After that, more than 59 000
        // ms must pass: 60 000 ms since the last refresh gives true, and 30 000 ms gives false.
        if (lastTimeRefresh == 0L) return true;
        long diff = System.currentTimeMillis() - lastTimeRefresh;
        return diff > 59000L;
    }

    @Override
    protected boolean isAttentionPage() {
        return true;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        return null;
    }

    /**
     * This overload reads the sport from query parameters. It falls back to 1 when the key is
     * absent or the cast fails.
     */
    protected int getSportType(Map<String, Object> paramMap) {
        int sportType = 1;
        try {
            if (paramMap.get("sportType") != null) {
                sportType = (Integer) paramMap.get("sportType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sportType;
    }

    @Override
    public void showAttentionEmpty(boolean show) {
        // The empty layout is toggled only when the placeholder is a HomePlaceholderView. Hiding
        // it also clears the page loading.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (show) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    protected void handlerNetResult(List<MatchScheduleListItemBean> list) {
        // The league filter rewrites the caller's list in place, so the empty check and the
        // extends callbacks below see only the filtered matches. For example, leagueId 36 with
        // leagues 36, 8 and 36 leaves two entries.
        if (list != null && getLeagueId() != -1) {
            List<MatchScheduleListItemBean> tempList = new ArrayList<>();
            for (MatchScheduleListItemBean matchScheduleListItemBean : list) {
                if (matchScheduleListItemBean.getLeagueId() == getLeagueId()) {
                    tempList.add(matchScheduleListItemBean);
                }
            }
            list.clear();
            list.addAll(tempList);
        }
        // Posting the count only on this path means the size is 0 whenever it is sent, both for a
        // null list and for an empty one.
        if (list == null || list.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);
            int size = list != null ? list.size() : 0;
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(size, getSportType(),
                    getLeagueId()));
            return;
        }
        // Ids are collected in list order to query the extends cache in one call.
        List<Integer> matchIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            matchIds.add(i, list.get(i).matchId);
        }
        MatchExtendsCache.loadExtends(matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer,
                MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> extendsResult) {
                // Only matches with an entry in the result are merged, and the rest keep their
                // existing data.
                if (extendsResult != null && extendsResult.size() > 0) {
                    for (int x = 0; x < list.size(); x++) {
                        MatchExtendsEntity entity = extendsResult.get(list.get(x).matchId);
                        if (entity != null) {
                            MatchBeanMerger.applyExtends(entity, list.get(x));
                        }
                    }
                }
                handlerCollectionResultData(list);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // A cache failure still displays the matches, just without the extra data.
                handlerCollectionResultData(list);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The empty layout is inflated into the list container, and its views are found there.
        // Without the container, they are not set up.
        rlListContentLayout = (RelativeLayout) findView(R.id.lrn);
        if (rlListContentLayout != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.ztq, rlListContentLayout);
            fsaLayout = (FrameLayout) findView(R.id.s8c);
            fsaToAttention = (TextView) findView(R.id.s85);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button asks for the follow-matches screen for this sport through the
                    // event bus.
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class).post(new IndexHolder(getSportType()));
                }
            });
        }
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        // Only filter reloads show the full-page loading.
        if (refreshType == RefreshType.FILTER_LOADING) {
            showPageLoading();
        }
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    public void setAttentionListener(View.OnClickListener listener) {
        fsaToAttention.setOnClickListener(listener);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Both outcomes end the pull-refresh, hide loading and mark the initial load finished. A
        // failure also hides the empty layout before showing the error text.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(matchScheduleListItemBeans);
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(msg);
            }
        });
    }

    @Override
    public void onPause() {
        // Updates the isResume flag that the base class's refresh observer reads.
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }
}
