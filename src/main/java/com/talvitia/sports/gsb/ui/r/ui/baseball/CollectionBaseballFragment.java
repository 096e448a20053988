/*
 * Shows the followed baseball matches. Loading does not use the base network path: loadNetData
 * asks followedVM, and results arrive through the attentionDataList observer. The observer ends
 * the refresh and loading state, then handlerNetResult filters the list by league id and merges
 * cached extension data. It then hands the list to handlerCollectionResultData. An empty result
 * clears the list, shows the follow prompt layout and posts the count. initView inflates that
 * prompt into the list container, and its button posts an event carrying the sport type.
 */
package com.talvitia.sports.gsb.ui.r.ui.baseball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.data.cache.MatchExtendsCache;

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

import match.data.IndexHolder;
import match.data.Point3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//类型：baseball 收藏
public class CollectionBaseballFragment extends BaseBaseballFragment {

    public static CollectionBaseballFragment newInstance(int index) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes index and league id into the arguments and also directly into the inherited fields.
     */
    public static CollectionBaseballFragment newInstance(int index, int leagueId) {
        CollectionBaseballFragment fragment = new CollectionBaseballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * These three views are set only when the container R.id.lrn exists. showFsaLayout,
     * hintFsaLayout and setAttentionListener use them without checks.
     */
    private RelativeLayout rlListContentLayout;
    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;

    @Override
    protected void initView() {
        super.initView();
        rlListContentLayout = findView(R.id.lrn);
        if (rlListContentLayout != null) {
            // Inflating with a parent attaches the prompt layout as a child, so the findView calls
            // below can locate its views.
            LayoutInflater.from(getContext()).inflate(R.layout.ztq, rlListContentLayout);
            fsaLayout = findView(R.id.s8c);
            fsaToAttention = findView(R.id.s85);
            setAttentionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class)
                            .post(new IndexHolder(getSportType()));
                }
            });
        }

    }

    @Override
    protected boolean isAttentionPage() {
        // True makes the base class skip saving filter choices and skip the focus updates driven
        // by followed ids.
        return true;
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleBeans) {
                // Both callbacks first stop the refresh, hide loading and mark initialisation
                // finished, so a failed load does not leave the spinner running.
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(matchScheduleBeans);
            }

            @Override
            public void onFailed(int i, @Nullable String msg) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                // On failure the prompt layout is hidden before the page error is shown.
                showAttentionEmpty(false);
                showPageError(msg);
            }

        });
    }

    @Override
    protected void loadNetData(RefreshType refreshType) {
        // Uses the sport, sort type and league id so the followed list matches the current sort
        // and league.
        followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    @Override
    protected boolean checkNeedTimeRefresh() {
        // Refreshes only while the stored main tab selection is 1. The first call, when
        // lastTimeRefresh is 0, returns true. After that it needs more than 59000 ms: 60 s since
        // the last refresh gives true, 30 s gives false.
        if (MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) != 1)
            return false;
        if (lastTimeRefresh == 0)
            return true;
        return System.currentTimeMillis() - lastTimeRefresh > 59000L;

    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    protected void handlerNetResult(List<MatchScheduleListItemBean> liveItems) {
        if (liveItems != null) {
            // A league id of -1 means no league filter. Otherwise the given list is filtered in
            // place, keeping only that league's matches.
            if (getLeagueId() != -1) {
                List<MatchScheduleListItemBean> temp = new ArrayList<>();
                for (int i = 0; i < liveItems.size(); i++) {
                    MatchScheduleListItemBean itemBean = liveItems.get(i);
                    if (itemBean.getLeagueId() == getLeagueId()) {
                        temp.add(itemBean);
                    }
                }
                liveItems.clear();
                liveItems.addAll(temp);
            }
        }

        if (liveItems != null && liveItems.size() != 0) {
            List<Integer> matchIds = new ArrayList<>();
            for (int i = 0; i < liveItems.size(); i++) {
                // The ids are collected in list order, and the merge below looks them up by match
                // id.
                matchIds.add(i, liveItems.get(i).matchId);
            }
            MatchExtendsCache.loadExtends(matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchExtendsEntity> allScoreBeanHM) {

                    // Only matches found in the map are merged. On an empty map or an error, the
                    // list is passed on unchanged, so data is still shown without extensions.
                    if (allScoreBeanHM != null && allScoreBeanHM.size() > 0) {
                        for (int i = 0; i < liveItems.size(); i++) {
                            MatchExtendsEntity autoMap = allScoreBeanHM.get(liveItems.get(i).matchId);
                            if (autoMap != null) {
                                MatchBeanMerger.applyExtends(autoMap, liveItems.get(i));
                            }
                        }
                    }
                    handlerCollectionResultData(liveItems);
                }

                @Override
                public void onError(Exception e) {
                    handlerCollectionResultData(liveItems);
                }
            });
        } else {
            // The empty path clears the adapter and shows the prompt. It posts the count, which is
            // 0 for null or empty, together with the sport and league id.
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class)
                    .post(new Point3((liveItems != null ? liveItems.size() : 0), getSportType(), getLeagueId()));
        }
    }

    @Override
    public void showAttentionEmpty(boolean isLogin) {
        // Nothing happens unless the placeholder is a HomePlaceholderView. true shows the prompt
        // layout, while false hides it and the page loading.
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isLogin) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }
    }

    public void showFsaLayout() {
        fsaLayout.setVisibility(View.VISIBLE);
    }

    public void hintFsaLayout() {
        fsaLayout.setVisibility(View.GONE);
    }

    public void setAttentionListener(View.OnClickListener listener) {
        fsaToAttention.setOnClickListener(listener);
    }

    @Override
    public int getSportType() {
        return 3;
    }

    @Override
    public FilterHeaderView getFilterHeaderView() {
        // The followed list has no filter header.
        return null;
    }
}
