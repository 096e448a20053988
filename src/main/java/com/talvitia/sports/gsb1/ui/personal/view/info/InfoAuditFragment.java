/*
 * Lists a user's info items in a pull-to-refresh RecyclerView and plays videos inline. initVM
 * passes the userId argument to InfoAuditVM, and initView builds the list with load more disabled.
 * initData shows the loading page, starts the first refresh and attaches a VideoListPresenter to
 * the list. Refresh and load-more results from the view model are ungrayed, regrouped by
 * setDataClassification, and then replace or extend the adapter's items. Playback stops when the
 * fragment pauses or becomes invisible, and the player is released in onDestroy.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.community.bean.InfoPlayInfo;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoAuditAdapter;
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoAuditVM;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.context.AppHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class InfoAuditFragment extends BaseRefreshFragment {

    private InfoAuditVM infoAuditVM;

    private SmartRefreshLayout smartRefreshLayout;
    private ThumbUpView goodView;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private List<InfoNews> dataList = new ArrayList<>();
    private InfoAuditAdapter quickAdapter;
    private VideoListPresenter playPresenter;
    /**
     * Created in bindEvent and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    private void initDataObserver() {
        // Every emission first ends the loading animations; null results are then ignored.
        infoAuditVM.refreshData.observe(this, result -> {
            onDataLoadComplete();

            if (result == null) return;

            if (result.isSuccess()) {
                List data = (List) result.getData();
                if (data != null && data.size() > 0) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        // Each item is cast to InfoNews, so the result list must hold only
                        // InfoNews. Every item is set not gray before the view model regroups the
                        // list.
                        InfoNews bean = (InfoNews) data.get(i);
                        bean.setGray(false);
                    }
                    // The adapter receives the list returned by setDataClassification rather than
                    // data itself, so its size can differ from the server page.
                    List<InfoNews> newList = infoAuditVM.setDataClassification(data);
                    quickAdapter.setNewData(newList);
                } else {
                    quickAdapter.setNewData(new ArrayList<>());
                }
                // Load more is enabled only once the adapter holds items; a refresh that returns
                // no items clears the earlier ones.
                boolean isShowLoadMore = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                enableLoadMore(isShowLoadMore);
                if (!isShowLoadMore) {
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            } else if (result.getCode() == -2147483648) {
                // A failure with code -2147483648 empties the list, turns off load more and shows
                // the empty page.
                quickAdapter.setNewData(new ArrayList());
                enableLoadMore(false);
                showPageEmpty(AppUtils.getString2(R.string.mm));
            } else if (NetworkUtils.hasNetwork(AppHolder.getContext())) {
                // While a network is available, other failures also show the empty page; without
                // one, the error page shows the result's message.
                quickAdapter.setNewData(new ArrayList());
                enableLoadMore(false);
                showPageEmpty(AppUtils.getString2(R.string.mm));
            } else {
                showPageError(result.getMessage());
            }
        });

        infoAuditVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) return;
            if (result.isSuccess()) {
                List data = (List) result.getData();
                if (data != null && data.size() > 0) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews bean = (InfoNews) data.get(i);
                        bean.setGray(false);
                    }
                    // The regrouped page is appended to the adapter's list, and the whole list is
                    // then redrawn.
                    List<InfoNews> newList = infoAuditVM.setDataClassification(data);
                    if (quickAdapter.getData() == null) {
                        quickAdapter.replaceData(newList);
                    } else {
                        quickAdapter.getData().addAll(newList);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            } else if (result.getCode() == 2147483647) {
                // Code 2147483647 marks the footer as having no more data; any other failure only
                // ends the animation.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * The userId is stored under the "userId" key that initVM reads back.
     */
    public static InfoAuditFragment newInstance(String userId) {
        InfoAuditFragment fragment = new InfoAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void bindEvent() {
        // Must run after initView, since quickAdapter and placeholder are used here.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();
        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.PlayItemChildClickListener() {
            @Override
            public void onChildClick(int position) {
                if (playPresenter != null) {
                    // Play taps are forwarded by position. Before initData creates the presenter,
                    // they are ignored.
                    playPresenter.playItem(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        infoAuditVM.refresh();
        // The player is created after the first refresh is requested; until then, play taps and
        // visibility changes do nothing.
        playPresenter = new VideoListPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k5;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoAuditVM = getViewModel(InfoAuditVM.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String userId = bundle.getString("userId");
            infoAuditVM.setUserid(userId);
        }
    }

    @Override
    protected void initView() {
        goodView = new ThumbUpView(getActivity());
        goodView.setText("+1");
        goodView.setIcon(getResources().getDrawable(R.drawable.zoo));
        placeholder = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);
        initRefreshView();
        quickAdapter = new InfoAuditAdapter(getActivity(), dataList, "");
        recyclerView.setAdapter(quickAdapter);
        // Load more starts off and is turned on by the refresh observer once items exist.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        // Unlike the retry listener, pull to refresh does not show the loading page.
        infoAuditVM.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        infoAuditVM.loadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the set created in bindEvent, then releases the player if initData created one.
        compositeDisposable.dispose();
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing counts as becoming invisible, so playback stops.
        onVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to invisible has an effect; becoming visible does not resume playback.
        onVisibility(isVisibleToUser);
    }

    private void onVisibility(boolean isVisibleToUser) {
        if (playPresenter != null) {
            if (!isVisibleToUser) {
                playPresenter.stopPlay();
            }
        }
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading page again before refreshing, and the refresh observer
                // hides it.
                showPageLoading();
                infoAuditVM.refresh();
            }
        });
    }

}
