/*
 * Shows a two-column grid of videos related to the anchor in LiveRoomParams. loadData asks
 * LiveAboutVideoVM for the list, and the observer converts each LiveAboutVideo into an AnchorInfo
 * for AnchorsAdapter, or shows the empty or error page. The first load (lazy, through initData)
 * and retries show a loading dialog. Pull-to-refresh and this room's "相关视频" tab-change event
 * reload without one. Tapping an item opens that anchor's room, but only when the host activity is
 * a WWebActivity.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.LiveAboutVideo;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter;
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
import com.talvitia.sports.main.liveroom.vm.LiveAboutVideoVM;
import com.talvitia.sports.main.widget.LiveRecyclerViewHeader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import util.BundleUtils;
import navigation.LiveNavigator;

/**
 * 相关视频
 */
public class LiveAboutVideoFragment extends BaseRefreshFragment {
    private LiveRoomParams params;
    private LiveAboutVideoVM mPresenter;

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvVideo;
    private AnchorsAdapter adapter;

    /**
     * Clears every loading indicator, since a load may have started from the dialog, the page
     * loader or a pull refresh.
     */
    private void hideLoading() {
        hidePageLoading();
        hideDialogLoading();
        stopRefresh();
    }

    private void loadData(boolean showLoading) {
        // A call made before initVM has created the view model does nothing.
        if (mPresenter == null) {
            return;
        }
        if (showLoading) {
            showDialogLoading();
        }
        mPresenter.loadVideo(params.getAnchorId());
    }

    public static LiveAboutVideoFragment newInstance(LiveRoomParams params) {
        LiveAboutVideoFragment fragment = new LiveAboutVideoFragment();
        final Bundle bundle = new Bundle();
        // Stored as a Serializable under "params" and read back by initVM.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        mPresenter.getVideo().observe(this, new LiveDataObserver<List<LiveAboutVideo>>() {
            @Override
            public void onSuccess(List<LiveAboutVideo> result) {
                hideLoading();
                // A null or empty list shows the empty page. Otherwise the converted list replaces
                // all adapter data rather than appending to it.
                if (result != null && result.size() > 0) {
                    //转换数据格式
                    List<AnchorInfo> tempList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        LiveAboutVideo video = result.get(i);
                        AnchorInfo info = new AnchorInfo();
                        info.setTitle(video.getLiveTitle());
                        info.setAnchorId(video.getAnchorId());
                        info.setNickName(video.getNickname());
                        info.setRoomImg(video.getLiveImage());
                        info.setHeadImageUrl(video.getLiveHeadImage());
                        info.setAnchorHot(video.getAnchorHot());
                        info.setIsHide(video.getIsHide());
                        tempList.add(info);
                    }
                    adapter.setNewData(tempList);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                hideLoading();
                // The failure code and message are ignored, and the error page is shown with empty
                // text.
                showPageError("");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorInfo info;
                // If getItem or the cast throws, info becomes null and the click is ignored.
                try {
                    info = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    info = null;
                }
                //开启新的直播间
                if (info != null && getActivity() instanceof WWebActivity) {
                    LiveParams params = new LiveParams(info.getAnchorId());
                    // Sent as the tab name; BaseLiveActivity substitutes "聊天" only when the tab
                    // name is empty.
                    params.setTabName("相关视频");
                    LiveNavigator.openLive(getActivity(), params);
                }
            }
        });

        // The event key is suffixed with this room's getLiveUUID, so tab changes from other rooms
        // do not reach this fragment. The observer follows this fragment's lifecycle.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String tabName) {
                        // Only the "相关视频" tab name triggers a reload, and that reload shows no
                        // loading dialog.
                        if ("相关视频".equals(tabName)) {
                            loadData(false);
                        }
                    }
                });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveAboutVideoVM.class);
        params = BundleUtils.getArgumentParams(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    public boolean enableLazyData() {
        // Returning true defers initData until the base class's lazy trigger.
        return true;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);
        placeholder = (PlaceholderView) findView(R.id.l9);
        rvVideo = (RecyclerView) findView(R.id.zem);
        // Span count 2 gives the two-column grid; the header added below is placed in the adapter
        // along with the items.
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        initRefreshView();
        // The list loads in a single request: loading more is off and only pull-to-refresh is on.
        enableLoadMore(false);
        enableRefresh(true);

        adapter = new AnchorsAdapter(new ArrayList<AnchorInfo>());
        rvVideo.setAdapter(adapter);

        //添加headerView
        LiveRecyclerViewHeader liveRecyclerViewHeader = new LiveRecyclerViewHeader(getContext());
        liveRecyclerViewHeader.setTitleBarText("正在直播");
        liveRecyclerViewHeader.setTitleBarIcon(R.drawable.xf);
        // Added before any data arrives, so it stays above the items when setNewData replaces
        // them.
        adapter.addHeaderView(liveRecyclerViewHeader);

        initReLoadEvent();
    }

    private void initReLoadEvent() {
        // A retry from the error page shows the loading dialog, unlike a refresh.
        placeholder.setPageErrorRetryListener(view -> loadData(true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gd;
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        loadData(true);
    }


    @Override
    protected void onRefreshData() {
        // A refresh skips the dialog because the pull indicator already shows progress;
        // hideLoading stops it when the result arrives.
        loadData(false);
    }
}
