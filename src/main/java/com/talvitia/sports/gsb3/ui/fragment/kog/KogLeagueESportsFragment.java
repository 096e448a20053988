/*
 * Lists leagues of the "ES_League_Type_Kog" type for one match. newInstance puts the MatchInfo in
 * the arguments, initVM obtains KogDetailVM, initView builds a plain list with no click handling,
 * and bindVM observes getLeagueResult. initData and onRefreshData request leagues for
 * getMatchInfo(). A result replaces the list or shows the empty placeholder, and a failure shows
 * the error page, whose retry reruns initData.
 */
package com.talvitia.sports.gsb3.ui.fragment.kog;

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

@Route(path = "/E_MATCH/KOG_LEAGUE_FRAGMENT")
public class KogLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static KogLeagueESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        KogLeagueESportsFragment fragment = new KogLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout kq as KogDataESportsFragment; recyclerView is inherited and is used
        // only after super.initView().
        return R.layout.kq;
    }

    @Override
    protected void initVM() {
        kogDetailVM = getViewModel(KogDetailVM.class);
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
    protected void setListener() {
        // Retry goes through initData, so the loading page shows again before the new request.
        getPlaceholderView().setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void bindVM() {
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> elements) {
                hidePageLoading();
                stopRefresh();
                // Results that arrive before initRecyclerView has created the adapter end on the
                // empty placeholder, as a null list does.
                if (elements == null || rcvAdapter == null) {
                    showPageEmpty();
                } else {
                    // Clearing before addData replaces the rows instead of stacking duplicates on
                    // each refresh.
                    rcvAdapter.getData().clear();
                    rcvAdapter.addData(elements);
                    if (rcvAdapter.getData().isEmpty())
                        showPageEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errMsg) {
                stopRefresh();
                // errMsg may be null; the helper chooses the error text shown.
                showPageError(NetworkErrorUtils.valueOrNetworkError(errMsg));
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // This type string is the only difference from LolLeagueESportsFragment.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Kog");
    }

}
