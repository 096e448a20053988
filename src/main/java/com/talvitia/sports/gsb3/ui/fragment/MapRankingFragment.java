/*
 * Shows map ranking rows for one league in a RecyclerView with a single header row. The league id
 * comes from the fragment arguments, and initData asks RankingVM for the map list. bindVM passes
 * each non-empty result to procesResultData, which attaches the header on the first result and
 * replaces the adapter's data.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConstants;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.model.MapRankingBean;
import com.talvitia.sports.gsb3.ui.adapter.MapRandingRcvAdapter;
import com.talvitia.sports.gsb3.vm.RankingVM;

import java.util.List;

public class MapRankingFragment extends BaseESportsFragment {

    private PlaceholderView placeholderView;
    private View headView;
    private RecyclerView rcv_view;
    private MapRandingRcvAdapter adapter;
    private RankingVM rankingVM;


    private long leagueId;

    private void initRecycleVieW() {
        rcv_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setNewData once the view model
        // responds.
        adapter = new MapRandingRcvAdapter(null);
        rcv_view.setAdapter(adapter);
    }


    public static MapRankingFragment newInstance(long leagueId) {

        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        MapRankingFragment fragment = new MapRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void procesResultData(List<MapRankingBean> list) {

        // The header is inflated and added only on the first result, and headView stays set
        // afterwards, so later results reuse it instead of adding a second header.
        if (headView == null) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.bp, null);
            adapter.addHeaderView(headView);
        }
        adapter.setNewData(list);


        // The side labels are set after every result, each built from a prefix plus
        // AppConstants.SIDE_LABEL_SUFFIX.
        if (headView != null) {
            ((TextView) headView.findViewById(R.id.z3z)).setText("CT" + AppConstants.SIDE_LABEL_SUFFIX);
            ((TextView) headView.findViewById(R.id.z3w)).setText("T" + AppConstants.SIDE_LABEL_SUFFIX);
        }
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The key must match the one written in newInstance, and getArguments is assumed non-null.
        leagueId = getArguments().getLong("leagueId");
    }

    @Override
    protected void initData() {
        // This call relies on rankingVM from initVM and leagueId from getIntentData.
        rankingVM.getMapRankingList(leagueId);

    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.z58);
        rcv_view = findView(R.id.zd9);
        initRecycleVieW();
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void bindVM() {
        rankingVM.getMpaRankingDataListResult.observe(this, new LiveDataObserver<List<MapRankingBean>>() {
            @Override
            public void onSuccess(List<MapRankingBean> list) {
                // A null or empty result shows the empty page, and the adapter keeps whatever rows
                // it held before.
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                    return;
                }
                procesResultData(list);
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
                showPageEmpty("暂无数据");
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ha;
    }

    /**
     * public methods
     *
     */

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
