/*
 * Shows live anchors for one match type, with a header of hot and rookie anchors above the main
 * list. initVM reads matchType and groupName from the arguments and configures the view model, and
 * initView builds the header with matchType, so initVM has to run first. Results from matchData
 * reach handResult, which fills both the header and the list. Results from matchRookieData refresh
 * only the rookie header. Every emission from either observer re-arms a five-minute rookie refresh
 * on the shared handler unless the fragment is paused. Event-bus messages trigger immediate
 * reloads, or one delayed reload when another anchor joins this type.
 */
package com.talvitia.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHot;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter;
import com.talvitia.sports.main.vm.AnchorMatchVM;
import com.talvitia.sports.main.widget.AnchorHotLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.RefreshRateEvent;

import java.util.ArrayList;
import java.util.List;

import app.executor.TitleFactory;

import resource.Resource;

/**
 * 直播分区
 */
public class AnchorMatchFrament extends BaseAnchorFragment {

    /**
     * 新星刷新间隔时间
     */
    public static final int ROOKIE_REFRESH_DELAYED = 5 * 60 * 1000;

    /**
     * 赛事类型
     */
    private String matchType;

    /**
     * 赛事type name
     */
    private String gropName;

    /**
     * 是否处于暂停状态
     */
    private boolean isPause = false;

    /**
     * vm
     */
    private AnchorMatchVM mPresenter;

    /**
     * 列表适配器
     */
    private AnchorsAdapter mAnchorsAdapter;

    /**
     * 列表数据
     */
    private List<AnchorInfo> mLiveData;

    /**
     * 头部布局
     */
    private AnchorHotLayout headLayout;

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setPadding(0, UiUtils.dpToPxInt(16), 0, 0);

        // Retrying from the error page reloads with the full-page loading indicator.
        placeholder.setPageErrorRetryListener((view) -> loadData(true));

        mLiveData = new ArrayList<>();
        // The adapter holds this exact list instance, so later updates clear and refill it instead
        // of replacing it.
        mAnchorsAdapter = new AnchorsAdapter(mLiveData);
        mAnchorsAdapter.setHasStableIds(true);

        /** 头部布局 */
        headLayout = new AnchorHotLayout(getActivity(), matchType);
        // The header carries the hot and rookie lists, so the hot list and the live list scroll as
        // one view.
        mAnchorsAdapter.addHeaderView(headLayout);

