/*
 * Shows one user's messages of a given type as a pull-to-refresh, paged list backed by
 * MyMessageVM. newInstance puts the type and user id into the arguments, getIntentData reads them
 * back, and initData hands them to the view model before the base setup runs. The base class's
 * refresh and load-more hooks call the view model, and two LiveData observers in bindEvent apply
 * the results. The refresh observer replaces the list, while the load-more observer appends to it.
 */
package com.talvitia.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.MessageInfo;
import com.talvitia.sports.user.ui.account.adapter.MyMessageAdapter;
import com.talvitia.sports.user.ui.presenter.MyMessageVM;

import java.util.ArrayList;

public class MyMessageFragment extends BaseRcvFragment {
    private PlaceholderView placeholder;

    /**
     * Message category from the arguments, passed to both the view model and the adapter.
     */
    private int type;
    private String userId;
    private MyMessageVM mPresenter;

    public MyMessageFragment() {

    }

    /**
     * Keeping the values in the arguments bundle lets Android restore them when it recreates the
     * fragment.
     */
    public static MyMessageFragment newInstance(int type, String user_id) {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Assumes the fragment was built through newInstance, since getArguments() has no bundle
        // otherwise.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        userId = bundle.getString("userId");
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyMessageVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        placeholder = (PlaceholderView) findView(R.id.l9);
    }

    @Override
    protected void initData() {
        // Parameters are set before super.initData() so they are in place for anything the base
        // call starts.
        mPresenter.setDataParam(type, userId);
        super.initData();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Spinners are stopped before the null check, so a null result still ends the refresh or
        // load-more animation.
        mPresenter.refreshData.observe(this, listResource -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (listResource == null) return;
            if (listResource.isSuccess()) {
                adapter.setNewData(listResource.getData());
                // Load more is only allowed after a non-empty first page. For example, 0 items
                // disables it and shows the empty page.
                boolean isLoadMoreEnable = adapter.getData() != null && adapter.getData().size() > 0;
                getSmartRefreshLayout().setEnableLoadMore(isLoadMoreEnable);
                if (!isLoadMoreEnable) showPageEmpty("暂无数据");
            } else {
                // A failed refresh clears any old rows, so stale data never sits under the empty
                // or error placeholder.
                adapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // Integer.MIN_VALUE marks an empty result
                if (listResource.getCode() == Integer.MIN_VALUE) {
                    showPageEmpty(listResource.getMessage());
                } else {
                    showPageError(listResource.getMessage());
                }
            }
        });

        // Pages are appended here. A failure other than the no-more-data code only stops the
        // spinners, which happened above.
        mPresenter.loadMoreData.observe(this, listResource -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (listResource == null) return;
            if (listResource.isSuccess()) {
                if (adapter.getData() == null) {
                    adapter.setNewData(listResource.getData());
                } else {
                    // Adds to the adapter's own list in place and then redraws it, keeping rows
                    // already loaded.
                    adapter.getData().addAll(listResource.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Integer.MAX_VALUE marks that no more pages are available
                if (listResource.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // type and userId must already be read from the arguments when the base class asks for the
        // adapter.
        return new MyMessageAdapter(new ArrayList<>(), type, userId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the two child views checked below navigate, and taps on any other child are
        // ignored.
        MessageInfo.MessageBean bean = (MessageInfo.MessageBean) adapter.getItem(position);
        if (view.getId() == R.id.sid || view.getId() == R.id.sia) {
            //以跳转类型跳转
            int newsType = bean.getMediaType();
            // Type 2 takes precedence over media type. Such an item opens the moment screen with
            // its id as topicId and returns early.
            if (bean.getType() == 2) {
                ARouter.getInstance()
                        .build("/INFORMATION/CreateMomentActivity")
                        .withString("topicId", bean.getId())
                        .withBoolean("isToFirst", true)
                        .navigation(getContext());
                return;
            }
            // Media type 1 opens the information detail screen. Any other value, for example 3,
            // opens the honor screen, and both get the same extras.
            if (1 == newsType) {
                ARouter.getInstance()
                        .build("/INFORMATION/InformationDetailActivity")
                        .withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW", "2")
                        .navigation(getContext());
            } else {
                ARouter.getInstance()
                        .build("/INFORMATION/CompMatchHonorActivity")
                        .withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW", "2")
                        .navigation(getContext());
            }
        }
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
