/*
 * Lists match data rows for one match and opens a match screen when a row is tapped. newInstance
 * stores the MatchInfo in the arguments, initVM obtains KogDetailVM, initView builds the list, and
 * bindVM observes getDataResult. initData and onRefreshData ask the view model to load data for
 * getMatchInfo(). The observer either replaces the adapter rows or switches to the empty or error
 * placeholder, whose retry button reruns initData.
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
import com.talvitia.sports.gsb3.model.kog.KogData;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.gsb3.ui.adapter.kog.KogDataRcvAdapter;
import com.talvitia.sports.gsb3.ui.fragment.BaseMatchESportsFragment;
import com.talvitia.sports.gsb3.vm.kog.KogDetailVM;
import com.talvitia.sports.utils.TapGuard;

import java.util.List;

import app.api2.AppState;

@Route(path = "/E_MATCH/KOG_DATA_FRAGMENT")
public class KogDataESportsFragment
        extends BaseMatchESportsFragment {


    /**
     * Created in initRecyclerView; until then the result observer treats the missing adapter as an
     * empty page.
     */
    private KogDataRcvAdapter rcvAdapter;

    private KogDetailVM kogDetailVM;

    private void initRecyclerView() {
        rcvAdapter = new KogDataRcvAdapter(getContext());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A tap is dropped when TapGuard reports a double tap, when position is out of range, when
        // the item is null, or when its item type equals AppState.defaultState. Any other row
        // opens MatLActivity with its match id. For example, with 3 rows, position -1 or a stale
        // position 3 left over after a refresh shrank the list is ignored.
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TapGuard.isDoubleTap())
                return;

            if (position >= 0 && position < rcvAdapter.getData().size()) {
                KogData data = rcvAdapter.getItem(position);
                if (data == null || data.getItemType() == AppState.defaultState)
                    return;

                MatLActivity.start(getBaseActivity(), data.getMatchId());
            }
        });
    }

    public static KogDataESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        // Fragment arguments are restored when the system recreates the fragment, so the MatchInfo
        // is kept across recreation.
        bundle.putParcelable("MATCH_INFO", matchInfo);
        KogDataESportsFragment fragment = new KogDataESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kq;
    }

    @Override
    protected void initVM() {
        // onRefreshData and bindVM both dereference kogDetailVM, so this must run before either of
        // them.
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
    protected void bindVM() {
        kogDetailVM.getDataResult.observe(this, new LiveDataObserver<List<KogData>>() {
            @Override
            public void onSuccess(List<KogData> elements) {
                stopRefresh();
                hidePageLoading();
                // A null list and an adapter not yet built both end on the empty placeholder
                // rather than an error.
                if (elements == null || rcvAdapter == null) {
                    showPageEmpty();
                } else {
                    // Clearing before addData replaces the rows, so a pull-to-refresh does not
                    // duplicate them.
                    rcvAdapter.getData().clear();
                    rcvAdapter.addData(elements);
                    if (rcvAdapter.getData().isEmpty())
                        showPageEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errMsg) {
                stopRefresh();
                // errMsg may be null; NetworkErrorUtils.valueOrNetworkError picks the text shown
                // on the error page.
                showPageError(NetworkErrorUtils.valueOrNetworkError(errMsg));
            }
        });
    }

    @Override
    protected void onRefreshData() {
        kogDetailVM.getData(getMatchInfo());
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(v -> initData());
    }
}
