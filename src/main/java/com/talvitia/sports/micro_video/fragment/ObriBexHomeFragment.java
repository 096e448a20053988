/*
 * Shows a two-column staggered grid of items loaded through ObriBexHomeVM, with pull-to-refresh
 * and paging. bindEvent connects the view model's refreshData and loadMoreData streams to the
 * adapter and refresh layout: a refresh result replaces the list and a load-more result is
 * appended. A tapped item sends the adapter's list and the view model's paging state to
 * SysMLiActivity. isVisible is set from the lifecycle and the visibility hint, and it gates the
 * tab-select bus events that scroll to the top and refresh. initView uses obriBexHomeVM and
 * bindEvent uses the views and the adapter, so the order must be initVM, then initView, then
 * bindEvent.
 */
package com.talvitia.sports.micro_video.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.widget.StaggeredDividerItemDecoration;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.activity.SysMLiActivity;
import com.talvitia.sports.micro_video.adapter.ObriBexHomeAapter;
import com.talvitia.sports.micro_video.bean.ObriBex;
import com.talvitia.sports.micro_video.presenter.ObriBexHomeVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.feed.FeedParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class ObriBexHomeFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout mLayout;
    private PlaceholderView placeholderView;
    private ObriBexHomeAapter adapter;
    private ObriBexHomeVM obriBexHomeVM;
    /**
     * True between onResume and onPause, and overwritten by setUserVisibleHint, so only the
     * fragment the user actually sees reacts to the tab-select bus events.
     */
    private boolean isVisible;
    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // Retry on the error page shows the loading state and requests the first page again; the
        // refreshData observer hides the loading state when the result arrives.
        placeholderView.setPageErrorRetryListener(view -> {
            showPageLoading();
            initData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loads are paused while the list is dragged or flung and resumed once it
                // settles; the activity check comes first because Glide refuses to start on a
                // destroyed activity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

        obriBexHomeVM.refreshData.observe(this, new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> listResource) {
                // Every emission, even a null one, ends the loading view and both footer and
                // header animations; resetNoMoreData clears an earlier no-more-data footer so
                // paging can start again after a refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();

                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // The adapter's own list is cleared and refilled in place so the adapter sees
                    // the new items; for example, 20 old items and a response of 10 leave exactly
                    // those 10, scrolled to the top, with load more enabled.
                    List<ObriBex> list = adapter.getData();
                    if (list != null) {
                        recyclerView.scrollToPosition(0);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        list = new ArrayList<>();
                    }
                    list.addAll(listResource.getData());
                    if (!list.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    }
                    // Paging is enabled only when the first page returned at least one item.
                    getSmartRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    // On failure the grid is emptied, paging is switched off, and the error page
                    // is shown, whose retry listener calls initData.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageError(AppUtils.getString2(R.string.dw));
                }

            }
        });

        obriBexHomeVM.loadMoreData.observe(this, new Observer<Resource<List<ObriBex>>>() {
            @Override
            public void onChanged(Resource<List<ObriBex>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        // Only the new range is notified; with 20 items shown and 10 received,
                        // start is 20 and count is 10, so positions 20 to 29 are inserted without
                        // rebinding the earlier rows.
                        int start = adapter.getData().size();
                        int count = listResource.getData().size();
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyItemRangeInserted(start, count);
                    }
                } else if (listResource.getCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                try {
                    // The whole adapter list is cached in FeedParams, and the view model's page
                    // number, page size, load-more flag, reset flag and the tapped position are
                    // passed as strings, with the first three fields left empty; any exception is
                    // printed and the tap is dropped.
                    FeedParams.setCachedVideos(ad.getData());
                    final Map<String, String> params = FeedParams.buildParams(
                            "",
                            "",
                            "",
                            obriBexHomeVM.getPageNum() + "",
                            obriBexHomeVM.getPageSize() + "",
                            obriBexHomeVM.isEnableLoadMore() + "",
                            obriBexHomeVM.isReset() + "",
                            position + "");
                    SysMLiActivity.lunch(ObriBexHomeFragment.this, params, 10 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent userInfo) {
            }
        });

        // When the home tab is selected again while this fragment is visible, the list scrolls to
        // the top only if it is not already there, then a refresh starts as if the user had pulled
        // down.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (!isVisible) {
                    return;
                }
                try {
                    if (recyclerView != null) {
                        if (recyclerView.canScrollVertically(-1)) {
                            recyclerView.scrollToPosition(0);
                        }
                        getSmartRefreshLayout().autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same behaviour for the info tab bar event, calling mLayout directly, which is the object
        // getSmartRefreshLayout returns.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                if (!isVisible) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                try {
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                    }
                    mLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        obriBexHomeVM = getViewModel(ObriBexHomeVM.class);
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.p5);
        // The view model keeps a reference to the RecyclerView, so this line needs initVM to have
        // run already.
        obriBexHomeVM.setRecyclerView(recyclerView);
        mLayout = findView(R.id.lz);
        placeholderView = findView(R.id.l9);

        // Two vertical columns; the divider width comes from the dp_6 dimension in pixels,
        // truncated to int.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.dp_6)));
        // The adapter starts with an empty mutable list, so the refresh observer can clear it and
        // add to it in place.
        adapter = new ObriBexHomeAapter(new ArrayList<>(), getActivity());
        recyclerView.setAdapter(adapter);

        initRefreshView();
        // Load more stays off until a first page succeeds, when the refresh observer turns it on.
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(AppUtils.getString2(R.string.t7));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v2;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In pager containers the visibility hint can turn isVisible off even while the fragment
        // is resumed.
        isVisible = isVisibleToUser;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayout;
    }

    /**
     * Both the first load and pull-to-refresh request page one, and the result arrives through
     * refreshData.
     */
    @Override
    protected void initData() {
        obriBexHomeVM.refresh();
    }

    @Override
    protected void onRefreshData() {
        initData();
    }

    @Override
    protected void onLoadMoreData() {
        // The next page arrives through loadMoreData and is appended by its observer.
        obriBexHomeVM.loadMore();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static ObriBexHomeFragment newInstance() {
        return new ObriBexHomeFragment();
    }
}