        recyclerView.setAdapter(mAnchorsAdapter);
    }

    /**
     * vm observable
     */
    @Override
    protected void bindEvent() {
        super.bindEvent();

        /**
         * 直播列表  和  头部布局 置顶+热门列表
         */
        mPresenter.matchData.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> resource) {
                // The refresh indicator stops on every emission, whether it succeeded or failed.
                stopRefresh();

                if (!isPause) {
                    /** 先清理之前的runnable再提交新的定时器 */
                    handler.removeCallbacks(rookieRefreshRun);
                    // removeCallbacks drops any pending run first, so repeated emissions leave
                    // only one timer pending rather than stacking refreshes.
                    handler.postDelayed(rookieRefreshRun, ROOKIE_REFRESH_DELAYED);
                }

                // A null resource still re-arms the timer but leaves the list untouched.
                if (resource != null) {
                    // The list is updated only when resource.isSuccess() is true. Otherwise the error page
                    // is shown and made clickable for retry.
                    if (resource.isSuccess()) {
                        handResult(resource.getData());
                    } else {
                        // On failure the empty view and placeholder are cleared before the error
                        // page is shown, so only the error state remains visible.
                        empty_view.setVisibility(View.GONE);
                        placeholder.hide();
                        smartRefreshLayout.finishRefresh();
                        showPageError("网络出了小差，连接失败~");
                        placeholder.setClickable(true);
                    }
                }
            }
        });

        /**
         * 新星专属数据
         */
        mPresenter.matchRookieData.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> data) {
                stopRefresh();

                if (!isPause) {
                    /** 先清理之前的runnable再提交新的定时器 */
                    handler.removeCallbacks(rookieRefreshRun);
                    handler.postDelayed(rookieRefreshRun, ROOKIE_REFRESH_DELAYED);
                }

                // A failed or null rookie result leaves the current rookie header as it is.
                if (data == null || !data.isSuccess()) {
                    return;
                }

                /**新星 */
                if ("14".equals(matchType)) {
                    return;
                }

                List<AnchorInfo> rookieAnchors = data.getData().getRookieMatch();
                // fixData runs on the list before it is bound, as it does in handResult.
                mPresenter.fixData(rookieAnchors);
                headLayout.bindRookieAnchors(rookieAnchors);
            }
        });

        /**  刷新频率事件监听 */
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent event) {
                // Timed refresh events are ignored while the fragment is not resumed.
                if (isResumed() && mPresenter != null) {
                    mPresenter.reload();
                }
            }
        });

        /** 其它主播进入当前tab下的房间，延迟刷新列表 */
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, new Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                // hasAdd debounces: the first matching message posts runnable for 2000 ms later,
                // and further messages are ignored until runnable runs and clears the flag. For
                // example, three matching messages within two seconds cause one reload.
                if (anchorInfo != null && anchorInfo.getLiveType().equals(matchType) && handler != null && !hasAdd) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2000);
                    hasAdd = true;
                }
            }
        });

        /** 热门列表 */
        headLayout.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The hot header's adapter is cast to AnchorHot items, and any exception while
                // opening the room is printed and swallowed.
                AnchorHot hot = (AnchorHot) adapter.getItem(position);
                if (hot != null) {
                    // The third argument is 0 when the stored riskFlag is true or absent (the
                    // default is true), and 1 when it is false.
                    startAnchorLive(hot.getAnchorId(), matchType, MmkvStore.getBooleanOrDefault("riskFlag", true) ? 0 : 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        /** 置顶  - 更多 */
        headLayout.setMoreOnClickListener((v) -> {
            /** 跳转到新星tab */
            LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
        });

        /** 新星置顶列表点击事件 */
        headLayout.setRookieOnItemClickListener((adapter, view, position) -> {
            AnchorInfo info = (AnchorInfo) adapter.getItem(position);
            if (info != null) {
                startAnchorLive(info);
            }
        });

        /** 直播列表点击事件 */
        mAnchorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The exception is caught here so a bad cast or a failed launch does not crash
                    // the click.
                    AnchorInfo item = (AnchorInfo) adapter.getItem(position);
                    if (item != null) {
                        startAnchorLive(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the full-page loading indicator.
        loadData(true);
    }

    @Override
    public void initVM() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to an empty bundle, so matchType and gropName default to ""
        // rather than null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        matchType = bundle.getString("matchType", "");
        gropName = bundle.getString("groupName", "");
        mPresenter = getViewModel(AnchorMatchVM.class);
        mPresenter.setLiveType(matchType);
    }

    /**
     * 更新直播列表和 置顶+热门列表
     *
     * @param data 主播热门数据
     */
    private void handResult(Anchor data) {
        // The placeholder is made non-clickable again, undoing the retry-clickable state set by
        // the failure branch.
        placeholder.setClickable(false);
        placeholder.hide();
        smartRefreshLayout.finishRefresh();
        empty_view.setVisibility(View.GONE);

        if (data != null) {
            /**
             * 热门主播
             */
            AnchorHotGroup anchorHots = new AnchorHotGroup();
            // An empty hot list leaves the group without hots, but it is still bound to the header
            // below.
            if (!data.getHotAnchorList().isEmpty()) {
                anchorHots.setHots(data.getHotAnchorList());
            }
            // liveData starts with matchLiveList, then appends one sport-specific list for types
            // "1", "2", "5" and "3". Other types get only matchLiveList. For example, "2" yields
            // matchLiveList followed by the basketball matches.
            List<AnchorInfo> liveData = new ArrayList<>();

            if (!data.getMatchLiveList().isEmpty()) {
                liveData.addAll(data.getMatchLiveList());
            }

            if ("1".equals(matchType)) {
                //足球
                if (!data.getFootballMatch().isEmpty()) {
                    liveData.addAll(data.getFootballMatch());
                }
            } else if ("2".equals(matchType)) {
                //篮球
                if (!data.getBasketballMatch().isEmpty()) {
                    liveData.addAll(data.getBasketballMatch());
                }
            } else if ("5".equals(matchType)) {
                //网球
                if (!data.getTennisMatch().isEmpty()) {
                    liveData.addAll(data.getTennisMatch());
                }
            } else if ("3".equals(matchType)) {
                //棒球
                if (!data.getBaseballMatch().isEmpty()) {
                    liveData.addAll(data.getBaseballMatch());
                }
            }

            anchorHots.setTitleInfo(TitleFactory.buildTitle(gropName, matchType));

            /** 本地数据处理 */
            mPresenter.fixData(liveData);

            headLayout.bindHotGroup(anchorHots);

            if (!"14".equals(matchType)) {
                /** 更新新星列表 */
                List<AnchorInfo> rookieAnchors = data.getRookieMatch();
                mPresenter.fixData(rookieAnchors);
                headLayout.bindRookieAnchors(rookieAnchors);
            }

            // The header's title row is shown only when there is at least one live anchor.
            headLayout.setTitleLayoutVisible(!liveData.isEmpty());
            mLiveData.clear();
            mLiveData.addAll(ValueUtils.nonNullList(liveData));
            mAnchorsAdapter.notifyDataSetChanged();

            // The empty page is shown even though the header has already been bound with hot and
            // rookie data.
            if (liveData.isEmpty()) {
                showPageEmpty("暂无主播直播，请您观看其他频道");
            }

        } else {
            showPageEmpty("暂无主播直播，请您观看其他频道");
        }
    }

    @Override
    protected void loadOnResume() {
        /** 标识为正常状态 */
        isPause = false;
        // When enableRefresh is set, the whole list reloads without a loading page. Otherwise only
        // the rookie data is fetched. The flag is then reset, so the next resume fetches only
        // rookie data unless it is set again.
        if (enableRefresh) {
            loadData(false);
        } else {
            mPresenter.loadRookieData();
        }
        enableRefresh = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While isPause is true, incoming emissions do not re-arm the timer, and the pending run
        // is cancelled here.
        isPause = true;
        handler.removeCallbacks(rookieRefreshRun);
    }

    @Override
    protected void onRefreshData() {
        loadData(false);
    }

    /**
     * showLoading decides only whether the full-page loader appears, and the load itself is
     * skipped if the view model is not yet set.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            showPageLoading();
        }
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    /**
     * 定时刷新新星数据
     */
    private final Runnable rookieRefreshRun = new Runnable() {
        @Override
        public void run() {
            // The rookie result's observer re-posts this runnable, which forms a five-minute cycle
            // that lasts until onPause.
            mPresenter.loadRookieData();
        }
    };

    /**
     * This is true while a delayed reload from the anchor-message listener is pending.
     */
    private boolean hasAdd;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadData(false);
            // The flag is cleared after the reload is requested, so the next matching message can
            // schedule another reload.
            hasAdd = false;
        }
    };

    public static AnchorMatchFrament newInstance(String matchType, String groupType) {
        AnchorMatchFrament fragment = new AnchorMatchFrament();
        Bundle bundle = new Bundle();
        bundle.putString("matchType", matchType);
        // groupType is stored under "groupName", which is the key initVM reads.
        bundle.putString("groupName", groupType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
