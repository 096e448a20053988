/*
 * Shows the streamers for one match in two parts: a collapsible header strip of this match's
 * anchors, and a two-column grid of other anchors below it. The grid adapter comes from a routed
 * service, and the header view is added to that adapter as its header. All loads go through
 * AnchorThisVM.getAnchors(matchId, isESport), and one anchorsData observer fills both parts. Loads
 * are started by initData, the page-error retry, pull-to-refresh, resumes after the first, a
 * periodic refresh event, and match status events of 3 or 4. Header rows either start a playback
 * or book/cancel a reminder, depending on the match status returned with the list.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.AnchorRecordBean;
import com.talvitia.sports.anchor.MatchAnchorGroup;
import com.talvitia.sports.anchor.MatchLiveAnchor;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.AnchorThisHeadAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.AnchorThisVM;
import com.talvitia.sports.gsb1.data.LiveVideoParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.provider.AnchorAdapterService;

import event.RefreshRateEvent;

import http.HttpCallback;

import java.util.List;

import resource.Resource;

import navigation.LiveNavigator;

@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseRefreshFragment {

    /**
     * Puts matchId under "LIVE_ID" as an int and leaves out the e-sport flag, so getParams treats
     * instances built here as non-e-sport.
     */
    public static AnchorThisFragment newInstance(int matchId, String anchorId) {
        Bundle args = new Bundle();
        args.putInt("LIVE_ID", matchId);
        args.putString("anchorId", anchorId);
        AnchorThisFragment fragment = new AnchorThisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private RecyclerView headRecyclerView;
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter;
    private int matchId;
    private AnchorThisHeadAdapter headAdapter;
    private View headView;
    private TextView tvTitle;
    private TextView tv_switch;
    /**
     * Read from the arguments; 1 makes getParams re-read the match id as a string, and the value
     * is passed on to every getAnchors call.
     */
    private int isESport = 0;//是否是电竞赛事 0:否 1:是
    /**
     * Lets onResume skip the first resume, which initData already covers on first load.
     */
    private boolean isFirst = true;
    /**
     * True means the header strip is collapsed to at most five anchors; toggled by tv_switch.
     */
    private boolean isUp = true;
    /**
     * Set by initData, so onResume only refetches once the first load has been started.
     */
    private boolean isInit;
    private String anchorId;
    private View layoutMore;

    private AnchorThisVM anchorThisVM;
    /**
     * This match's anchors from the latest successful load; null until then, and setAnchorList
     * does nothing while it is null.
     */
    private List<MatchLiveAnchor> currentAnchorList;

    private Observer<PsStatus> observer = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            // Status events arrive for every match, so only events for this matchId are handled.
            if (psStatus != null && matchId == psStatus.getMatchId()) {
                if (psStatus.getStatus() == 4 || psStatus.getStatus() == 3) {
                    if (recyclerView != null) {
                        // The reload runs one second later, and only if the host activity is still
                        // present and not finishing when it fires.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    initData();
                                }
                            }
                        }, 1000);
                    }
                }
            }
        }
    };

    /**
     * 获取传递进来的参数
     */
    private void getParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // For e-sport arguments the same key is re-read below as a string, so that id is
            // parsed from text; if parsing fails, matchId keeps the value read here.
            matchId = arguments.getInt("LIVE_ID");
            isESport = arguments.getInt("LIVE_MATCH_IS_ESPORT", 0);
            if (isESport == 1) {
                try {
                    matchId = Integer.parseInt(arguments.getString("LIVE_ID", "0"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            anchorId = arguments.getString("anchorId");
        }
    }

    /**
     * 设置切换列表的数据
     */
    private void setAnchorList() {
        if (currentAnchorList == null) {
            return;
        }
        // Collapsed view shows a sublist view of the first five anchors, e.g. 8 anchors give 5
        // rows collapsed and all 8 expanded, with tv_switch visible either way.
        if (isUp) {
            if (currentAnchorList.size() > 5) {
                headAdapter.setNewData(currentAnchorList.subList(0, 5));
            } else {
                headAdapter.setNewData(currentAnchorList);
            }
        } else {
            headAdapter.setNewData(currentAnchorList);
        }
        if (currentAnchorList != null && currentAnchorList.size() > 5) {
            tv_switch.setVisibility(View.VISIBLE);
        } else {
            // With five or fewer anchors the toggle is hidden but keeps its space, since INVISIBLE
            // rather than GONE is used.
            tv_switch.setVisibility(View.INVISIBLE);
        }
    }

    private void initHead() {
        // Inflated against recyclerView for layout params only (attachToRoot false); it is
        // attached through adapter.addHeaderView, so adapter must already be set, as initView does
        // before calling initHead.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.zp8, recyclerView, false);
        headRecyclerView = headView.findViewById(R.id.spd);
        tvTitle = headView.findViewById(R.id.h);
        tv_switch = headView.findViewById(R.id.sp5);

        tv_switch.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label and arrow are switched to match the new state, then the strip is
                // rebuilt from currentAnchorList without a new request.
                isUp = !isUp;
                //切换图标方向
                if (isUp) {
                    tv_switch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.z5c, 0);
                    tv_switch.setText("\u5168\u90e8");
                } else {
                    tv_switch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.z5h, 0);
                    tv_switch.setText("\u6536\u8d77");
                }
                setAnchorList();
            }
        });

        layoutMore = headView.findViewById(R.id.sph);

        headAdapter = new AnchorThisHeadAdapter();
        headRecyclerView.setAdapter(headAdapter);
        adapter.addHeaderView(headView);
    }


    @Override
    protected void initData() {
        showPageLoading();
        anchorThisVM.getAnchors(matchId, isESport);
        // Marks the first load as started, so later onResume calls refetch the list.
        isInit = true;
    }

    @Override
    public void initVM() {
        anchorThisVM = getViewModel(AnchorThisVM.class);
        // Arguments are read here so matchId and isESport are set before any load is requested.
        getParams();
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);
        placeholder = (PlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.zbq);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        initRefreshView();
        // The grid adapter is not built here but taken from the service routed at
        // "/LIVE/anchor_detail"; it must exist before initHead adds the header to it.
        AnchorAdapterService service = (AnchorAdapterService) ARouter.getInstance().build("/LIVE/anchor_detail").navigation();
        adapter = service.getAdapter();
        recyclerView.setAdapter(adapter);
        initHead();
        enableRefresh(true);
        enableLoadMore(false);
        showPageLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes refetch, but only once initData has
        // run.
        if (isFirst) {
            isFirst = false;
        } else {
            if (isInit) {
                anchorThisVM.getAnchors(matchId, isESport);
            }
        }
    }

    @Override
    public boolean enableLazyData() {
        // Lets the base class defer the first data load; with isFirst, this keeps onResume from
        // requesting a second load at the start.
        return true;
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                anchorThisVM.getAnchors(matchId, isESport);
            }
        });
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickEvent(position);
            }
        });
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MatchLiveAnchor anchor = (MatchLiveAnchor) adapter.getData().get(position);
            // Only the child view with id ssq reacts: with match status "3" it opens playback,
            // otherwise it books or cancels a reminder for that anchor.
            if (view.getId() == R.id.ssq) {
                TouchVibrationManager.INSTANCE.vibrate();
                if ("3".equals(headAdapter.getStatus())) {
                    playBack(headAdapter.getItem(position));
                } else {
                    appointmentAction(view, anchor);
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorInfo item = null;
                try {
                    // A failing lookup is caught and leaves item null, so such a click does
                    // nothing.
                    item = (AnchorInfo) adapter.getItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null) {
                    LiveNavigator.openLiveRoom(getActivity(), new LiveParams(item.getAnchorId()));
                    // Opening a live room also finishes the host activity, so the user does not
                    // return to this page.
                    getActivity().finish();
                }
            }
        });
        anchorThisVM.anchorsData.observe(this, new Observer<Resource<MatchAnchorGroup>>() {
            @Override
            public void onChanged(Resource<MatchAnchorGroup> matchAnchorGroupResource) {
                // Refresh and loading indicators are cleared before the result is checked, so they
                // stop on failure too.
                getSmartRefreshLayout().finishRefresh();
                hidePageLoading();
                hideDialogLoading();
                if (matchAnchorGroupResource.isSuccess()) {
                    MatchAnchorGroup matchAnchorGroup = matchAnchorGroupResource.getData();
                    // Both lists are used without null checks, so a successful result must carry
                    // non-null lists.
                    currentAnchorList = matchAnchorGroup.getMatchList();
                    List<AnchorInfo> otherList = matchAnchorGroup.getOtherMatchList();
                    String status = matchAnchorGroup.getMatchStatus();
                    // Match status "3" picks the first title; every other status, null included,
                    // picks the second.
                    if ("3".equals(status)) {
                        tvTitle.setText(AppUtils.getString2(R.string.o5));
                    } else {
                        tvTitle.setText(AppUtils.getString2(R.string.od));
                    }
                    if (currentAnchorList.isEmpty()) {
                        headView.setVisibility(View.GONE);
                    } else {
                        headView.setVisibility(View.VISIBLE);
                    }
                    if (otherList.isEmpty()) {
                        layoutMore.setVisibility(View.GONE);
                    } else {
                        layoutMore.setVisibility(View.VISIBLE);
                    }


                    // When both lists are empty the empty page is shown, but the adapters below
                    // are still given the empty data.
                    if (currentAnchorList.isEmpty() && otherList.isEmpty()) {
                        showPageEmpty(AppUtils.getString2(R.string.fa));
                    }
                    if (currentAnchorList.isEmpty() && !otherList.isEmpty()) {
                        // Top padding is added only when the header is hidden and other anchors
                        // exist, so the grid does not start flush at the top.
                        recyclerView.setPadding(0, (int) AppUtils.getDimension2(R.dimen.dp_8), 0, 0);
                    } else {
                        recyclerView.setPadding(0, 0, 0, 0);
                    }
                    // The status is set before setAnchorList so that rows rebound by setNewData
                    // see the new status when deciding between playback and reminder.
                    headAdapter.setStatus(status);
                    setAnchorList();
                    adapter.setNewData(otherList);
                } else {
                    showPageError(matchAnchorGroupResource.getMessage());
                }
            }
        });
        // One observer handles status events for four sports, bound to this fragment's lifecycle.
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, observer);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, observer);

        LiveEventBus.get("KEY_REFRESH_RATE_180S", RefreshRateEvent.class)
                .observe(this, new Observer<RefreshRateEvent>() {
                    @Override
                    public void onChanged(RefreshRateEvent refreshRateEvent) {
                        // Periodic refreshes are dropped while the fragment is not resumed; the
                        // next onResume refetches instead.
                        if (isResumed() && anchorThisVM != null) {
                            anchorThisVM.getAnchors(matchId, isESport);
                        }
                    }
                });
    }

    /**
     * 直播列表点击事件
     */
    private void onItemClickEvent(int position) {
        MatchLiveAnchor item = null;
        try {
            // An out-of-range position is caught and leaves item null, so nothing opens.
            item = headAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            LiveNavigator.openLiveRoom(getActivity(), new LiveParams(item.getAnchorId()));
            getActivity().finish();
        }
    }

    /**
     * 观看回放
     */
    private void playBack(MatchLiveAnchor item) {
        // playUrl stays empty if playAddr is null or getCanPlayUrl throws, and playback still
        // opens with an empty URL.
        String playUrl = "";
        AnchorRecordBean.RecordAddrBean playAddr = item.getPlayAddr();
        try {
            playUrl = playAddr.getCanPlayUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId(item.getAnchorId());
        params.setUserId(item.getUserId());
        params.setPlayUrl(playUrl);
        params.setTitle(item.getLiveTitle());
        params.setThumbUrl(item.getScreenShotUrl());
        params.setRecordId(item.getRecordId());
        // All playback data travels to the routed activity as one Serializable under the key
        // "params".
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params).navigation(getActivity());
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
    protected void onRefreshData() {
        // Pull-to-refresh repeats the same request; the anchorsData observer then stops the
        // refresh indicator.
        anchorThisVM.getAnchors(matchId, isESport);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zb2;
    }

    private void appointmentAction(View view, MatchLiveAnchor anchor) {
        // A logged-in user goes straight to the request with a loading dialog; otherwise a confirm
        // dialog offers the login screen, opened with request code 3000.
        if (isLogin()) {
            showDialogLoading();
            postAppointment(view, anchor);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private boolean isLogin() {
        // Login is judged only by whether UserSession holds user info.
        return UserSession.getUserInfo() != null;
    }

    /**
     * 预约或取消预约
     */
    private void postAppointment(View view, MatchLiveAnchor anchor) {

        // Captured once before the request: true means this call cancels a reminder, false means
        // it books one, and both callbacks use this value.
        boolean isAppointed = anchor.isUserIsAppointment();

        anchorThisVM.postAppointment(isAppointed, String.valueOf(matchId), anchor.getAnchorId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "\u53d6\u6d88\u6210\u529f" : "\u9884\u7ea6\u6210\u529f");
                // On success only the local flag is flipped and the strip redrawn, with no refetch
                // of the list.
                anchor.setUserIsAppointment(!isAppointed);
                headAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                view.setEnabled(true);
                // A non-empty server message is shown; otherwise one of two fixed messages chosen
                // by isAppointed.
                showToastMsgShort(TextUtils.isEmpty(errorMsg) ? (isAppointed ? "\u53d6\u6d88\u5931\u8d25" : "\u9884\u7ea6\u5931\u8d25") : errorMsg);
            }
        });
    }
}
