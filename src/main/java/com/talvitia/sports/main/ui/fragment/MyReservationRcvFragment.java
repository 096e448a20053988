/*
 * Shows the signed-in user's reserved matches as a paged list, grouped under sticky date headers.
 * Refresh and load-more results arrive through the view model's refreshData and loadMoreData
 * observables. Each result item gets a yyyy-MM-dd date string, which the header decoration reads
 * by position, and is marked as reserved. Cancelling a reservation first asks for confirmation,
 * then posts through the view model, removes the row, lowers the view model's total count and
 * broadcasts the new state on an event bus. Every handler uses mPresenter, which is only assigned
 * in initVM.
 */
package com.talvitia.sports.main.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.base.BaseRcvFragment;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.adapter.MyReservationRcvAdapter;
import com.talvitia.sports.main.vm.MyReservationVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.context.AppHolder;
import app.route.MatchRouter;
import com.talvitia.sports.baselib.utils.DensityUtils;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import sticky.StickyHeaderCallback;

import navigation.LiveNavigator;

import anchor.AnchorSelectorDialog;

public class MyReservationRcvFragment extends BaseRcvFragment {

    /**
     * Supplies paged results, the total reservation count and the appointment request; null until
     * initVM assigns it.
     */
    private MyReservationVM                  mPresenter;
    /**
     * Built in initView and dismissed in onDestroyView; choosing an anchor in it dismisses it and
     * opens that anchor's live room.
     */
    private AnchorSelectorDialog             anchorSelectorDialog;
    /**
     * Created with the fragment and read by position in the sticky header callbacks, so header
     * lookups always see the current list.
     */
    private MyReservationRcvAdapter adapter = new MyReservationRcvAdapter(new ArrayList<>());

