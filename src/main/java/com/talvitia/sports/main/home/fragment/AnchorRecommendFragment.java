/*
 * Shows a page of recommended live anchors: a scrolling anchor list topped by a header that holds
 * a vertical list of mixed items (banners, specials, hot matches) and a two-column rookie grid.
 * AnchorRecommendVM (mPresenter) supplies the recommendation, rookie and random-anchor LiveData
 * and posts appointments. BaseAnchorRecommendVM is handed the same recommendation LiveData in
 * initVM and performs refresh, reload and banner loads, so initVM must run before loadData is
 * first called from initView. Each recommendation result is split: any AnchorTodayHotGroup is
 * taken out and its hot anchors fill mLiveData for the main adapter, while the rest go to the
 * header adapter. LiveEventBus keys then trigger reloads, header redraws, appointment-state sync,
 * or a 2-second batched merge of anchor updates.
 */
package com.talvitia.sports.main.home.fragment;

import recommend.RecommendCacheManager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.RandomAnchorInfo;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.Anchor;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.anchor.adapter.AnchorsAdapter;
import com.talvitia.sports.main.home.vm.AnchorRecommendVM;
import com.talvitia.sports.main.home.vm.BaseAnchorRecommendVM;
import com.talvitia.sports.main.ui.activity.LiveControlActivity;
import com.talvitia.sports.main.ui.adapter.AnchorHeadAdapter;
import com.talvitia.sports.main.ui.adapter.helper.ItemClickListener;
import com.talvitia.sports.main.ui.fragment.BaseAnchorFragment;
import com.talvitia.sports.main.widget.SvgaAnimDialog;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.RefreshRateEvent;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import resource.Resource;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import skin.ColorUtils2;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import navigation.LiveNavigator;

import app.route.MatchRouter;

import app.executor.TitleFactory;

/**
 * 直播推荐
 */
public class AnchorRecommendFragment extends BaseAnchorFragment {

    /**
     * Source of recommendData, matchRookieData and randomAnchorInfoData, and of the sortAndFilter
     * and postAppointment calls; assigned in initVM.
     */
    private AnchorRecommendVM mPresenter;
    private RecyclerView headRecyclerView;
    private ViewGroup titleView;
    private RecyclerView recyclerRookie;
    private AnchorsAdapter anchorAdapter;
    private AnchorHeadAdapter headAdapter;
    /**
     * Shares mPresenter.recommendData and drives refresh, reload and loadBannerData; its
     * getLoadMoreData results replace the anchor list outright.
     */
    private BaseAnchorRecommendVM baseAnchorRecommendVM;
    /**
     * Backing list given to anchorAdapter in initView; every update clears and refills this same
     * list and then notifies the adapter, so it must not be reassigned after the adapter is built.
     */
    private List<AnchorInfo> mLiveData;
    /**
     * Anchor id of the first hot anchor, broadcast on KEY_MATCH_HOTS_ANCHOR; stays "" until a hot
     * group with at least one anchor arrives.
     */
    private String hotAnchorId = "";
    /**
     * Set in onPause and cleared in loadOnResume; while true, a rookie result does not schedule
     * the next 5-minute rookie refresh.
     */
    private boolean isPause = false;
    private View titleLayoutRookie;
    private AnchorsAdapter rookieAdapter;
    /**
     * 主播预约时，需要等待登录后自动预约，所以这里需要进行相关变量保存操作
     */
    private AnchorHotMatch appointMatch = null;
    /**
     * The tapped appointment button, kept with appointMatch so postAppointment can update it once
     * login succeeds; cleared on a failed post and in onDestroy.
     */
    private View appointView = null;

