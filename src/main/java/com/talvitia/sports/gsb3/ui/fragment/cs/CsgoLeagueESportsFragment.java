/*
 * Loads league rows for the current match through KogDetailVM with the league type
 * "ES_League_Type_CsGo" and shows them in a vertical list through KogLeagueRcvAdapter. initData
 * shows the loading page and calls onRefreshData. bindVM then replaces the adapter data with the
 * result, or shows the empty page when there is nothing to show. Failures show an error page, and
 * retrying from it reruns initData. recyclerView, getMatchInfo and the page-state helpers come
 * from BaseMatchESportsFragment.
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
import com.talvitia.sports.gsb3.model.kog.KogLeague;
import com.talvitia.sports.gsb3.ui.adapter.kog.KogLeagueRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.kog.KogDetailVM;

import java.util.List;

@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static CsgoLeagueESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        CsgoLeagueESportsFragment fragment = new CsgoLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindVM() {
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> data) {
                hidePageLoading();
                stopRefresh();

                // A null list, or a result that arrives before initRecyclerView has built the
                // adapter, shows the empty page without touching the list.
                if (data == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }


                // Clearing before adding makes each refresh replace the rows instead of appending
                // to them; an empty result still ends on the empty page.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(data);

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

    @Override
    protected void initView() {
        // Base setup runs first, then the list is configured on the inherited recyclerView.
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        kogDetailVM = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(v -> {
            initData();
        });
    }

    @Override
    protected void onRefreshData() {
        // Passes the whole MatchInfo plus the type key; the result comes back through
        // getLeagueResult, which bindVM observes.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_CsGo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kq;
    }
}
