/*
 * Shows one sport's match list in a two-column grid, filled from the room-match request for the
 * type that getMatchType returns. Pull-to-refresh, the retry actions and refreshData all go
 * through loadData, which lets only one request run at a time. The first response, success or
 * failure, sets initFlag. Until then refreshData does nothing, and initData shows the loading
 * page.
 */
package com.talvitia.sports.main.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.itemdata.RoomMatchItem;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.MatchItemQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.LiveApi;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCallback;

public class FootballListFragment extends BaseLiveFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Looked up in initView from the same view id as the base class's placeholder field.
     */
    private PlaceholderView placeholder;
    private LiveApi liveHttpApi = new LiveApi();
    private MatchItemQuickAdapter matchItemQuickAdapter;
    private List<RoomMatchItem> datas = new ArrayList<>();
    /**
     * initFlag turns true once any response has arrived. isLoadFlag is true while a request is in
     * flight.
     */
    private boolean initFlag = false;
    private boolean isLoadFlag = false;


    @Override
    protected void bindEvent() {
        super.bindEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Only pull-down refresh is used; loading more is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment has not loaded yet, so the first initData shows the loading page.
        initFlag = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base has just disposed the pending request, so its callbacks won't run to clear the
        // flag. Without this reset the next view could never load.
        isLoadFlag = false;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public static FootballListFragment newInstance(){
        return new FootballListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5;
    }

    @Override
    protected void initData() {
        super.initData();
        if (!initFlag) {
            showPageLoading();
        }
        loadData();
    }


    @Override
    protected void initView() {
        super.initView();
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        placeholder = findView(R.id.l9);
        matchItemQuickAdapter = new MatchItemQuickAdapter(getContext(), datas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        matchItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The span size comes from the item at that position in datas, the same list the
                // adapter was built on.
                RoomMatchItem matchItem = datas.get(position);
                return matchItem.getSpanSize();
            }
        });
        recyclerView.setAdapter(matchItemQuickAdapter);
        matchItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RoomMatchItem item = (RoomMatchItem) baseQuickAdapter.getItem(i);
                if (item != null && item.getData() != null) {
                    HotMatchEntity matchDetail = item.getData();
                    // The sport id arrives as a string, and Integer.parseInt throws
                    // NumberFormatException if it is not numeric.
                    startHotMatchActivity(matchDetail.getMatchId(), Integer.parseInt(matchDetail.getSportId()));
                }
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This retry calls initData, which shows the loading page only before the first
                // response.
                initData();
            }
        });
    }

    public void refreshData() {
        // Ignores refresh requests until the first load has answered.
        if (!initFlag) {
            return;
        }
        loadData();
    }

    @Override
    public void retryLoad() {
        // Unlike refreshData, this always shows the loading page first.
        showPageLoading();
        loadData();
    }

    /**
     * Returns type 1 here; the basketball and baseball subclasses return 2 and 3.
     */
    public int getMatchType() {
        return 1;
    }

    public void loadData() {

        // Drops the call while a request is pending. The two callbacks and onDestroyView clear
        // the flag.
        if(isLoadFlag){
            return ;
        }

        isLoadFlag = true;

        add(liveHttpApi.getRoomMatchList(getMatchType(), new HttpCallback<List<HotMatchEntity>>(getActivity()) {
            @Override
            public void onSuccess(List<HotMatchEntity> data) {
                // Both flags are cleared first, so refreshData becomes active and the next
                // loadData is no longer dropped.
                initFlag = true;
                isLoadFlag = false;
                smartRefreshLayout.finishRefresh();
                hidePageLoading();
                // The shared list is cleared in place and refilled, so the adapter built on it
                // sees the new rows after notifyDataSetChanged.
                datas.clear();
                if (data != null && data.size() > 0) {
                    for (HotMatchEntity match : data) {
                        datas.add(new RoomMatchItem(0, 1, match));
                    }
                    placeholder.hide();
                } else {
                    // A null or empty result shows the empty page instead of an error.
                    showPageEmpty("");
                }
                matchItemQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                initFlag = true;
                isLoadFlag = false;
                smartRefreshLayout.finishRefresh();
                hidePageLoading();
                matchItemQuickAdapter.getData().clear();
                matchItemQuickAdapter.notifyDataSetChanged();
                // Error code 200 is treated as no data and shows the empty page; any other code
                // shows the error page with its message.
                if (errCode == 200){
                    showPageEmpty("");
                }else {
                    showPageError(errMsg);
                }
            }
        })
        );
    }
}
