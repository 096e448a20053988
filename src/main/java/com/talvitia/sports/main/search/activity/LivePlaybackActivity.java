/*
 * Runs a search entry screen that shows recent and popular queries from a view model and opens
 * RankingListActivity for the query the user picks or types. initView finds the views and attaches
 * the two adapters. bindEvent then uses those fields, so it must run after initView. initData
 * shows the loading state and requests both lists, and each LiveData observer fills its adapter
 * and then calls showPage to pick between content, empty and error states. When the result screen
 * returns, RESULT_OK with the matching request code closes this screen as well, and any other
 * return clears the input and reloads history.
 */
package com.talvitia.sports.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.talvitia.sports.baselib.utils.SimpleTextWatcher;
import com.talvitia.sports.baselib.widget.chat.MaxLengthInputFilter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.search.vm.LiveSearchVM;
import com.talvitia.sports.main.ui.adapter.LiveSearchHistoryAdapter;
import com.talvitia.sports.main.ui.adapter.LiveSearchHotAdapter;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

import app.context.AppHolder;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

public class LivePlaybackActivity extends BaseRefreshActivity {
    /**
     * Request code used to open the result screen; onActivityResult compares against it to
     * recognise that screen's return.
     */
    private int requestCodeResult = 10000;

    private PlaceholderView placeholder;
    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;

    private TextView tvHotSearch;
    /**
     * Assigned in initVM; every load and the history clear go through it, and bindEvent observes
     * its historyData and hotData.
     */
    private LiveSearchVM mPresenter;
    /**
     * Both adapters start with empty lists, so showPage can read getData before any response has
     * arrived.
     */
    private LiveSearchHistoryAdapter historyAdapter = new LiveSearchHistoryAdapter(new ArrayList<>());
    private LiveSearchHotAdapter hotAdapter = new LiveSearchHotAdapter(new ArrayList<>());