    /**
     * Anchor updates from IM events waiting for the next merge by runnable; emptied after each
     * merge.
     */
    List<AnchorInfo> list = new ArrayList<>();
    /**
     * Merges the pending IM updates: a copy of the adapter's data is taken before mLiveData is
     * cleared, so sortAndFilter still receives the current anchors even though the adapter was
     * built on mLiveData, and its result becomes the new list.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (null != mPresenter && null != anchorAdapter) {
                List<AnchorInfo> dataList = new ArrayList<>(anchorAdapter.getData());
                mLiveData.clear();
                mLiveData.addAll(mPresenter.sortAndFilter(dataList, list));
                list.clear();
                anchorAdapter.notifyDataSetChanged();
                adapterHasContent();
            }
            // Reset even when the presenter or adapter is null, so the next IM event can schedule
            // a new merge.
            hasAdd = false;
        }
    };

    /**
     * True while a merge is pending; later events only add to list and do not push the deadline
     * back, so a merge runs at most 2 s after the first event.
     */
    private boolean hasAdd;
    /**
     * Reloads rookie data; the matchRookieData observer posts this again every 300000 ms (5
     * minutes) while not paused, forming a polling loop.
     */
    private final Runnable rookieRefreshRun = new Runnable() {
        @Override
        public void run() {
            mPresenter.loadRookieData();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg("暂无更多内容");
        // Top padding of 16 dp is converted to pixels at runtime; bottom padding comes from a
        // dimension resource that is already in pixels.
        recyclerView.setPadding(0, UiUtils.dpToPxInt(16), 0, (int) getResources().getDimension(R.dimen.dp_12));
        mLiveData = new ArrayList<>();
        anchorAdapter = new AnchorsAdapter(mLiveData);
        // Stable ids let the RecyclerView keep item identity across the full notifyDataSetChanged
        // calls used throughout.
        anchorAdapter.setHasStableIds(true);
        // Inflated with recyclerView as parent only for layout params and not attached; it is
        // attached later through setHeaderView.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mk, recyclerView, false);
        headRecyclerView = headerView.findViewById(R.id.zqi);
        recyclerRookie = headerView.findViewById(R.id.zqw);
        titleView = headerView.findViewById(R.id.zq9);
        ((TextView) headerView.findViewById(R.id.yx)).getPaint().setFakeBoldText(true);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        headAdapter = new AnchorHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);

        titleLayoutRookie = headerView.findViewById(R.id.zqz);
        TextView titleRookie = titleLayoutRookie.findViewById(R.id.yx);
        TextView matchRookieMore = titleLayoutRookie.findViewById(R.id.zb5);
        ImageView ivTypeIcon = titleLayoutRookie.findViewById(R.id.x9);
        // Rookie anchors are laid out two per row.
        recyclerRookie.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rookieAdapter = new AnchorsAdapter(new ArrayList<>());
        recyclerRookie.setAdapter(rookieAdapter);
        titleRookie.setText("新秀主播");
        matchRookieMore.setVisibility(View.VISIBLE);
        // Clearing the background leaves only the type icon visible.
        ivTypeIcon.setImageResource(TitleFactory.getTypeIcon("14"));
        ivTypeIcon.setBackgroundResource(0);
        matchRookieMore.setOnClickListener(v -> {
            // Posts an empty payload; other listeners of this key decide which tab to switch to.
            LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
        });
        // A rookie tap opens the anchor the same way a main-list tap does.
        rookieAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            AnchorInfo anchorInfo = (AnchorInfo) adapter1.getItem(position);
            if (anchorInfo != null) {
                startAnchorLive(anchorInfo);
            }
        });

        // The header becomes the adapter's header view, so banners, hot matches and rookies scroll
        // together with the anchor list.
        anchorAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(anchorAdapter);

        // Pull-to-refresh skips the page-loading view, since the refresh layout shows its own
        // indicator; the recommendData observer finishes it.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);

        // Retry from the error page reloads with the loading view.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        // 进行首次加载
        loadData(true);
    }


    /**
     * Shows the list title only when at least one anchor is present and then hides the loading
     * view; it never shows the empty page itself.
     */
    private void adapterHasContent() {
        if (anchorAdapter != null && titleView != null) {
            List<AnchorInfo> listData = anchorAdapter.getData();
            boolean hasData = listData != null && !anchorAdapter.getData().isEmpty();
            titleView.setVisibility(hasData ? View.VISIBLE : View.GONE);
            if (hasData) {
                hidePageLoading();
            }
        }
    }

    /**
     * 预约事件
     */
    private void appointmentAction(final AnchorHotMatch match, final View view) {
        // A logged-in user posts at once; otherwise a confirm dialog offers to log in first.
        if (isLogin()) {
            postAppointment(view, match);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    //记录下用户预约，用于登录后执行的操作
                    appointMatch = match;
                    appointView = view;
                    appointmentLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 预约登录
     */
    private void appointmentLogin() {
        // Opens the login route with the appointment flag set and request code 3000, so the result
        // returns to the host activity.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }


    @Override
    public void initVM() {
        // Both view models are created here; passing recommendData lets BaseAnchorRecommendVM's
        // refreshes reach the observer registered in bindEvent.
        mPresenter = getViewModel(AnchorRecommendVM.class);
        baseAnchorRecommendVM = getViewModel(BaseAnchorRecommendVM.class);
        baseAnchorRecommendVM.setOwner(this);
        baseAnchorRecommendVM.setRecommendData(mPresenter.recommendData);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the rookie polling loop, since each result schedules the next load.
        mPresenter.loadRookieData();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is type-checked because only AnchorInfo items open a live room.
                Object dataObj = adapter.getItem(position);
                if (dataObj instanceof AnchorInfo) {
                    AnchorInfo mAuthorItem = (AnchorInfo) dataObj;
                    startAnchorLive(mAuthorItem);
                }
            }
        });

        headAdapter.setOnBannerClickListener(new ItemClickListener<CommonBannerInfo>() {
            @Override
            public void onItemClick(CommonBannerInfo item, int position) {
                BannerJumpHandler.handleBannerClick(getActivity(), item);
            }
        });

        headAdapter.setSpecailListener(new ItemClickListener<AnchorSpecial>() {
            @Override
            public void onItemClick(AnchorSpecial item, int position) {
                // Type "1" opens an anchor room, "2" a match and "3" a news target; any other type
                // does nothing.
                String type = item.getType();
                switch (type) {
                    case "1": // 主播
                        //相当于主播直播间，参数一致
                        boolean risk = MmkvStore.getBooleanOrDefault("riskFlag", true);
                        startAnchorLive(item.getAnchorId(), item.getMatchType(), risk ? 0 : 1);
                        break;
                    case "2": // 比赛
                        startMatchActivity(item.getMatchId(), item.getMatchType());
                        break;
                    case "3": // 资讯
                        // News type "1" and "2" open different detail routes and "3" opens a web
                        // page titled 详情; other values do nothing, and exceptions are only
                        // printed.
                        try {
                            String newsType = item.getNewsType();
                            if ("1".equals(newsType)) {
                                startInformation("/INFORMATION/InformationDetailActivity", item.getNewsId());
                            } else if ("2".equals(newsType)) {
                                startInformation("/INFORMATION/CompMatchHonorActivity", item.getNewsId());
                            } else if ("3".equals(newsType)) {
                                WebActivity.start(getContext(), item.getUrl(), "详情", true, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        headAdapter.setHotMatchListener(new ItemClickListener<AnchorHotMatch>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id rh is handled. It starts an appointment only when
                // status is "1", the user has not booked and the label still reads 预约; every other
                // case is forwarded to the item click, which opens the match tab.
                if (R.id.rh == view.getId()) {
                    Object object = adapter.getData().get(position);
                    if (object instanceof AnchorHotMatch) {
                        AnchorHotMatch anchorHotMatch = (AnchorHotMatch) object;
                        boolean userIsAppointment = anchorHotMatch.isUserIsAppointment();
                        if ("1".equals(anchorHotMatch.getStatus())) {
                            // A label other than 预约 (for example 已预约) is treated as navigation,
                            // even when the booked flag is false.
                            if (userIsAppointment || !"预约".equals(((TextView) view).getText().toString())) {
                                //直接执行跳转到赛程
                                if (adapter.getOnItemClickListener() != null) {
                                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                                }
                            } else {
                                //执行预约操作
                                TouchVibrationManager.instance.vibrate();
                                appointmentAction(anchorHotMatch, view);
                            }
                        } else {
                            //直接执行跳转到赛程
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick(AnchorHotMatch item, int position) {
                // Opens the match's live tab through jumpAnchorSchedule.
                jumpAnchorSchedule(item);
            }
        });

        mPresenter.matchRookieData.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> dataResource) {
                // Rescheduled before the null and failure checks, so polling continues after
                // failed loads; removing first keeps only one pending refresh.
                if (!isPause) {
                    handler.removeCallbacks(rookieRefreshRun);
                    handler.postDelayed(rookieRefreshRun, 300000L);
                }
                if (dataResource == null) {
                    return;
                }
                if (!dataResource.isSuccess()) {
                    return;
                }
                // Reached only for a successful resource; the rookie list decides which branch
                // runs.
                Anchor anchor = dataResource.getData();
                List<AnchorInfo> matchList = anchor.getRookieMatch();
                if (matchList == null || matchList.isEmpty()) {
                    titleLayoutRookie.setVisibility(View.GONE);
                    recyclerRookie.setVisibility(View.GONE);
                } else {
                    titleLayoutRookie.setVisibility(View.GONE);
                    recyclerRookie.setVisibility(View.GONE);
                }
            }
        });

        mPresenter.recommendData.observe(this, new Observer<Resource<List<MultiItemEntity>>>() {
            @Override
            public void onChanged(Resource<List<MultiItemEntity>> listResource) {

                // Loading, load-more and refresh states end before the null check, so the
                // indicators stop whatever the result.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    List<MultiItemEntity> itemList = listResource.getData();
                    // Hot groups are removed so the header never shows them; if several appear,
                    // the last one seen is kept.
                    Iterator<MultiItemEntity> iterator = itemList.iterator();
                    AnchorTodayHotGroup anchorTodayHotGroup = null;
                    while (iterator.hasNext()) {
                        MultiItemEntity item = iterator.next();
                        if (item instanceof AnchorTodayHotGroup) {
                            anchorTodayHotGroup = (AnchorTodayHotGroup) item;
                            iterator.remove();
                        }
                    }
                    // The header gets every remaining item, for example banners, specials and
                    // hot-match groups.
                    headAdapter.setNewData(itemList);
                    mLiveData.clear();
                    if (anchorTodayHotGroup != null) {
                        if (anchorTodayHotGroup.getHotAnchors() != null) {
                            mLiveData.addAll(anchorTodayHotGroup.getHotAnchors());
                        }
                        anchorAdapter.notifyDataSetChanged();
                        try {
                            // get(0) throws on a null or empty hot list; the catch leaves
                            // hotAnchorId unchanged and skips the broadcast.
                            AnchorInfo matchHotAnchorInfo = anchorTodayHotGroup.getHotAnchors().get(0);
                            hotAnchorId = matchHotAnchorInfo.getAnchorId();
                            LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).post(hotAnchorId);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        anchorAdapter.notifyDataSetChanged();
                    }

                    // && binds tighter than ||: with no header items and 3 hot anchors hasData is
                    // true, while with no header items and an empty or missing hot group the empty
                    // page is shown.
                    boolean hasData = !itemList.isEmpty() || anchorTodayHotGroup != null && anchorTodayHotGroup.getHotAnchors() != null && !anchorTodayHotGroup.getHotAnchors().isEmpty();
                    if (!hasData) {
                        showPageEmpty("暂无主播直播，请您观看其他频道");
                    }
                    // Run after the empty check, so an empty hot list also hides the title.
                    adapterHasContent();
                } else {
                    // On failure the anchors are cleared but the header keeps its previous items,
                    // and the error page offers retry.
                    mLiveData.clear();
                    anchorAdapter.notifyDataSetChanged();
                    showPageError("网络出小差，连接失败～");
                }
            }
        });

        baseAnchorRecommendVM.getLoadMoreData().observe(this, new Observer<Resource<List<AnchorInfo>>>() {
            @Override
            public void onChanged(Resource<List<AnchorInfo>> anchorListResult) {
                // Failed reload results are ignored after the loading view is hidden, leaving the
                // current list in place.
                hidePageLoading();
                if (anchorListResult == null) {
                    return;
                }
                if (anchorListResult.isSuccess()) {
                    mLiveData.clear();
                    mLiveData.addAll(anchorListResult.getData());
                    anchorAdapter.notifyDataSetChanged();
                    adapterHasContent();
                }
            }
        });


        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    // Syncs booking flags sent by postAppointment here or by other screens; a null
                    // intent throws and is caught below.
                    boolean aBoolean = intent.getBooleanExtra("key_appointment_match_state", false);
                    String matchId = intent.getStringExtra("key_appointment_match_id");

                    List<MultiItemEntity> data = headAdapter.getData();
                    if (data != null && !data.isEmpty()) {
                        for (MultiItemEntity item : data) {
                            // Item type 13 is cast to AnchorHotMatchGroup; only the first such
                            // group is checked because of the break below.
                            if (item != null && item.getItemType() == 13) {
                                List<AnchorHotMatch> hotMatchs = ((AnchorHotMatchGroup) item).getHotMatchs();
                                for (AnchorHotMatch hotMatch : hotMatchs) {
                                    // Only matches whose flag differs are changed, so the event
                                    // this fragment posts after its own successful post causes no
                                    // extra redraw.
                                    if (hotMatch != null && !TextUtils.isEmpty(matchId) && (hotMatch.isUserIsAppointment() != aBoolean) && hotMatch.getMatchId().equals(matchId)) {
                                        hotMatch.setUserIsAppointment(aBoolean);
                                        headAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this, new Observer<AnchorInfo>() {
            @Override
            public void onChanged(AnchorInfo anchorInfo) {
                // Events are batched: arrivals at 0, 0.5 and 1.8 s yield one merge at 2 s with
                // three entries, and an arrival at 2.1 s schedules a new merge.
                if (null != anchorInfo) {
                    //2s后统一刷新列表
                    list.add(anchorInfo);
                    if (null != mPresenter && null != handler) {
                        if (!hasAdd) {
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 2000L);
                            hasAdd = true;
                        }
                    }
                }
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent refreshRateEvent) {
                // The periodic reload runs only while the fragment is resumed.
                if (isResumed()) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads only when the payload is true.
                if (aBoolean) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });

        mPresenter.randomAnchorInfoData.observe(this, new Observer<Resource<RandomAnchorInfo>>() {
            @Override
            public void onChanged(Resource<RandomAnchorInfo> infoResource) {
                // Shows the animated dialog only for a successful, non-null result and an activity
                // that is not finishing.
                if (infoResource != null && infoResource.isSuccess()) {
                    RandomAnchorInfo randomAnchorInfo = infoResource.getData();
                    if (randomAnchorInfo != null && getActivity() != null && !getActivity().isFinishing()) {
                        SvgaAnimDialog dialog = new SvgaAnimDialog(getActivity());
                        dialog.show();
                        dialog.setListener(new SvgaAnimDialog.SvgaDialogListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // IsLive "1" opens the live room; any other value opens a replay
                                // built from the record fields.
                                if ("1".equals(randomAnchorInfo.getIsLive())) {
                                    //1是直播中
                                    LiveParams liveParams = new LiveParams(randomAnchorInfo.getAnchorId());
                                    LiveNavigator.startLive(getActivity(), liveParams);
                                } else {
                                    //回放
                                    LiveVideoParams params = new LiveVideoParams();
                                    params.setAnchorId(randomAnchorInfo.getAnchorId());
                                    params.setUserId(randomAnchorInfo.getUserId());
                                    params.setTitle(randomAnchorInfo.getTitle());
                                    params.setThumbUrl(randomAnchorInfo.getThumbUrl());
                                    params.setRecordId(randomAnchorInfo.getRecordId());
                                    params.setLeagueId(randomAnchorInfo.getLeagueId());
                                    // The play URL is set only when the play-url object exists;
                                    // otherwise it is left unset.
                                    if (randomAnchorInfo.getPlayUrl() != null) {
                                        params.setPlayUrl(randomAnchorInfo.getPlayUrl().getCanPlayUrl());
                                    }
                                    LiveControlActivity.startActivity(getActivity(), params);
                                }
                            }

                            @Override
                            public void cancel() {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });

        //刷新直播列表当前比赛比分
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, refreshEvent -> {
            // Redraws the header so score rows rebind to their latest values; skipped when the
            // header is empty.
            if (null != headAdapter) {
                List<MultiItemEntity> listItemList = headAdapter.getData();
                if (!listItemList.isEmpty()) {
                    headAdapter.notifyDataSetChanged();
                }
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            // Login and logout both reload without the loading view, since the page content
            // depends on the user.
            loadData(false);
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, event -> {
            loadData(false);
        });
        //监听用户 登录成功 后发来的，预约事件。
        LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).observe(this, intent -> {
            // Replays the appointment stored by appointmentAction's confirm; does nothing if none
            // is pending.
            if (appointView != null && appointMatch != null) {
                postAppointment(appointView, appointMatch);
            }
        });
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, integer -> {
            // An appointment change elsewhere reloads the whole page.
            loadData(false);
        });
        LiveEventBus.get("KEY_REFRESH_HOME_ANCHOR", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    baseAnchorRecommendVM.reload();
                }
            }
        });
        //跟随banner刷新
        LiveEventBus.get("KEY_HOME_BANNER", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Banner data reloads only while resumed.
                if (isResumed()) {
                    baseAnchorRecommendVM.loadBannerData();
                }
            }
        });
    }


    /**
     * 直接请求预约或取消预约
     */
    private void postAppointment(final View view, final AnchorHotMatch match) {
        // The button stays disabled until the callback, blocking repeat taps; isAppointed is read
        // before the request and decides cancel versus book. Example: isAppointed true cancels,
        // and on success the flag becomes false and the label reads 预约.
        view.setEnabled(false);
        final boolean isAppointed = match.isUserIsAppointment();
        mPresenter.postAppointment(isAppointed, match.getMatchId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                match.setUserIsAppointment(!isAppointed);
                ((TextView) view).setText(isAppointed ? "预约" : "已预约");
                ((TextView) view).setTextColor(ColorUtils2.getColor(getContext(), isAppointed ? R.color.color_7C380B : R.color.color_802E1200));
                ((TextView) view).setBackgroundResource(isAppointed ? R.drawable.xz : R.drawable.xi);
                headAdapter.notifyDataSetChanged();
                //更新比赛信息页面的预约状态
                Intent refreshIntent = new Intent();
                refreshIntent.putExtra("key_appointment_match_id", match.getMatchId());
                refreshIntent.putExtra("key_appointment_match_state", match.isUserIsAppointment());
                refreshIntent.putExtra("key_appointment_match_sport_type", match.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(refreshIntent);
            }

            @Override
            public void onFailed(int code, String message) {
                // Pending post-login data is cleared on failure; the exact 9046 duplicate-booking
                // reply is then dropped silently, while other errors show the server message or a
                // default.
                view.setEnabled(true);
                if (appointMatch != null && appointView != null) {
                    //清除预约数据
                    appointMatch = null;
                    appointView = null;
                    //拦截9046返回值，不显示toast
                    if (9046 == code && "预约失败:比赛不可重复预约!".equals(message)) {
                        return;
                    }
                }
                showToastMsgShort(TextUtils.isEmpty(message) ? (isAppointed ? "取消失败" : "预约失败") : message);
            }
        });
    }

    /**
     * 根据登录状态判断是否需要登录
     *
     * @return true 已经登录  false 未登录
     */
    private boolean isLogin() {
        // A user counts as logged in whenever UserSession holds user info.
        return UserSession.getUserInfo() != null;
    }


    /**
     * 跳转到比赛的直播页
     */
    private void jumpAnchorSchedule(AnchorHotMatch hotItem) {
        if (hotItem != null) {
            // Ids arrive as strings and are converted with ParseUtils before routing.
            MatchRouter.openMatchTab(getActivity(), ParseUtils.parseInt(hotItem.getMatchId()),
                    ParseUtils.parseInt(hotItem.getSportType()), "直播");
        }
    }

    @Override
    protected void loadOnResume() {
        // Loading rookie data here restarts the polling that onPause stopped.
        isPause = false;
        mPresenter.loadRookieData();
        // A full reload runs only when enableRefresh is set; it is then cleared, so later resumes
        // skip the reload until something sets it again.
        if (enableRefresh) {
            loadData(false);
        }
        enableRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the stored appointment and its view.
        if (appointView != null) {
            appointView = null;
        }
        if (appointMatch != null) {
            appointMatch = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending rookie refresh; a result that arrives while paused does not schedule
        // a new one.
        isPause = true;
        handler.removeCallbacks(rookieRefreshRun);
    }

    /**************************************** 以下Fragment的固定方法 *************************************************/

    /**
     * 创建一个Fragment实体
     */
    public static AnchorRecommendFragment newInstance() {
        return new AnchorRecommendFragment();
    }

    private void loadData(boolean showLoading) {
        // The loading view appears only when asked for and when no recommendation data is cached;
        // the refresh itself always runs.
        if (showLoading && !RecommendCacheManager.getInstance().hasCachedData()) {
            showPageLoading();
        }
        baseAnchorRecommendVM.refresh();
    }
}
