/*
 * Followed-matches tab for tennis. loadNetData asks followedVM for followed matches, and the
 * observer registered in observeEvent receives the result. On success it stops refresh and
 * loading, then handlerNetResult narrows the list to the league if one is set. An empty list shows
 * a follow prompt and posts a count; otherwise extended data is loaded from MatchExtendsCache and
 * merged in before handlerCollectionResultData. Timed refreshes run only while the stored main tab
 * selection is 1.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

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
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.match.vm.MatchBeanMerger;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.Point3;
import match.data.IndexHolder;

import app.data.cache.MatchExtendsCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网球 关注tab
 */
public class CollectionTennisFragment extends BaseTennisFragment {


    protected FrameLayout fsaLayout;
    private TextView fsaToAttention;
    private RelativeLayout rlListContentLayout;

    public static CollectionTennisFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        CollectionTennisFragment fragment = new CollectionTennisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the stored main tab selection to be 1. Then it refreshes if there was no earlier
     * refresh (lastTimeRefresh 0) or more than 59 s have passed. For example, 60000 ms since the
     * last refresh gives true and 59000 gives false.
     */
    @Override
    protected boolean checkNeedTimeRefresh() {
        int currentIndex = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        if (currentIndex != 1) {
            return false;
        }
        if (lastTimeRefresh == 0) {
            return true;
        }
        if ((System.currentTimeMillis() - lastTimeRefresh) > 59 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With a league id other than -1, the list is narrowed in place to that league, so the
     * caller's list object changes too.
     */
    protected void handlerNetResult(List<MatchScheduleListItemBean> data) {
        if (data != null) {
            if (getLeagueId() != -1) {
                List<MatchScheduleListItemBean> result = new ArrayList<>();
                for (MatchScheduleListItemBean matchScheduleListItemBean : data) {
                    if (matchScheduleListItemBean.getLeagueId() == getLeagueId()) {
                        result.add(matchScheduleListItemBean);
                    }
                }
                // Refilled in place rather than reassigned because the anonymous callback below
                // captures data, and Java requires a captured variable to be effectively final.
                data.clear();
                data.addAll(result);
            }
        }
        // Empty case: rows are cleared, the follow prompt is shown, and the count is posted with
        // sport type and league id. The count is 0 on both branches, since data is null or has
        // size 0.
        if (data == null || data.size() == 0) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
            showAttentionEmpty(true);
            int count = 0;
            if (data != null) {
                count = data.size();
            }
            LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).post(new Point3(count, getSportType(), getLeagueId()));
            return;
        }
        // ids[i] holds the match id of data[i].
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ids.add(i, data.get(i).matchId);
        }

        // On success, each bean with an entry in the result gets the extended fields merged in. On
        // error, or with an empty result, the beans pass on unchanged. Either way the list reaches
        // handlerCollectionResultData.
        MatchExtendsCache.loadExtends(ids, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {
                if (null != result && result.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        MatchExtendsEntity extendsBean = result.get(data.get(i).matchId);
                        if (null != extendsBean) {
                            MatchBeanMerger.applyExtends(extendsBean, data.get(i));
                        }
                    }
                }
                handlerCollectionResultData(data);
            }

            @Override
            public void onError(Exception exception) {
                handlerCollectionResultData(data);

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // fsaLayout and fsaToAttention are assigned only inside this branch; showFsaLayout,
        // hintFsaLayout and setAttentionListener expect that to have happened.
        this.rlListContentLayout = (RelativeLayout) findView(R.id.lrn);
        if (this.rlListContentLayout != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.ztq, this.rlListContentLayout);
            this.fsaLayout = (FrameLayout) findView(R.id.s8c);
            this.fsaToAttention = (TextView) findView(R.id.s85);
            // Tapping the prompt posts this sport type on KEY_MATCH_ATTENTION_EVENT.
            setAttentionListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LiveEventBus
                            .get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class)
                            .post(new IndexHolder(getSportType()));
                }
            });
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Both outcomes stop the pull-to-refresh, hide loading and mark initialisation done first.
        // Success hands the list to handlerNetResult; failure hides the follow prompt and shows
        // the error page.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(@Nullable List<MatchScheduleListItemBean> data) {
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                handlerNetResult(data);

            }

            @Override
            public void onFailed(int code, @Nullable String errMsg) {
                super.onFailed(code, errMsg);
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().finishRefresh();
                }
                hidePageLoading();
                setInitFinished();
                showAttentionEmpty(false);
                showPageError(errMsg);
            }
        });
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

    /**
     * Acts only when the placeholder is a HomePlaceholderView: true shows the follow prompt, and
     * false hides it along with the page loader.
     */
    @Override
    public void showAttentionEmpty(boolean isEmpty) {
        if (getPlaceholderView() instanceof HomePlaceholderView) {
            if (isEmpty) {
                showFsaLayout();
            } else {
                hintFsaLayout();
                hidePageLoading();
            }
        }

    }

    public static CollectionTennisFragment newInstance(int index, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        CollectionTennisFragment fragment = new CollectionTennisFragment();
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }


    public void hintFsaLayout() {
        this.fsaLayout.setVisibility(View.GONE);
    }


    /**
     * Returning true makes the base class skip follow-flag syncing and ignore league filter events
     * on this tab.
     */
    @Override
    protected boolean isAttentionPage() {
        return true;
    }

    /**
     * Requests followed matches instead of the schedule; the answer arrives through
     * attentionDataList.
     */
    @Override
    protected void loadNetData(RefreshType refreshType) {
        this.followedVM.getMatchAttention(getSportType(), getSortType(), getLeagueId(), refreshType);
    }

    public void setAttentionListener(View.OnClickListener onClickListener) {
        this.fsaToAttention.setOnClickListener(onClickListener);
    }

    public void showFsaLayout() {
        this.fsaLayout.setVisibility(View.VISIBLE);
    }
}
