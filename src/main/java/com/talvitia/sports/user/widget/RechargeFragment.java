/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more, fed by RechargeVM.
 * initView builds the refresh layout and an adapter over an empty list, bindEvent wires the
 * refresh, retry and copy actions, and initData shows the loading page and asks for the first
 * page. Every request goes through mPresenter.getRechargeList, with true for a fresh list and
 * false for the next page, and every result comes back through the rechargeData observer. The
 * observer ends the refresh and load-more animations and picks the page state from the result. The
 * adapter's list is the state that both the observer and clearAdapterData change.
 */
package com.talvitia.sports.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.RechargeListAdapter;
import com.talvitia.sports.user.data.WallRechargeData;
import com.talvitia.sports.user.ui.presenter.RechargeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.constants.Constants;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class RechargeFragment extends BaseRefreshFragment {
    private RechargeVM mPresenter;
    private SmartRefreshLayout smartRecharge;
    private PlaceholderView placeholder;
    private RechargeListAdapter adapter;
    /**
     * Request code that onActivityResult matches in order to reload the list from the first page.
     */
    public static int REQUEST_CODE_FRESH_LIST = 1000;


    @Override
    protected int getLayoutId() {
        return R.layout.zdd;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(RechargeVM.class);
    }


    @Override
    protected void initView() {
        smartRecharge = findViewById(R.id.s7f);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();

        RecyclerView rvRecharge = findViewById(R.id.s7i);
        adapter = new RechargeListAdapter(new ArrayList<>());
        rvRecharge.setAdapter(adapter);

        placeholder = findViewById(R.id.l9);
    }

    @Override
    protected void bindEvent() {
        smartRecharge.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRechargeList(true);
                // Load-more is switched back on here because the observer turns it off after null,
                // empty, code 101 or error results.
                smartRecharge.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRechargeList(false);
            }
        });

        placeholder.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Retry resets the screen the same way initData does: loading page, emptied list,
                // then a first-page request.
                showPageLoading();
                clearAdapterData();
                mPresenter.getRechargeList(true);
            }
        });

        mPresenter.rechargeData.observe(this, new Observer<Resource<List<WallRechargeData.RecordsBean>>>() {
            @Override
            public void onChanged(Resource<List<WallRechargeData.RecordsBean>> listResource) {

                // All three finish calls run before any branch, so the loading page and both
                // animations end even on the null path.
                hidePageLoading();
                smartRecharge.finishRefresh();
                smartRecharge.finishLoadMore();

                // A null resource is treated as an empty result: the empty page shows and
                // load-more stops.
                if (listResource == null) {
                    showPageEmpty("暂无相关记录");
                    smartRecharge.setEnableLoadMore(false);
                    return;
                }

                if (listResource.isSuccess()) {
                    if (listResource.getData() != null) {
                        // setNewData runs only when the adapter reports no list; otherwise the
                        // existing list is emptied and refilled, so the adapter ends up holding
                        // just the most recently delivered records.
                        if (adapter.getData() == null) {//第一次加载
                            adapter.setNewData(listResource.getData());
                        } else {//刷新与加载更多
                            clearAdapterData();
                            adapter.getData().addAll(listResource.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {//onSuccess返回的data为空，则提示页面是空的
                        showPageEmpty("暂无相关记录");
                    }
                    // Load-more stays on only while the list has rows, so a success with an empty
                    // list disables it.
                    smartRecharge.setEnableLoadMore(adapter.getData() != null && !adapter.getData().isEmpty());
                } else {//失败状态
                    if (listResource.getCode() == 101) {//没有数据了
                        // Code 101 shows the empty page only when the list is already empty; with
                        // rows on screen, load-more is simply turned off.
                        if (adapter.getData() != null && adapter.getData().isEmpty()) {//列表有数据时加载更多不显示页面状态
                            showPageEmpty("暂无相关记录");
                        }
                        smartRecharge.setEnableLoadMore(false);
                    } else if (listResource.getCode() == 102) {//没有更多数据
                        // Code 102 leaves the rows in place and marks the footer as having no more
                        // data.
                        smartRecharge.finishLoadMoreWithNoMoreData();
                    } else {
                        // Any other failure code replaces the page with the error view and its
                        // message, and stops load-more.
                        showPageError(listResource.getMessage());
                        smartRecharge.setEnableLoadMore(false);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the child view with this id reacts; it copies the tapped record's
                // pay order id to the clipboard as plain text and shows a toast.
                if (view.getId() == R.id.si6) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label",
                            ((WallRechargeData.RecordsBean) adapter.getItem(position)).getPayOrderId());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(Constants.copiedTip);
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        clearAdapterData();
        mPresenter.getRechargeList(true);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FRESH_LIST) {
            // Guards against a result arriving before initVM has assigned mPresenter.
            if (mPresenter != null) {
                mPresenter.getRechargeList(true);
            }
        }
    }

    /**
     * 清空前端数据(列表)
     */
    private void clearAdapterData() {
        // Empties the backing list in place without notifying the adapter; the rows on screen
        // change only when a later notify runs, as in the observer's refill branch.
        if (adapter != null) {
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
            }
        }
    }
}
