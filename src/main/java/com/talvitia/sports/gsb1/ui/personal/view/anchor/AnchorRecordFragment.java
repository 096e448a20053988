/*
 * Shows an anchor's recordings as a paged, pull-to-refresh list fed by AnchorRecordPresenter.
 * initVM reads the params from the arguments and hands them to the presenter. initView builds the
 * refresh layout, list and adapter, and initData shows the loading page and asks for the first
 * page. bindEvent then observes the presenter's refreshData and loadMoreData streams and updates
 * the adapter, footer and empty page. It needs mPresenter, placeholder and releaseAdapter, so it
 * depends on initVM and initView having run first. Tapping a recording child view opens the video
 * player through ARouter. Two empty hooks run after each result so subclasses can react.
 */
package com.talvitia.sports.gsb1.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.anchor.AnchorRecordBean;
import com.talvitia.sports.anchor.AnchorRecordGroup;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.gsb1.ui.personal.adapter.anchor.AnchorRecordNewAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.anchor.AnchorRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class AnchorRecordFragment extends BaseRefreshFragment {
    /**
     * Stays null when the fragment has no arguments bundle; in that case the presenter receives
     * null.
     */
    protected AnchorZoneParams params;
    private SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private AnchorRecordNewAdapter releaseAdapter;
    private AnchorRecordPresenter mPresenter;


    /**
     * The "params" key must match the one initVM reads back.
     */
    protected static Bundle getBundle(AnchorZoneParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params) {
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        fragment.setArguments(getBundle(params));
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // A retry reruns the first-page request, and its result arrives through the refreshData
        // observer.
        placeholder.setPageErrorRetryListener(errorView -> {
            mPresenter.refresh();
        });

        releaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Object o = adapter.getData().get(position);
                    // Only rows that hold an AnchorRecordBean open the player; rows of any other
                    // type are ignored.
                    if (o != null && o instanceof AnchorRecordBean) {
                        AnchorRecordBean bean = (AnchorRecordBean) o;
                        String url = "";

                        // If reading the play address throws, for example because the record
                        // address is missing, url stays empty and navigation still goes ahead.
                        try {
                            url = bean.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LiveVideoParams item = new LiveVideoParams();

                        item.setAnchorId(params.getAnchorId());//主播id
                        item.setUserId(params.getUserId());//用户id
                        item.setPlayUrl(url);//视频地址
                        item.setTitle(bean.getTitle());//视频标题
                        item.setThumbUrl(bean.getRecordImg());//封面图
                        // String concatenation turns the numeric id into text, for example 42
                        // becomes "42".
                        item.setRecordId("" + bean.getId());//录制回放
                        item.setLeagueId(bean.getLeagueId());//赛事id
                        // The whole handler sits in a try block, so a bad position or cast only
                        // prints a stack trace instead of crashing the click.
                        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", item).navigation(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mPresenter.refreshData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> resource) {
                // Spinners are stopped and the no-more-data flag is reset before the null check.
                // This means even a null result ends the loading state and lets paging resume. The
                // onRefreshFinish hook likewise fires for every result, including failures.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                onRefreshFinish();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    // The old rows are cleared and the adapter notified before the new page is
                    // set.
                    if (releaseAdapter.getData() != null) {
                        releaseAdapter.getData().clear();
                        releaseAdapter.notifyDataSetChanged();
                    }
                    releaseAdapter.setNewData(resource.getData());
                    // Load-more is allowed only when the first page has at least one group; an
                    // empty page shows the empty message instead.
                    boolean enable = releaseAdapter.getData() != null && releaseAdapter.getData().size() > 0;

                    getSmartRefreshLayout().setEnableLoadMore(enable);
                    if (!enable) {
                        showPageEmpty(AppUtils.getString2(R.string.bk));
                    }
                } else {
                    // On failure the list is emptied and the same empty message is shown, with
                    // load-more turned off.
                    releaseAdapter.setNewData(new ArrayList());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.bk));
                }
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> resource) {
                // Unlike the refresh path, this does not reset no-more-data, so an end-of-list
                // state reached earlier is kept.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                onloadMorefinish();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    // Appends the page in place and redraws the whole list.
                    if (releaseAdapter.getData() == null) {
                        releaseAdapter.setNewData(resource.getData());
                    } else {
                        releaseAdapter.getData().addAll(resource.getData());
                        releaseAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure code of Integer.MAX_VALUE marks the end of the data and switches
                    // the footer to its no-more state. Any other failure leaves both the rows and
                    // the footer unchanged.
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        // Missing or wrongly typed params are replaced by a default AnchorZoneParams. If there is
        // no bundle at all, params stays null.
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            if (null == serializable || !(serializable instanceof AnchorZoneParams)) {
                params = new AnchorZoneParams();
            } else {
                params = (AnchorZoneParams) serializable;
            }
        }

        mPresenter = getViewModel(AnchorRecordPresenter.class);
        mPresenter.setParams(params);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);
        placeholder = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list, so getData is non-null until a result replaces
        // it.
        releaseAdapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(releaseAdapter);
        initRefreshView();
        ((CustomClassicsFooter) smartRefreshLayout.getRefreshFooter()).setTextNothing(AppUtils.getString2(R.string.bc));

        // Load-more stays off until the first refresh returns a non-empty page.
        enableLoadMore(false);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w4;
    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Load-more and refresh triggered from the layout both go straight to the presenter, and their
     * results come back through the observers set up in bindEvent.
     */
    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    /**
     * Empty hook, called after every refresh result; subclasses override it to react.
     */
    protected void onRefreshFinish() {

    }


    /**
     * Empty hook, called after every load-more result, whether it succeeded, failed or was null.
     */
    protected void onloadMorefinish() {

    }
}
