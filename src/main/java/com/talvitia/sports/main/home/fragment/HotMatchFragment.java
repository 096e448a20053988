/*
 * The home hot-match screen. One index request returns a recommendation block plus live and
 * per-sport match lists, and handlerHotMatchResponse flattens these into a single two-column grid
 * of section headers and entries. Tapping an entry opens a live room or a match page depending on
 * its data type, while tapping a section header posts that section's code on an event bus.
 * Refresh, retry and refreshData each start a new request through loadData.
 */
package com.talvitia.sports.main.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.talvitia.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.talvitia.sports.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.talvitia.sports.baselib.data.live.data.itemdata.JumpLinkItem;
import com.talvitia.sports.baselib.data.live.data.response.HotMatchResponse;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.HotMatchItemQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.LiveApi;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import navigation.LiveNavigator;

import http.HttpCallback;

public class HotMatchFragment extends BaseLiveFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private HotMatchItemQuickAdapter hotMatchItemQuickAdapter;
    /**
     * The backing list for the adapter and the span lookup. It is only ever refilled in place,
     * never reassigned.
     */
    private List<HotMatchDataItem> datas = new ArrayList<>();
    private LiveApi liveHttpApi = new LiveApi();

    @Override
    protected void bindEvent() {
        super.bindEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        // Registered right after super.bindEvent, on the same base placeholder that the base wired
        // to retryLoad. This one reloads through initData.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5;
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the loading page on every call, since there is no first-load flag here.
        showPageLoading();
        loadData();

    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public static HotMatchFragment newInstance() {
        return new HotMatchFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        hotMatchItemQuickAdapter = new HotMatchItemQuickAdapter(getContext(), datas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        hotMatchItemQuickAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads the span size from the item at that position in datas, which the adapter
                // shares.
                HotMatchDataItem hotMatch = datas.get(position);
                return hotMatch.getSpanSize();
            }
        });
        recyclerView.setAdapter(hotMatchItemQuickAdapter);

        hotMatchItemQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position 0 never opens anything. A click also needs the clicked view to have id
                // lw.
                if (i > 0) {
                    if (view.getId() == R.id.lw) {
                        HotMatchDataItem data = (HotMatchDataItem) baseQuickAdapter.getItem(i);
                        // A live entry opens that anchor's live room. A match entry opens the
                        // match page, with the string sport id parsed by Integer.parseInt, which
                        // throws on non-numeric text. Any other data does nothing.
                        if (data != null && data.getData() instanceof MatchLiveEntity) {
                            MatchLiveEntity anchorMatch = (MatchLiveEntity) data.getData();
                            LiveParams params = new LiveParams(anchorMatch.getAnchorId());
                            LiveNavigator.openLiveRoom(getActivity(), params);
                        } else if (data != null && data.getData() instanceof HotMatchEntity) {
                            HotMatchEntity matchDetail = (HotMatchEntity) data.getData();
                            startHotMatchActivity(matchDetail.getMatchId(), Integer.parseInt(matchDetail.getSportId()));
                        }
                    }
                }
            }
        });

    }

    public void refreshData() {
        loadData();
    }

    @Override
    public void retryLoad() {
        // super.retryLoad is empty. The loading page then covers the grid until a callback hides
        // it.
        super.retryLoad();
        showPageLoading();
        loadData();
    }


    public void loadData() {
        // The disposable goes into the base set, so a reply that arrives after onDestroyView is
        // dropped.
        add(liveHttpApi.getHotMatchIndex(new HttpCallback<HotMatchResponse>(getActivity()) {
            @Override
            public void onSuccess(HotMatchResponse data) {
                smartRefreshLayout.finishRefresh();
                hidePageLoading();
                // Any non-null response counts as data: the grid is rebuilt and the placeholder
                // hidden, even if every section turns out empty.
                if (data != null) {
                    handlerHotMatchResponse(data);
                    placeholder.hide();

                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                smartRefreshLayout.finishRefresh();
                hidePageLoading();
                // Clears the adapter's rows before choosing a page, so stale matches don't show
                // behind it. Code 200 means no data and gives the empty page; other codes give the
                // error page.
                hotMatchItemQuickAdapter.getData().clear();
                hotMatchItemQuickAdapter.notifyDataSetChanged();
                if (errCode == 200){
                    showPageEmpty("");
                }else {
                    showPageError(errMsg);
                }
            }
        })
        );
    }

    public void handlerHotMatchResponse(HotMatchResponse data) {
        // A null response clears the grid and stops.
        if (data == null) {
            hotMatchItemQuickAdapter.getData().clear();
            hotMatchItemQuickAdapter.notifyDataSetChanged();
            return;
        }

        // Rows are built in a new list first and copied into datas at the end, so the adapter is
        // only notified once the list is complete.
        List<HotMatchDataItem> matchDataItems = new ArrayList<>();

        if (data.recommendInfoList != null && data.recommendInfoList.size() > 0) {
            // The recommendation list, when present, becomes a single row at position 0.
            matchDataItems.add(new HotMatchDataItem(1, 2, data.recommendInfoList));
        }
        //添加直播推荐
        if (data.matchLiveList != null && data.matchLiveList.size() > 0) {
            // Each non-empty section adds a header row carrying its event code, then one row per
            // entry. type is the list size right after the header, which is the index of the
            // section's first entry. For example, with recommendations and three live matches,
            // live entries get 2 (indices 2 to 4) and football entries get 6.
            matchDataItems.add(new HotMatchDataItem(2, 2, JumpLinkItem.createMatchLiveJump(new LiveEventClickListener(1))));
            int type = matchDataItems.size();
            for (MatchLiveEntity matchLive : data.matchLiveList) {
                matchDataItems.add(new HotMatchDataItem(type, 3, 1, matchLive));
            }
        }
        //添加足球推荐
        if (data.footballMatch != null && data.footballMatch.size() > 0) {
            // Football, basketball, tennis and baseball repeat this pattern with event codes 2, 3,
            // 4 and 5. Their entries are built alike, with a different second argument from the
            // live entries.
            matchDataItems.add(new HotMatchDataItem(2, 2, JumpLinkItem.createFootballMatchJump(new LiveEventClickListener(2))));
            int type = matchDataItems.size();
            for (HotMatchEntity matchDetail : data.footballMatch) {
                matchDataItems.add(new HotMatchDataItem(type, 4, 1, matchDetail));
            }
        }
        //添加篮球推荐
        if (data.basketballMatch != null && data.basketballMatch.size() > 0) {
            matchDataItems.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBasketballMatchJump(new LiveEventClickListener(3))));
            int type = matchDataItems.size();
            for (HotMatchEntity matchDetail : data.basketballMatch) {
                matchDataItems.add(new HotMatchDataItem(type, 4, 1, matchDetail));
            }
        }

        //添加网球推荐
        if (data.tennisMatch != null && data.tennisMatch.size() > 0) {
            matchDataItems.add(new HotMatchDataItem(2, 2, JumpLinkItem.createTennisMatchJump(new LiveEventClickListener(4))));
            int type = matchDataItems.size();
            for (HotMatchEntity matchDetail : data.tennisMatch) {
                matchDataItems.add(new HotMatchDataItem(type, 4, 1, matchDetail));
            }
        }
        //添加棒球推荐
        if (data.baseballMatch != null && data.baseballMatch.size() > 0) {
            matchDataItems.add(new HotMatchDataItem(2, 2, JumpLinkItem.createBaseballMatchJump(new LiveEventClickListener(5))));
            int type = matchDataItems.size();
            for (HotMatchEntity matchDetail : data.baseballMatch) {
                matchDataItems.add(new HotMatchDataItem(type, 4, 1, matchDetail));
            }
        }
        // Swapped in place because the adapter and the span lookup hold this list object.
        datas.clear();
        datas.addAll(matchDataItems);
        hotMatchItemQuickAdapter.notifyDataSetChanged();
    }

    /**
     * The header click handler. It posts its fixed code as the payload on the event bus key
     * KEY_LiveMainEvent, for whatever listens there.
     */
    class LiveEventClickListener implements View.OnClickListener {

        private int eventCode;

        public LiveEventClickListener(int eventCode) {
            this.eventCode = eventCode;
        }

        @Override
        public void onClick(View v) {
            LiveEventBus.get("KEY_LiveMainEvent").post(eventCode);
        }
    }
}
