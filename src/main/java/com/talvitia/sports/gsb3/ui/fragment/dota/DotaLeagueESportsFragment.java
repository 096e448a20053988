/*
 * Lists Dota 2 league entries for a match, reusing the league view model and adapter from the kog
 * package. The request is keyed by the type string "ES_League_Type_Dota2". initData shows the
 * loading state and calls onRefreshData, and the observer set up in bindVM replaces the list or
 * shows the empty or error page. The error page's retry calls initData again.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.kog.KogLeague;
import com.talvitia.sports.gsb3.ui.adapter.kog.KogLeagueRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.kog.KogDetailVM;

import java.util.List;

@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    /**
     * Built in initView after the base view setup, which is where recyclerView is expected to be
     * ready.
     */
    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static DotaLeagueESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        DotaLeagueESportsFragment fragment = new DotaLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void bindVM() {
        // Observes with this fragment as the lifecycle owner, so results arrive only while it is
        // active.
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> kogLeagues) {
                hidePageLoading();
                stopRefresh();

                // A null list, or a result before the adapter exists, shows the empty page without
                // touching any rows.
                if (kogLeagues == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }

                // Clear-then-add replaces the previous rows, so a refresh shows only the latest
                // leagues.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(kogLeagues);
                // An empty but non-null list still clears the old rows before the empty page is
                // shown.
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                // Ends the pull-to-refresh indicator, then shows the error page, whose retry
                // listener is set in setListener.
                stopRefresh();
                showPageError(NetworkErrorUtils.valueOrNetworkError(errorMsg));
            }
        });
    }

    //--------------------------获取布局--------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_list;
    }

    @Override
    protected void initVM() {
        kogDetailVM = getViewModel(KogDetailVM.class);
    }

    //--------------------------前端控件变化--------------------------------------------
    @Override
    protected void onRefreshData() {
        // The same view model serves other games, so the type string is what selects Dota 2
        // leagues.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Dota2");
    }

    //--------------------------事件处理--------------------------------------------
    @Override
    protected void setListener() {
        // Retry reruns the full initial load, including the loading state.
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
