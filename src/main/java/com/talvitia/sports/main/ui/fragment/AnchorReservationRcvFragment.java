/*
 * Lists an anchor's upcoming match reservations in a refreshable RecyclerView, grouped under
 * non-sticky date headers, and lets a logged-in user book a match from an item's status button. An
 * AnchorZoneParams argument supplies the anchor id for the view model and the anchor's user id. It
 * also says whether the list fills the page ("zone") or sits embedded with pull-to-refresh off.
 * Results arrive through the view model's refreshData, where each match time becomes a yyyy-MM-dd
 * date that both grouping and headers read. Sibling lists under one parent coordinate through
 * LiveEventBus keys that carry the parent hash code.
 */
package com.talvitia.sports.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.AnchorReservationAdapter;
import com.talvitia.sports.main.vm.AnchorReservationVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.context.AppHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import event.RefreshRateEvent;
import http.HttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import sticky.StickyHeaderCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

import navigation.LiveNavigator;

import anchor.AnchorSelectorDialog;

@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {

    private AnchorReservationVM mPresenter;
    private String              userId;
    /**
     * Created at field initialisation, so getAdapter and the observers always find it, even before
     * initView runs.
     */
    private AnchorReservationAdapter adapter = new AnchorReservationAdapter(new ArrayList<>());
    /**
     * Set in initView only when an arguments bundle exists. bindEvent, loadMoreData and
     * onRefreshFinish all dereference it, so this fragment needs an arguments bundle.
     */
    private AnchorZoneParams     zoneParams;
    private AnchorSelectorDialog anchorSelectorDialog;

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mj;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorReservationVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        View placeholderView = getPlaceholderView();
        try {
            // Without a loaded skin, the placeholder's inner view is forced to white. A lookup or
            // skin failure is printed and ignored.
            if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
                placeholderView.findViewById(R.id.s5).setBackgroundColor(Color.WHITE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        placeholderView.setClickable(false);
        ViewGroup.LayoutParams layoutParams = placeholderView.getLayoutParams();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Serializable arg = bundle.getSerializable("params");
            // A missing or differently typed "params" value falls back to empty params. The anchor
            // id is then empty and the view model is left without setAnchorId.
            if (arg instanceof AnchorZoneParams) {
                this.zoneParams = (AnchorZoneParams) arg;
            } else {
                this.zoneParams = new AnchorZoneParams();
            }

            String anchorId = this.zoneParams.getAnchorId();
            userId = this.zoneParams.getUserId();
            if (!TextUtils.isEmpty(anchorId)) {
                mPresenter.setAnchorId(anchorId);
            }

            // "zone" makes the placeholder fill the page. Any other origin is treated as embedded:
            // refresh is off, the placeholder wraps its content, and it gets dp_40 more top
            // padding on top of its existing padding.
            if ("zone".equals(zoneParams.getFrom())) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                placeholderView.setLayoutParams(layoutParams);
            } else {
                this.enableRefresh(false);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                placeholderView.setLayoutParams(layoutParams);
                int distance = (int) this.getResources().getDimension(R.dimen.dp_40);
                placeholderView.setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + distance, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            }
        }

        // Picking an anchor closes the dialog and opens that anchor's live room. A room status of
        // "1" opens the default tab; any other status opens the room on the "主播" (anchor) tab. A
        // null item or empty anchor id shows a connection-failure toast instead.
        anchorSelectorDialog = new AnchorSelectorDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectorDialog != null) {
                        anchorSelectorDialog.dismiss();
                    }
                    AnchorInfo2 info2 = (AnchorInfo2) adapter.getData().get(position);
                    if (info2 == null || TextUtils.isEmpty(info2.getAnchorId())) {
                        showToastMsgShort("网络出了小差，连接失败~");
                    } else {
                        if ("1".equals(info2.getRoomStatus())) {
                            LiveNavigator.openLive(getActivity(), new LiveParams(info2.getAnchorId()));
                        } else {
                            LiveParams liveParams = new LiveParams(info2.getAnchorId());
                            liveParams.setTabName("主播");
                            LiveNavigator.openLive(getActivity(), liveParams);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Assumes the base layout's footer is a CustomClassicsFooter; the text set here is what
        // shows once no more data remains.
        CustomClassicsFooter footer = (CustomClassicsFooter) smartRefreshLayout.getRefreshFooter();
        footer.setTextNothing("我是有底线的人");
        footer.setTextNothingColor(0xffd9d9d9);
        final PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .from(new StickyHeaderCallback() {
                    // Rows with equal matchDate strings share one header. If the lookup throws,
                    // for example on an out-of-range position, "" is returned as the group name.
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        String result = "";
                        try {
                            result = adapter.getData().get(position).getMatchDate();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return result;
                    }

                    @Override
                    public View createHeaderView(int position) {
                        // The inflated root is cast straight to a TextView and given the row's
                        // date. A lookup failure leaves it with whatever text the layout holds.
                        View view = getLayoutInflater().inflate(R.layout.dn, null, false);
                        try {
                            String date = adapter.getData().get(position).getMatchDate();
                            ((TextView) view).setText(date);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return view;
                    }
                }).setHeaderLeftPadding(DensityUtils.dp2px(getContext(), 20.0f)).setHeaderAlignment(0).setSticky(false).build();
        recyclerView.addItemDecoration(decoration);
        if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
            recyclerView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // After a successful reservation each instance posts its own hashCode. Comparing against
        // it here makes only other instances refresh, because the posting instance has already
        // updated its own row.
        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (AnchorReservationRcvFragment.this.hashCode() != integer) {
                    onRefreshData();
                }
            }
        });
        // Any post on this parent-scoped key refreshes every child list of that parent, whatever
        // value is sent.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + zoneParams.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefreshData();
            }
        });
        // Redraws every row on the periodic refresh event so that time-dependent row content is
        // rebound. Nothing happens while the list is empty.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).observe(this, event -> {
            if (adapter == null || adapter.getData().isEmpty()) {
                return;
            }
            adapter.notifyDataSetChanged();
        });

        // onRefreshFinish and onDataLoadComplete run first, even for a null result, so the parent
        // and the refresh spinner always hear that loading ended.
        mPresenter.refreshData.observe(this, (Resource<List<AnchorAppointment>> listResource) -> {
            onRefreshFinish();
            onDataLoadComplete();
            if (listResource == null) {
                return;
            }

            // On success with items, load-more is enabled and then immediately marked as having no
            // more data, so the whole list arrives in one page. Success with no items shows the
            // empty page over the existing rows.
            if (listResource.isSuccess()) {
                List<AnchorAppointment> list = listResource.getData();
                if (list != null && list.size() > 0) {
                    int len = list.size();
                    for (int i = 0; i < len; i++) {
                        AnchorAppointment appointment = list.get(i);
                        // Two matches whose times fall on the same day get the same date string,
                        // so getGroupName puts them under one header.
                        long time = ParseUtils.parseLong(appointment.getMatchTime());
                        String simpleTime = DateUtils.formatTimestamp(time, "yyyy-MM-dd");
                        appointment.setMatchDate(simpleTime);
                    }
                    adapter.setNewData(list);
                    enableLoadMore(true);
                    this.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    showPageEmpty("暂无预告\n看看其他内容吧~");
                }
            } else {
                // On failure the list is cleared either way. A connected device sees the empty
                // page; without a network the error page shows the response message.
                if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无预告\n看看其他内容吧~");
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageError(listResource.getMessage());
                }
            }

        });

        if (adapter != null) {
            // Every kind of data change re-runs setRvBG, so the list background follows whether
            // the adapter holds items.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    setRvBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    setRvBG();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    setRvBG();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    setRvBG();
                }
            });
        }
    }

    /**
     * Only applies without a loaded skin: a light tinted background while there are rows, white
     * once the list is empty.
     */
    private void setRvBG() {
        if (adapter == null || recyclerView == null) {
            return;
        }
        List list = adapter.getData();
        if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
            if (list != null && list.size() > 0) {
                recyclerView.setBackgroundColor(0xfff8faff);
            } else {
                recyclerView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Tapping the status button does nothing while it reads "未开赛" (not started). Otherwise it
        // vibrates, and only items the user has not yet reserved go on to appointmentAction.
        if (R.id.rh == id) {
            String status = ((TextView) view).getText().toString();
            if ("未开赛".equals(status)) {
                return;
            }
            TouchVibrationManager.instance.vibrate();
            final AnchorAppointment appointment = ((AnchorAppointment) adapter.getData().get(position));
            if (!appointment.isUserIsAppointment()) {
                appointmentAction(view, position);
            }
        }
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + this.zoneParams.getParentHashCode(), Integer.class).post(this.zoneParams.getIndex());
    }

    /**
     * A logged-in user whose id string equals the anchor's userId cannot reserve their own live;
     * an empty userId skips that check. A logged-out user gets a confirm dialog whose confirm
     * opens login.
     */
    private void appointmentAction(final View v, final int position) {
        boolean isLogin = UserSession.isLoggedIn();
        if (isLogin) {
            if (!TextUtils.isEmpty(this.userId)) {
                if (this.userId.equals(UserSession.getUid2() + "")) {
                    ToastUtils.showToast("不能预约自己的直播哦~");
                    return;
                }
            }
            postAppointment(v, position);
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    toLogin();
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
     * The button stays disabled until the request answers, which blocks repeat taps. Success flips
     * the reserved flag, redraws that row, and broadcasts this instance's hash. It also posts an
     * Intent with the match id and new state. Failure re-enables the button and shows the server
     * message, or a default text if the message is empty.
     */
    private void postAppointment(final View v, final int position) {
        final AnchorAppointment appointment = adapter.getData().get(position);
        v.setEnabled(false);
        final boolean isAppointed = appointment.isUserIsAppointment();
        mPresenter.postAppointment(isAppointed, appointment.getMatchId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                v.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                appointment.setUserIsAppointment(!isAppointed);
                adapter.notifyItemChanged(position);
                LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).post(AnchorReservationRcvFragment.this.hashCode());
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", appointment.getMatchId());
                intent.putExtra("key_appointment_match_state", appointment.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                v.setEnabled(true);
                showToastMsgShort(TextUtils.isEmpty(msg) ? (isAppointed ? "取消失败" : "预约失败") : msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive the view.
        if (anchorSelectorDialog != null) {
            anchorSelectorDialog.dismiss();
        }
        super.onDestroyView();
    }

    protected void toLogin() {
        // Request code 3000 marks the login result when it returns to the host activity.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this.getActivity(), 3000);
    }

    private void onRefreshFinish() {
        // Posts this list's index to the parent-scoped end key so the parent knows which child
        // finished refreshing.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + this.zoneParams.getParentHashCode(), Integer.class).post(this.zoneParams.getIndex());
    }

    private void onloadMorefinish() {
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + this.zoneParams.getParentHashCode(), Integer.class).post(this.zoneParams.getIndex());
    }
}
