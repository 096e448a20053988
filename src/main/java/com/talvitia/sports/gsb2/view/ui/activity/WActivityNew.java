/*
 * Shows a list of the user's followed accounts, with pull-to-refresh and paging, and lets the user
 * follow or unfollow each row. initView builds the views and an adapter over an empty list.
 * bindEvent attaches listeners to those views and that adapter, so it needs initView to have run
 * first. MySubscribeVM.refresh and loadMore deliver their results to the refreshData and
 * loadMoreData observers: a refresh replaces the rows and a load-more appends to them. A follow
 * toggle goes through attentionAction, which posts a FollowState event, and the FollowState
 * observer keeps every row in step with follow changes made anywhere.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.FocusListBean;
import com.talvitia.sports.gsb2.model.vm.MySubscribeVM;
import com.talvitia.sports.gsb2.view.ui.adapter.SubscribeAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.Navigator;

import callback.ResultCallback;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class WActivityNew extends BaseRefreshActivity {

    /**
     * Passed through the intent, this makes the empty-state button just close the screen; any
     * other value makes it open the expert list instead.
     */
    public static final int TYPE_NULL_DATA = 103;
    /**
     * Used when the intent has no "typeNullData" extra.
     */
    public static final int TYPE_NULL_DEFAULT = 104;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvSubscribe;
    private SubscribeAdapter adapter;
    private MySubscribeVM mPresenter;
    /**
     * Row count, reset after each load and moved by one on each follow or unfollow success.
     */
    private int size;
    private int nullType;
    private FrameLayout frame_empty;
    private TextView tvAttention;
    private CommonTitleBar commonTitleBar;

    /**
     * The extra key must match the one read in getIntentData.
     */
    public static void goMySubscribeActivity(Context context, int typeNullData) {
        Intent intent = new Intent(context, WActivityNew.class);
        intent.putExtra("typeNullData", typeNullData);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {

        // Any post on this key reruns initData, which is a full reload behind the page-loading
        // view.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initData();
            }
        });

        tvAttention.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (nullType == TYPE_NULL_DATA) {
                    finish();
                } else {
                    MaterialExpertListActivity.toMaterialExpertListActivity(WActivityNew.this, 0);
                }
            }
        });

        // Only title-bar action 2 is handled; it closes the screen and other actions are ignored.
        commonTitleBar.setListener(((view, action, viewTitle) -> {
            switch (action) {
                case 2:
                    finish();
                    break;
            }
        }));

        // Handles taps on the follow button and the avatar inside a row; the vibration fires
        // before the login check, so logged-out users feel it too.
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    FocusListBean.FocusBean item = (FocusListBean.FocusBean) adapter.getData().get(position);
                    if (item == null) {
                        return;
                    }
                    int id = view.getId();
                    if (id == R.id.lsw) {  //点击了关注
                        TouchVibrationManager.INSTANCE.vibrate();
                        if (UserSession.isLoggedIn()) {
                            onAttentionClick(item, position);
                        } else {
                            Navigator.toLogin(this);
                        }
                    } else if (id == R.id.ls6) {  //点击了头像
                        Navigator.toUserHome(this, item.userId + "", 3);
                    }
                }
        );

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean item = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                Navigator.toUserHome(WActivityNew.this, item.userId + "", 3);
            }
        });

        // Refresh result. Both footer and header spinners are stopped before the null check, so
        // neither stays spinning even when no usable data arrives.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    // The old rows are cleared and redrawn before the new list is set, so no stale
                    // row survives a refresh.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(data.getData());
                    // Paging is allowed only when the refresh returned rows; an empty result turns
                    // paging off and shows the empty-state frame.
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        //设置是否允许加载更多
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(false);
                        showEmptyData();
                    }
                } else {
                    // On failure the list is emptied, paging is disabled and the error page
                    // appears with the R.string.mp text.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageError(getString(R.string.mp));
                }
                size = adapter.getData().size();
            }
        });

        // Load-more result: rows are appended to the existing ones; if the adapter has no list
        // yet, the page becomes the list.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> data) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (data == null) {
                    return;
                }
                if (data.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only the failure code Integer.MAX_VALUE shows its message and marks the
                    // footer as having no more data; other failure codes just stop the spinners.
                    if (data.getCode() == Integer.MAX_VALUE) {
                        showToastMsgShort(data.getMessage());
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
                size = adapter.getData().size();
            }
        });

        // Syncs isAttention from follow events, including the one this screen posts after its own
        // toggle. By then the row already matches, so nothing is redrawn. Example: an event with
        // userId "42" and follow true, against a row with userId 42 and isAttention false, sets
        // that row to true and redraws. Only the first matching row is updated because of the
        // break, and rows with userId 0 are skipped.
        FollowState.registerFollowChangeEvent(WActivityNew.this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null) return;
                    if (adapter == null) return;

                    List<FocusListBean.FocusBean> listData = adapter.getData();
                    /******  防御性编程，避免空数组闪退  *****/
                    if (listData == null || listData.size() <= 0) return;

                    for (FocusListBean.FocusBean listDatum : listData) {
                        if (listDatum == null) continue;
                        if (listDatum.userId == 0) continue;
                        if (listDatum.userId == ParseUtils.parseInt(followState.getUserId())
                                && followState.isFollow() != listDatum.isAttention) {
                            listDatum.isAttention = followState.isFollow();
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //关注或取消关注（参数：当前是否已关注，条目，位置）
    private void attentionAction(final boolean isAttention, final FocusListBean.FocusBean item, final int position) {
        // isAttention is the row's state before the tap, so true sends an unfollow and false sends
        // a follow; the dialog stays up until either callback runs.
        showDialogLoading();
        mPresenter.attentionAction(item.userId, isAttention, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                // The server message is shown when present; otherwise the generic R.string.mp text
                // is used.
                ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.mp) : message);
            }

            @Override
            public void onSuccess(Object result) {
                hideDialogLoading();
                List<FocusListBean.FocusBean> data = adapter.getData();
                // The list may have been refreshed or shortened while the request was running; an
                // out-of-range position, or one now holding another row, is dropped without
                // posting the event.
                if (data.isEmpty() || position >= data.size() || data.get(position) != item) {
                    return;
                }
                // The row's state is flipped, for example from followed (true) to not followed
                // (false). In that case size drops by one and the R.string.th toast shows; the
                // opposite direction adds one and shows R.string.t3.
                data.get(position).isAttention = !isAttention;
                adapter.notifyItemChanged(position);
                if (isAttention) {
                    ToastUtils.show(getString(R.string.th));
                    size--;
                } else {
                    size++;
                    ToastUtils.show(getString(R.string.t3));
                }
                //发送是否关注状态
                FollowState.postFollowChangeEvent(!isAttention, item.userId + "");
            }
        });
    }

    /**
     * Forwards the row's current follow state, so attentionAction decides whether this tap follows
     * or unfollows.
     */
    private void onAttentionClick(FocusListBean.FocusBean item, int position) {
        if (item.isAttention) {
            attentionAction(true, item, position);
        } else {
            attentionAction(false, item, position);
        }
    }

    /**
     * hidePageLoading itself hides frame_empty, so it must run before the frame is made visible
     * here, or the empty state would be hidden again straight away.
     */
    private void showEmptyData() {
        hidePageLoading();
        frame_empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Missing extras fall back to TYPE_NULL_DEFAULT. With no intent at all, nullType stays 0,
        // which matches neither constant, so the button opens the expert list.
        nullType = intent.getIntExtra("typeNullData", TYPE_NULL_DEFAULT);
    }

    /**
     * Every end of loading also hides the empty-state frame; only showEmptyData brings it back.
     */
    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        if (frame_empty != null) {
            if (frame_empty.getVisibility() == View.VISIBLE) {
                frame_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Its result arrives through the refreshData observer registered in bindEvent.
        mPresenter.refresh();
    }

    @Override
    protected void initView() {
        placeholder = findViewById(R.id.l9);
        smartRefreshLayout = findViewById(R.id.lz);
        rvSubscribe = findViewById(R.id.lju);
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        initRefreshView();
        enableRefresh(true);
        //是否允许加载更多
        enableLoadMore(false);
        initReLoadEvent();

        frame_empty = findViewById(R.id.ljo);
        tvAttention = findViewById(R.id.ljn);
        commonTitleBar = findViewById(R.id.lf);

        // The adapter starts with a non-null list, so the observers' adapter.getData() calls have
        // a list to work with before the first result.
        List<FocusListBean.FocusBean> items = new ArrayList<>();
        adapter = new SubscribeAdapter(items);
        rvSubscribe.setAdapter(adapter);

        //根据皮肤是否加载 设置状态栏模式
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            commonTitleBar.setStatusBarMode(1);
        } else {
            commonTitleBar.setStatusBarMode(0);
        }
    }

    @Override
    protected void onRefreshData() {
        //刷新时重新允许加载更多
        smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.refresh();
    }

    private void initReLoadEvent() {
        // The error page's retry does the same as initData: show page loading, then refresh.
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            mPresenter.refresh();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.kz;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        // Must be set before bindEvent registers observers on its LiveData fields.
        mPresenter = getViewModel(MySubscribeVM.class);
    }

    @Override
    protected void onLoadMoreData() {
        // Appended rows arrive through the loadMoreData observer.
        mPresenter.loadMore();
    }
}