    /**
     * Uses the match's own anchor id when it is non-empty and parses to a non-zero int; for
     * example "0" falls through to the view model's pick from the anchors list, and no anchors
     * gives "".
     */
    private String getAnchorId(MatchInfo info) {
        String anchorId = info.getAnchorId();
        //最火主播切换数据
        if (!TextUtils.isEmpty(anchorId) && ParseUtils.parseInt(anchorId) != 0) {
            return anchorId;
        }

        if (info.getAnchors() != null && !info.getAnchors().isEmpty()) {
            List<AnchorInfo2> anchors = info.getAnchors();
            return mPresenter.getHotAnchorId(anchors);
        }
        return "";

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // onDataLoadComplete runs before the null check, so the refresh indicator ends even when
        // no result arrives.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }

            if (result.isSuccess()) {
                List<MatchInfo> listData = result.getData();
                if (listData != null && listData.size() > 0) {
                    for (int i = 0, size = listData.size(); i < size; i++) {
                        MatchInfo matchInfo = listData.get(i);
                        // Two items whose timestamps fall on the same day get the same date string
                        // and so share one header group.
                        matchInfo.setMatchDate(
                                DateUtils.formatTimestamp(
                                        ParseUtils.parseLong(matchInfo.getMatchTime()),
                                        "yyyy-MM-dd"));
                        // Every item in this list is already reserved, so marking it true is what
                        // lets the cancel button open the confirm dialog.
                        matchInfo.setUserIsAppointment(true);
                    }

                    adapter.setNewData(listData);
                    //默认为true  未查全加载更多
                    enableLoadMore(true);
                } else {
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                    //无数据时关闭加载更多
                    enableLoadMore(false);
                }
                setDataCount();
            } else {
                // On failure an empty page is shown when the code is Integer.MIN_VALUE or the
                // network is up; only with no network is the error message shown instead.
                if (result.getCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                } else if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                } else {
                    showPageError(result.getMessage());
                }
            }
        });

        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }

            if (result.isSuccess()) {
                List<MatchInfo> listData = result.getData();
                if (listData != null && listData.size() > 0) {
                    for (int i = 0, size = listData.size(); i < size; i++) {
                        MatchInfo matchInfo = listData.get(i);
                        matchInfo.setMatchDate(
                                DateUtils.formatTimestamp(
                                        ParseUtils.parseLong(matchInfo.getMatchTime()),
                                        "yyyy-MM-dd"));
                        matchInfo.setUserIsAppointment(true);
                    }

                    // A null list is replaced outright; otherwise the new page is appended to the
                    // existing items and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.replaceData(listData);
                    } else {
                        adapter.getData().addAll(listData);
                        adapter.notifyDataSetChanged();
                    }
                }
                setDataCount();
            } else {
                //没有更多数据了
                if (result.getCode() == Integer.MAX_VALUE) {
                    // Integer.MAX_VALUE marks the end of the data; other load-more failures leave
                    // the footer as it is.
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void postAppointment(View view, int position) {
        // The item is captured before the request, so the callback later removes that same object
        // rather than whatever sits at the position by then.
        MatchInfo matchInfo = adapter.getData().get(position);
        // Disabled so repeated taps cannot send duplicate requests; both callbacks enable it
        // again.
        view.setEnabled(false);
        boolean isAppointed = matchInfo.isUserIsAppointment();
        //预约与取消预约
        mPresenter.postAppointment(isAppointed, matchInfo.getMatchId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                matchInfo.setUserIsAppointment(!isAppointed);
                Intent intent = new Intent();
                // Carries the match id and its new state so other screens listening on this event
                // bus key can update their copy.
                intent.putExtra("key_appointment_match_id", matchInfo.getMatchId());
                intent.putExtra("key_appointment_match_state", matchInfo.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
                adapter.getData().remove(matchInfo);
                adapter.notifyDataSetChanged();
                // The count drops by one per removal; going from 1 to 0 shows the empty page
                // instead of the count.
                mPresenter.setTotalCount(mPresenter.getTotalCount() - 1);
                if (mPresenter.getTotalCount() < 1) {
                    setEmptyImage();
                    showPageEmpty("暂无预约");
                } else {
                    setDataCount();
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                view.setEnabled(true);
                // A server message is shown when present; otherwise the fallback text depends on
                // whether this was a cancel or a reservation.
                showToastMsgShort(TextUtils.isEmpty(errorMessage) ? (isAppointed ? "取消失败" : "预约失败") : errorMessage);
            }
        });
    }

    private void setEmptyImage() {
        if (null != getPlaceholderView()) {
            getPlaceholderView().setEmptyImage(R.drawable.zxz);
        }
    }

    /**
     * 弹出确认框，确认后取消该场比赛的预约
     */
    private void showReservationDialog(View view, int position) {
        // Empty title; the confirm button text is set only after show.
        MessageDialog messageDialog = new MessageDialog(getActivity(), "", "确定取消预约本场比赛？");
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (messageDialog != null) {
                    //取消预约
                    messageDialog.dismiss();
                    postAppointment(view, position);
                }
            }

            @Override
            public void cancel() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        });

        messageDialog.show();
        messageDialog.setConfirmText("确认");
    }

    @Override
    protected void initView() {
        super.initView();
        // Clicked anchors with room status "1" open with just the anchor id, others with an extra
        // label; an item without an anchor id only shows a toast.
        anchorSelectorDialog = new AnchorSelectorDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectorDialog != null) {
                        anchorSelectorDialog.dismiss();
                    }
                    AnchorInfo2 anchorInfo = (AnchorInfo2) adapter.getData().get(position);
                    if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.getAnchorId())) {
                        if ("1".equals(anchorInfo.getRoomStatus())) {
                            LiveNavigator.startLiveRoom(getActivity(),
                                    new LiveParams(anchorInfo.getAnchorId()));
                        } else {
                            LiveNavigator.startLiveRoom(getActivity(),
                                    new LiveParams(anchorInfo.getAnchorId(), "主播"));
                        }
                    } else {
                        showToastMsgShort("网络出了小差，连接失败~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(new StickyHeaderCallback() {
                    @Override
                    public String getGroupName(int position) {
                        // Returns the date of the item at this position, or "" when the lookup
                        // throws, such as for an index past the end.
                        String matchDate = "";
                        try {
                            matchDate = adapter.getData().get(position).getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return matchDate;
                    }

                    @Override
                    public View getGroupView(int position) {
                        // A header view is inflated on each call and its zt7 text view is set to
                        // the item's date.
                        View view = getLayoutInflater().inflate(
                                R.layout.dn, null, false);
                        try {
                            String matchDate = adapter.getData().get(position).getMatchDate();
                            TextView tv = view.findViewById(R.id.zt7);
                            tv.setText(matchDate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                })
                .setGroupHeight(DensityUtils.dp2px(getContext(), 35))
                .setAlignLeft(false)
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        if (anchorSelectorDialog != null) {
            anchorSelectorDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // A reserved match with status "1" asks for confirmation to cancel; any other item is
        // passed to the adapter's item click listener, if one is set.
        if (R.id.rh == id) {
            //取消预约
            MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
            if ("1".equals(matchInfo.getStatus()) && matchInfo.isUserIsAppointment()) {
                showReservationDialog(view, position);
            } else {
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }
        } else if (R.id.zpf == id) {
            try {
                MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                if (matchInfo != null) {
                    // A toast appears only when there is no dialog or no anchors: status "3"
                    // reports the match as ended, any other status reports no anchor live.
                    if (anchorSelectorDialog == null || matchInfo.getAnchors().isEmpty()) {
                        if ("3".equals(matchInfo.getStatus())) {
                            showToastMsgShort("该比赛已结束");
                        } else {
                            showToastMsgShort("暂无主播开播");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
            getAnchorId(matchInfo);
            // Match id and sport type are parsed to ints and the match screen opens on its live
            // tab.
            MatchRouter.openMatchTab(getActivity(), ParseUtils.parseInt(matchInfo.getMatchId()),
                    ParseUtils.parseInt(matchInfo.getSportType()), "直播");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refreshData() {
        // Without a user session no request is made; loading is hidden and a sign-in prompt is
        // shown as the empty page.
        if (UserSession.getUserInfo() != null) {
            mPresenter.refresh();
        } else {
            hidePageLoading();
            setEmptyImage();
            showPageEmpty("想知道预约的比赛，请先登录");
        }
    }


    public static MyReservationRcvFragment newInstance() {
        return new MyReservationRcvFragment();
    }

    private void setDataCount() {
        mPresenter.getTotalCount();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mc;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MyReservationVM.class);
    }

    @Override
    protected void loadMoreData() {
        // The next page comes back through the loadMoreData observer set up in bindEvent.
        mPresenter.loadMore();
    }

}
