/*
 * Shows a search page with the user's past searches and a two-column grid of hot searches, both
 * loaded through MatchSearchHistoryVM when the fragment starts. Tapping an entry in either list
 * posts a new HotSearch carrying only its name on the "KEY_MATCH_SEARCH_EVENT" bus. The fragment
 * also listens on that key and passes every non-null event to updateHistory, so a tap feeds back
 * into the history. The page-level empty or error placeholder appears only when both lists are
 * hidden; otherwise any loading indicator is dismissed.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.adapter.MatchSearchHistoryAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchSearchHotAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchSearchHistoryVM;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import resource.Resource;

public class MatchSearchHistoryFragment extends BaseRefreshFragment {

    private PlaceholderView placeholder;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHistory;
    private RecyclerView rvHot;

    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;
    private MatchSearchHistoryVM mPresenter;

    public static MatchSearchHistoryFragment newInstance() {
        return new MatchSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1p;
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findView(R.id.l9);
        llHistory = (LinearLayout) findView(R.id.z2u);
        llClearHistory = (LinearLayout) findView(R.id.z2o);
        tvHotSearch = (TextView) findView(R.id.z2f);
        rvHistory = (RecyclerView) findView(R.id.z2n);
        rvHot = (RecyclerView) findView(R.id.z2i);

        // Flexbox lets history chips wrap onto new lines, each as wide as its text.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        historyAdapter = new MatchSearchHistoryAdapter();
        rvHistory.setAdapter(historyAdapter);

        // The same dp_10 spacing is used for both the horizontal and vertical gaps of the
        // two-column grid.
        int spacing = (int) AppUtils.getDimension2(R.dimen.dp_10);
        rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvHot.addItemDecoration(new GridSpaceItemDecoration(2, spacing, spacing));
        hotAdapter = new MatchSearchHotAdapter();
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchSearchHistoryVM.class);
    }

    @Override
    protected void initData() {
        // History and hot lists load independently, and each result arrives through its own
        // LiveData observer registered in bindEvent.
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(v -> {
            // Loading is shown first so it covers the gap until both observers call
            // showPlaceHolder again.
            showPageLoading();
            mPresenter.getHistory();
            mPresenter.getHot();
        });

        llClearHistory.setOnClickListener(view -> mPresenter.clearHistory());

        // A successful history result always shows the history section, even for an empty list, so
        // status 0 only dismisses loading. On failure the section is hidden, and the empty page
        // appears only if the hot grid is hidden too.
        mPresenter.historyData.observe(this, response -> {
            if (response.isSuccess()) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(response.getData());
                showPlaceHolder(0, "暂无数据");
            } else {
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                showPlaceHolder(1, "暂无数据");
            }
        });

        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch hotSearch) {
                // Events posted by this fragment's own item clicks arrive here as well, and a null
                // payload is ignored.
                if (hotSearch == null) return;
                mPresenter.updateHistory(hotSearch);
            }
        });

        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The size check skips a position that no longer matches the adapter data, e.g.
            // position 3 on a two-item list does nothing.
            if (historyAdapter.getData() != null && historyAdapter.getData().size() > position) {
                HotSearch hotSearch = historyAdapter.getData().get(position);
                if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) return;
                // A fresh HotSearch holding just the name is posted, not the list item itself.
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
            }
        });

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotAdapter.getData() != null && hotAdapter.getData().size() > position) {
                HotSearch hotSearch = hotAdapter.getData().get(position);
                if (hotSearch == null || TextUtils.isEmpty(hotSearch.getName())) return;
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
            }
        });

        mPresenter.hotData.observe(this, new Observer<Resource<List<HotSearch>>>() {
            @Override
            public void onChanged(Resource<List<HotSearch>> response) {
                // Loading is shown on every hot result, and showPlaceHolder then hides it whenever
                // either list stays visible.
                showPageLoading();
                if (response.isSuccess()) {
                    // A null or empty hot list is handled like no result: the grid and its title
                    // are hidden, and the empty page appears only if history is hidden as well.
                    if (response.getData() == null || response.getData().isEmpty()) {
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1, "暂无数据");
                    } else {
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(response.getData());
                        showPlaceHolder(0, "暂无数据");
                    }

                } else {
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    // The server message is shown when present, otherwise the default
                    // network-error text.
                    showPlaceHolder(2, TextUtils.isEmpty(response.getMessage()) ? "网络异常" : response.getMessage());
                }
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View view) {

    }

    // status: 0 = content, 1 = empty, 2 = error; only shown when both lists are hidden
    private void showPlaceHolder(int status, String message) {
        // Status 0 with both lists hidden does nothing, so the current page state is left as it
        // is.
        if (rvHot.getVisibility() == View.GONE && rvHistory.getVisibility() == View.GONE) {
            if (status == 1) {
                showPageEmpty(message);
            } else if (status == 2) {
                showPageError(message);
            }
        } else {
            hidePageLoading();
        }
    }
}
