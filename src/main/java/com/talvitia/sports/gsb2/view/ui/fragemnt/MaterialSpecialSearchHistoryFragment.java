/*
 * Shows the search history and a four-column hot-search grid for the material special search, both
 * loaded through MaterialSpecialSearchHistoryVM and observed as LiveData. Tapping an entry posts
 * its nickname on the "KEY_MATERIAL_SPECIAL_SEARCH_EVENT" bus, and this fragment also observes
 * that event to record each keyword through updateHistory. Outcomes posted by the result screen on
 * "KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__" drive a second placeholder drawn over the lists. The
 * page-level placeholder is changed through showPlaceHolder, which only shows empty or error when
 * both lists are hidden. mPresenter is set in initVM and used by initData and bindEvent.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;
import com.talvitia.sports.gsb2.model.vm.MaterialSpecialSearchHistoryVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialSpecialSearchHistoryAdapter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialSpecialSearchHotAdapter;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;
import skin.ColorUtils2;

public class MaterialSpecialSearchHistoryFragment extends BaseFragment {

    /**
     * View model that loads and stores history and hot keywords; both LiveData streams are
     * observed in bindEvent.
     */
    private MaterialSpecialSearchHistoryVM mPresenter;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;

    private PlaceholderView placeholder;
    /**
     * Second placeholder, shown only from search-result events and hidden whenever the page-level
     * empty or error state is shown.
     */
    private PlaceholderView placeholder2;
    private RecyclerView rvHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHot;

    private MaterialSpecialSearchHistoryAdapter historyAdapter;
    private MaterialSpecialSearchHotAdapter hotAdapter;

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wy;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialSpecialSearchHistoryVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        placeholder2 = findView(R.id.l1l);
        placeholder2.setBgColor(ColorUtils2.getColor(getContext(), R.color.skin_white_transparent));
        llHistory = findView(R.id.z2u);
        llClearHistory = findView(R.id.z2o);
        rvHistory = findView(R.id.z2n);
        tvHotSearch = findView(R.id.z2f);
        rvHot = findView(R.id.z2i);
        // Flexbox lets history chips of different widths wrap onto as many rows as needed.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        historyAdapter = new MaterialSpecialSearchHistoryAdapter(new ArrayList<>());
        rvHistory.setAdapter(historyAdapter);
        int spaceDp2 = (int) AppUtils.getDimension2(R.dimen.dp_10);
        int spanCount = 4;
        // The screen width minus dp_24 is the width the grid can use.
        float useableWidth = DisplayUtils.getScreenWidth() - AppUtils.getDimension2(R.dimen.dp_24);
        // Space left per column once four dp_80 cells are taken out, passed to the decoration; for
        // example, a usable width of 1056 with dp_80 at 240 gives (1056 - 960) / 4 = 24.
        int width = (int) ((useableWidth - AppUtils.getDimension2(R.dimen.dp_80) * spanCount) / spanCount);
        rvHot.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rvHot.addItemDecoration(new GridSpaceItemDecoration(spanCount, spaceDp2, width));
        hotAdapter = new MaterialSpecialSearchHotAdapter(new ArrayList<>());
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void initData() {
        // History and hot are requested independently, so their observers may fire in either
        // order.
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    protected void bindEvent() {
        // Retry shows loading again and re-requests both lists, since either one may have failed.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.getHistory();
            mPresenter.getHot();
        });

        llClearHistory.setOnClickListener(v -> mPresenter.clearHistory());

        // Success shows the history section even when the list is empty. Failure hides it and is
        // reported as empty (tag 1), unless the hot load has already failed (tag 2).
        mPresenter.historyData.observe(this, data -> {
            if (data.isSuccess()) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(data.getData());
                showPlaceHolder(0, getString(R.string.mm));
            } else {
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                // Reads the latest hot result without waiting; it is null while the hot request
                // has not answered, which falls through to the empty case.
                Resource<List<MaterialSpecialSearch>> hot = mPresenter.hotData.getValue();
                if (hot != null && !hot.isSuccess()) {
                    showPlaceHolder(2, TextUtils.isEmpty(hot.getMessage()) ? getString(R.string.d1) : hot.getMessage());
                } else {
                    showPlaceHolder(1, getString(R.string.mm));
                }
            }
        });

        // Starts each update with the loading state; showPlaceHolder then either hides it, if any
        // list is visible, or replaces it with empty or error.
        mPresenter.hotData.observe(this, new Observer<Resource<List<MaterialSpecialSearch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialSpecialSearch>> data) {
                showPageLoading();
                if (data.isSuccess()) {
                    // A successful but empty or null hot list hides the whole hot section, title
                    // included.
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(data.getData());
                        showPlaceHolder(0, getString(R.string.mm));
                    } else {
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1, getString(R.string.mm));
                    }
                } else {
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    showPlaceHolder(2, TextUtils.isEmpty(data.getMessage()) ? getString(R.string.d1) : data.getMessage());
                }
            }
        });

        // Posted by the result fragment: failure hides this placeholder; success with code -1 is a
        // failed search shown with its message or the d1 fallback; any other success is an empty
        // result shown with the t6 text.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(
            this, new Observer<Resource>() {
                @Override
                public void onChanged(Resource data) {
                    if (data.isSuccess()) {
                        placeholder2.setVisibility(View.VISIBLE);
                        if (data.getCode() == -1) {
                            placeholder2.setEmptyImage(R.drawable.z7w);
                            placeholder2.showEmpty(
                                TextUtils.isEmpty(data.getMessage()) ? getString(R.string.d1) : data.getMessage());
                        } else {
                            placeholder2.showEmpty(getString(R.string.t6));
                        }
                    } else {
                        placeholder2.setVisibility(View.GONE);
                    }
                }
            });

        // Every keyword posted on this event, including those posted by the item clicks below, is
        // added to history.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                    .observe(this, new Observer<MaterialSpecialSearch>() {
                        @Override
                        public void onChanged(MaterialSpecialSearch kw) {
                            if (kw == null) {
                                return;
                            }
                            mPresenter.updateHistory(kw);
                        }
                    });

        // Clicks are ignored when the position is past the current data or the entry has no
        // nickname; a fresh MaterialSpecialSearch carrying only the nickname is posted.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position) {
                return;
            }
            MaterialSpecialSearch item = historyAdapter.getData().get(position);
            if (item == null || TextUtils.isEmpty(item.getNickname())) {
                return;
            }
            LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                        .post(new MaterialSpecialSearch(item.getNickname()));
        });

        // Same guard and post as the history click, so a hot keyword is also recorded into history
        // through the event observer above.
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position) {
                return;
            }
            MaterialSpecialSearch item = hotAdapter.getData().get(position);
            if (item == null || TextUtils.isEmpty(item.getNickname())) {
                return;
            }
            LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                        .post(new MaterialSpecialSearch(item.getNickname()));
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Tag 0 means success with data and ends in the early return, since a list has been made
     * visible; tag 1 shows the page empty state and tag 2 the page error state, each only when
     * both lists are gone.
     */
    private void showPlaceHolder(int tag, String emptyStr) {
        // If either list is still shown, its content stays on screen and only the loading state is
        // cleared.
        if (rvHot.getVisibility() != View.GONE || rvHistory.getVisibility() != View.GONE) {
            hidePageLoading();
            return;
        }
        if (tag == 1) {
            showPageEmpty(emptyStr);
            placeholder2.setVisibility(View.GONE);
        } else if (tag == 2) {
            showPageError(emptyStr);
            placeholder2.setVisibility(View.GONE);
        }
    }
}
