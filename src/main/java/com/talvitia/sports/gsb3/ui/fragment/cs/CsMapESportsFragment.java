/*
 * Shows the map results of one CS match. The MatchInfo comes from the fragment arguments, and a
 * refresh asks CsMatchDetailVM for map data by its match id. The csMapListResult observer replaces
 * the adapter rows and sets the loading, empty or error state. It reuses the same layout as the CS
 * log list. The error page's retry runs initData again, which shows loading and requests again.
 */
package com.talvitia.sports.gsb3.ui.fragment.cs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.cs.CsMap;
import com.talvitia.sports.gsb3.ui.adapter.cs.CsMapRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.cs.CsMatchDetailVM;

import java.util.List;

@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseMatchESportsFragment {
    private CsMapRcvAdapter rcvAdapter;
    private MatchInfo matchInfo;

    private CsMatchDetailVM csMatchDetailVM;

    /**
     * The "MATCH_INFO" key must match the one read in getIntentData.
     */
    public static CsMapESportsFragment newInstance(MatchInfo matchInfo) {
        CsMapESportsFragment fragment = new CsMapESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        // With no arguments matchInfo stays null, so no request is ever made. A bundle missing the
        // parcelable gets an empty MatchInfo.
        if (bundle == null) return;
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) matchInfo = new MatchInfo();
    }

    @Override
    protected void initData() {
        // Loading is shown first, and retry goes through this same path.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void onRefreshData() {
        if (matchInfo == null) return;
        // Needs csMatchDetailVM from initVM. The map data is looked up by the match id alone.
        csMatchDetailVM.getCsGoMapData(matchInfo.getMatchId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kq;
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void observeEvent() {
        csMatchDetailVM.csMapListResult.observe(this, new LiveDataObserver<List<CsMap>>() {
            @Override
            public void onSuccess(List<CsMap> result) {
                hidePageLoading();
                stopRefresh();
                // The rows are replaced, and the empty page appears if the result adds no rows. A
                // null result or a missing adapter also gives the empty page.
                if (result != null && rcvAdapter != null) {
                    rcvAdapter.getData().clear();
                    rcvAdapter.addData(result);
                    if (rcvAdapter.getData().isEmpty()) showPageEmpty();
                } else {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String error) {
                // Failure ends the refresh and shows the error page, whose retry listener reloads
                // through initData.
                stopRefresh();
                showPageError(NetworkErrorUtils.valueOrNetworkError(error));
            }
        });
    }

    @Override
    protected void setListener() {
        // The placeholderView and recyclerView used here come from the base fragment.
        placeholderView.setPageErrorRetryListener(view -> {
            initData();
        });
    }

    private void initRecyclerView() {
        rcvAdapter = new CsMapRcvAdapter(getContext());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }
}
