/*
 * Lists leagues of the "ES_League_Type_Lol" type for one match, reusing KogDetailVM and
 * KogLeagueRcvAdapter. initVM obtains the view model, initView builds the list, and bindVM
 * observes getLeagueResult. initData shows the loading page and calls onRefreshData, which
 * requests leagues for getMatchInfo(). Successful results replace the rows or show the empty
 * placeholder, and failures show the error page with a retry that repeats initData.
 */
package com.talvitia.sports.gsb3.ui.fragment.lol;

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

@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueESportsFragment extends BaseMatchESportsFragment {


    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static LolLeagueESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        LolLeagueESportsFragment fragment = new LolLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Same layout kq as the Kog fragments; recyclerView is inherited and only set up after
        // super.initView().
        return R.layout.kq;
    }

    @Override
    protected void initVM() {
        // onRefreshData dereferences kogDetailVM, so this has to run before any load.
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
        // Retrying reruns initData, showing the loading page before requesting again.
        getPlaceholderView().setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void bindVM() {
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> elements) {
                hidePageLoading();
                stopRefresh();
                // A null list, or an adapter not yet created, shows the empty placeholder rather
                // than an error.
                if (elements == null || rcvAdapter == null) {
                    showPageEmpty();
                } else {
                    // Existing rows are cleared first so a refresh replaces rather than appends,
                    // and an empty result still ends on the empty placeholder.
                    rcvAdapter.getData().clear();
                    rcvAdapter.addData(elements);
                    if (rcvAdapter.getData().isEmpty())
                        showPageEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errMsg) {
                stopRefresh();
                // errMsg may be null; NetworkErrorUtils.valueOrNetworkError supplies the text
                // shown.
                showPageError(NetworkErrorUtils.valueOrNetworkError(errMsg));
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Only this type string sets this fragment apart from KogLeagueESportsFragment.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Lol");
    }

}
