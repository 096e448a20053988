/*
 * Shows the battle details for one game of a match in a list. newInstance stores the match and a
 * page index in the arguments, and getIntentData turns that index into a battle id from the
 * match's battle ids. initData and the retry listener both show the loading state and call
 * onRefreshData, which asks the view model for that battle. The observer set up in bindVM swaps
 * the adapter contents on success, or shows the error page on failure.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.lol.DotaBattle;
import com.talvitia.sports.gsb3.ui.adapter.dota.DotaBattleRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.dota.DotaDetailVM;

import java.util.List;

public class DotaBattleSubESportsFragment extends BaseMatchESportsFragment {

    private DotaDetailVM dotaDetailVM;
    private DotaBattleRcvAdapter rcvAdapter;
    /**
     * Stays empty when the match has no battle ids or the index is past the end, and that empty id
     * is still sent by onRefreshData.
     */
    private String battleId = "";

    private void initRecyclerView() {
        rcvAdapter = new DotaBattleRcvAdapter(getBaseActivity(), getMatchInfo());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static DotaBattleSubESportsFragment newInstance(MatchInfo matchInfo, int battlePage) {
        DotaBattleSubESportsFragment fragment = new DotaBattleSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        bundle.putInt("pageIndex", battlePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        // Without arguments, battleId keeps its empty default.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // getInt gives 0 when the key is absent, so the first battle is used.
        int pageIndex = bundle.getInt("pageIndex");
        List<String> battleIds = getMatchInfo().getBattleIds();
        // For example, with ids [a, b, c] and pageIndex 3, the bounds check fails and battleId
        // stays empty; pageIndex 1 selects b.
        if (battleIds != null && !battleIds.isEmpty() && pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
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
        dotaDetailVM.getBattleInfoResult.observe(this, new LiveDataObserver<List<DotaBattle>>() {
            @Override
            public void onSuccess(List<DotaBattle> dotaBattles) {
                hidePageLoading();
                stopRefresh();
                // The adapter is created in initView, so a result that arrives before then lands
                // on the empty page instead of throwing.
                if (dotaBattles == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // Clearing before adding replaces the rows, so repeated refreshes do not pile up
                // duplicates.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(dotaBattles);
                // A non-null but empty list gets here and shows the empty page after the old rows
                // are cleared.
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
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
    public void initVM() {
        dotaDetailVM = getViewModel(DotaDetailVM.class);
    }

    //--------------------------前端控件变化--------------------------------------------
    @Override
    protected void onRefreshData() {
        // Reads the battleId chosen in getIntentData, so that step must have run before the first
        // refresh.
        dotaDetailVM.getBattleInfo(battleId, getMatchInfo().getMatchId(), getMatchInfo().getHostId());
    }

    //--------------------------事件处理--------------------------------------------
    @Override
    protected void setListener() {
        // Retry goes through initData, so the loading state is shown again before the refetch.
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
