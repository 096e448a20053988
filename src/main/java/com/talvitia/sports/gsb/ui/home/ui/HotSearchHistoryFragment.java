/*
 * Search page showing the user's search history as a flowing tag list and up to ten hot searches
 * in a two-column grid, both loaded through MatchHotVM. Tapping an entry in either list posts a
 * HotSearch carrying that name on the "KEY_MATCH_SEARCH_EVENT" bus. The fragment listens on that
 * same key and passes each event to updateHistory, so every search, including one started here, is
 * recorded. Each section hides itself when it has nothing to show, and showPlaceHolder shows a
 * page-level empty or error state only once both sections are hidden. mPresenter is set in initVM
 * and must exist before initData and bindEvent use it.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.adapter.MatchSearchHistoryAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchSearchHotAdapter;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import resource.Resource;

public class HotSearchHistoryFragment extends BaseFragment {
    private PlaceholderView placeholder;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHistory;
    private RecyclerView rvHot;
    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;
    private MatchHotVM mPresenter;
    private MessageDialog delDialog;

    public static HotSearchHistoryFragment newInstance() {
        return new HotSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1p;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchHotVM.class);
    }

    @Override
    protected void initData() {
        mPresenter.getHistory();
        mPresenter.getHot();

    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        llHistory = findView(R.id.z2u);
        llClearHistory = findView(R.id.z2o);
        tvHotSearch = findView(R.id.z2f);
        rvHistory = findView(R.id.z2n);
        rvHot = findView(R.id.z2i);
        tvHotSearch.setText("热门搜索");
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        historyAdapter = new MatchSearchHistoryAdapter();
        rvHistory.setAdapter(historyAdapter);

        // Example: if dp_24 resolves to 72 px, dp_80 to 240 px and dp_10 to 30 px on a 1080 px
        // screen, contentWidth is 1008 and itemWidth is (1008 - 480) / 2 = 264.
        int itemSpace = (int) AppUtils.getDimension2(R.dimen.dp_10);
        float contentWidth = DisplayUtils.getScreenWidth() - AppUtils.getDimension2(R.dimen.dp_24);
        float itemWidth = (contentWidth - AppUtils.getDimension2(R.dimen.dp_80) * 2) / 2;
        rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvHot.addItemDecoration(new GridSpaceItemDecoration(2, itemSpace, (int) itemWidth));
        hotAdapter = new MatchSearchHotAdapter();
        rvHot.setAdapter(hotAdapter);
        // The dialog is built once here and reused on every clear-history tap; bindEvent attaches
        // its buttons.
        delDialog = new MessageDialog(mContext, "", "你确定要删除历史记录吗？",false);
    }

    @Override
    protected void bindEvent() {
        delDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                delDialog.dismiss();
                // The dialog is dismissed before clearing, so it closes whether or not the clear
                // succeeds.
                mPresenter.clearHistory();
            }

            @Override
            public void cancel() {
                delDialog.dismiss();
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads both lists, because showPlaceHolder only acts on the combined
                // visibility of the two sections.
                showPageLoading();
                mPresenter.getHistory();
                mPresenter.getHot();
            }
        });

        llClearHistory.setOnClickListener(v -> {
            delDialog.show();
            delDialog.setConfirmText("确定");
        });

        mPresenter.historyData.observe(this, listResource -> {
            // A successful result shows the section even when its list is empty; type 0 then only
            // hides the page loading state because rvHistory is now visible.
            if (listResource.isSuccess()) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(listResource.getData());
                showPlaceHolder(0, "暂无数据");
            } else {
                // A failed load is shown as empty, not as an error; the empty page appears only if
                // the hot list is also hidden.
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                showPlaceHolder(1, "暂无数据");
            }
        });
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch event) {
                if (event == null) return;
                // Null events are ignored; any other event, including ones posted by the item taps
                // below, is handed to updateHistory.
                mPresenter.updateHistory(event);
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The size check covers a tap whose position no longer exists in the adapter's data.
            if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position)
                return;
            HotSearch data = historyAdapter.getData().get(position);
            if (data != null && !TextUtils.isEmpty(data.getName()))
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(data.getName()));
        });
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position)
                return;
            HotSearch data = hotAdapter.getData().get(position);
            if (data != null && !TextUtils.isEmpty(data.getName()))
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(data.getName()));
        });
        mPresenter.hotData.observe(this, new Observer<Resource<List<HotSearch>>>() {
            @Override
            public void onChanged(Resource<List<HotSearch>> listResource) {
                // Loading is shown first and then cleared or replaced by showPlaceHolder in each
                // branch below.
                showPageLoading();
                if (listResource.isSuccess()) {
                    if (listResource.getData() != null && !listResource.getData().isEmpty()) {
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        List<HotSearch> list = listResource.getData();
                        // Trims the list held by the result in place, e.g. 15 items lose indexes
                        // 10 to 14 and 10 remain.
                        if (list.size() > 10) list.subList(10, list.size()).clear();
                        hotAdapter.setNewData(list);
                        showPlaceHolder(0, "暂无数据");
                    } else {
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1, "暂无数据");
                    }
                } else {
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    // An empty error message falls back to the built-in "网络异常" text.
                    showPlaceHolder(2, TextUtils.isEmpty(listResource.getMessage()) ? "网络异常" : listResource.getMessage());
                }
            }
        });

    }

    // type: 0 = content shown, 1 = empty, 2 = error
    private void showPlaceHolder(int type, String text) {
        // Example: history failed (hidden) and hot returns an error (hidden), so showPageError
        // runs; if either section is visible, any type only hides loading. Type 0 with both
        // sections hidden changes nothing.
        if (rvHot.getVisibility() == View.GONE && rvHistory.getVisibility() == View.GONE) {
            if (type == 1)
                showPageEmpty(text);
            else if (type == 2)
                showPageError(text);
        } else {
            hidePageLoading();
        }
    }


    @Override
    protected void processClick(View v) {

    }
}