    /**
     * Only a Fragment owner starts the screen, using its host activity as the Intent context; a
     * null owner or any other LifecycleOwner does nothing.
     */
    public static void lunch(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return;
        }

        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            Intent intent = new Intent(fragment.getActivity(), LivePlaybackActivity.class);
            fragment.startActivity(intent);
        }
    }

    @Override
    protected void bindEvent() {
        // Retry repeats the same loading sequence as initData.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.getHistory();
            mPresenter.getHot();
        });

        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean empty = TextUtils.isEmpty(etInput.getText());
                ivDelete.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });
        // Only the keyboard's search action is consumed by returning true, and other actions fall
        // through to default handling. The typed text is trimmed, so whitespace-only input is
        // dropped by lunchResult.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    lunchResult(etInput.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        });

        // setFilters replaces any filters already on the view, leaving MaxLengthInputFilter(10) as
        // the only one.
        etInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(10)});
        ivDelete.setOnClickListener(v -> {
            etInput.setText("");
        });

        tvCancel.setOnClickListener(v -> {
            finish();
        });

        llClearHistory.setOnClickListener((v) -> {
            showDelDialog();
        });

        // Tapping a history or popular item searches with its stored content; an out-of-range
        // position throws and is only logged.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                LiveSearchPopular item = historyAdapter.getData().get(position);
                lunchResult(item.getContent());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                LiveSearchPopular item = hotAdapter.getData().get(position);
                lunchResult(item.getContent());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

        // A null or failed resource keeps the previous history items. showPage still runs, with an
        // empty message, so an error state reached from here shows no text.
        mPresenter.historyData.observe(this, listResource -> {
            if (listResource != null && listResource.isSuccess()) {
                List<LiveSearchPopular> list = listResource.getData();
                if (list != null) {
                    historyAdapter.setNewData(list);
                }
            }
            showPage("");
        });

        // A successful but empty list is ignored too, so earlier popular items stay. The resource
        // message, or the fixed fallback text when it is null or empty, is only used if showPage
        // ends in the error state.
        mPresenter.hotData.observe(this, listResource -> {
            if (listResource != null && listResource.isSuccess()) {
                List<LiveSearchPopular> list = listResource.getData();
                if (list != null && !list.isEmpty()) {
                    hotAdapter.setNewData(list);
                }
            }

            String msg = listResource != null ? listResource.getMessage() : "";
            showPage(TextUtils.isEmpty(msg) ? "网络异常" : msg);
        });
    }

    /**
     * Empty queries are ignored. Otherwise the result screen is opened for a result, so
     * onActivityResult runs when it closes.
     */
    private void lunchResult(String search) {
        if (TextUtils.isEmpty(search)) {
            return;
        }

        RankingListActivity.lunch(this, search, requestCodeResult);
    }

    @Override
    protected void processClick(View v) {
    }

    /**
     * Both requests run independently, and each observer calls showPage on its own.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.r0(this)
                .k0(ColorUtils2.getInstance().isDarkFont())
                .i(false)
                .i0(R.color.transparent)
                .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                .H();
    }

    @Override
    protected void initView() {
        // Sets the top spacer to the status bar height so the content starts below the status bar;
        // it gets a fixed dark background only while a skin is loaded.
        View view_top = findView(R.id.view_top);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view_top.setLayoutParams(layoutParams);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            view_top.setBackgroundResource(R.color.color_181920);
        } else {
            view_top.setBackgroundResource(R.color.transparent);
        }

        placeholder = (PlaceholderView) findView(R.id.placeholder);

        etInput = (EditText) findView(R.id.et_input);
        ivDelete = (ImageView) findView(R.id.iv_delete);
        tvCancel = (TextView) findView(R.id.tv_cancel);
        llHistory = (LinearLayout) findView(R.id.ll_history);
        llClearHistory = (LinearLayout) findView(R.id.ll_clear_history);
        tvHotSearch = (TextView) findView(R.id.tv_hot_search);

        RecyclerView rvHistory = (RecyclerView) findView(R.id.rv_history);
        RecyclerView rvHot = (RecyclerView) findView(R.id.rv_hot);

        // History entries flow and wrap in a flexbox layout, while popular searches sit in a
        // two-column grid.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        rvHistory.setLayoutManager(flexboxLayoutManager);
        rvHistory.setAdapter(historyAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvHot.setLayoutManager(gridLayoutManager);
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with this request code comes from the result screen's cancel button, so both
        // screens close. Any other return, such as back or delete there, empties the input and
        // requests history again.
        if (requestCodeResult == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        } else {
            etInput.setText("");
            mPresenter.getHistory();
        }
    }

    /**
     * Each section's visibility follows whether its adapter holds items. If either list has items,
     * the loading placeholder is hidden. If both are empty, a connected network gives the empty
     * state and no network gives the error state with msg. Example: 3 history items and 0 hot
     * shows history, hides the hot header and clears loading. Because each observer calls this
     * separately, the first response can set the empty or error state before the second arrives.
     */
    public void showPage(String msg) {
        boolean history = historyAdapter.getData() != null && !historyAdapter.getData().isEmpty();
        boolean hot = hotAdapter.getData() != null && !hotAdapter.getData().isEmpty();

        llHistory.setVisibility(history ? View.VISIBLE : View.GONE);
        tvHotSearch.setVisibility(hot ? View.VISIBLE : View.GONE);

        if (history || hot) {
            hidePageLoading();
        } else if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
            showPageEmpty("");
        } else {
            showPageError(msg);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchVM.class);
    }

    /**
     * Confirm dismisses the dialog and asks the view model to clear history; this screen only
     * changes the list when historyData emits again.
     */
    private void showDelDialog() {
        MessageDialog messageDialog = new MessageDialog(this, "", "你确认要删除历史吗？");
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (null != messageDialog) {
                    messageDialog.dismiss();
                    mPresenter.clearHistory();
                }
            }

            @Override
            public void cancel() {
                if (null != messageDialog) {
                    messageDialog.dismiss();
                }
            }
        });

        messageDialog.show();
    }
}
