/*
 * Shows the signed-in user's message list in a swipeable RecyclerView with pull-to-refresh.
 * refreshMessageList fetches the list for userId, parses the JSON into an ApiResponse of
 * UserMessageListBeen items, and requestDataSuc replaces the contents of datas before notifying
 * the adapter. Each row has a right swipe menu item whose click asks for confirmation and then
 * calls requestDelete, which removes the row by message id when the server answers code 200.
 * Events posted on LiveEventBus under KEY_USER_MESSAGE_READ call markMessageRead and, on success,
 * reload the whole list.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.widget.swiperecyclerview.SwipeMenuItem;
import com.talvitia.sports.common.widget.swiperecyclerview.SwipeRecyclerView;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserMessageListBeen;
import com.talvitia.sports.user.data.UserMessagerBean;
import com.talvitia.sports.user.ui.account.adapter.UserMessageNewAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.user.UserApi;

import http.HttpCallback;

import response.ApiResponse;
import response.ParameterizedTypeBuilder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rxhttp.wrapper.utils.GsonUtil;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 用户消息中心页
 */
public class ProCActivity extends BaseRefreshActivity {
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private SwipeRecyclerView recyclerView;
    private CommonTitleBar commonTitleBar;
    private UserMessageNewAdapter userMessageAdapter;

    /**
     * Request client shared by the list, delete and mark-read calls.
     */
    private UserApi userHttpApi = new UserApi();

    /**
     * Replaced by a new MessageDialog on every swipe-menu click; its callbacks dismiss whichever
     * instance is current.
     */
    private MessageDialog commonDialog;
    /**
     * Set once from UserSession in initView and sent with every list refresh.
     */
    private long userId;

    /**
     * Passed to the adapter's constructor; refresh results are written into it and followed by
     * notifyDataSetChanged.
     */
    private List<UserMessageListBeen> datas = new ArrayList<>();
    private int current = 0;

    /**
     * 绑定事件
     */
    @Override
    protected void bindEvent() {
        userMessageAdapter = new UserMessageNewAdapter(this, datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(userMessageAdapter);
        // Load-more is turned off here, leaving pull-to-refresh as the way to reload the list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMessageList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        placeholder.setEmptyImage(R.drawable.z7i);
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns initData, which shows loading and refreshes again.
                initData();
            }
        });
    }

    /**
     * 处理事件
     */
    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initData() {
        // The loading state is cleared by requestDataSuc or replaced by the empty or error state
        // set in refreshMessageList.
        placeholder.showLoading();
        refreshMessageList();

        //观察消息设置已读
        LiveEventBus.get("KEY_USER_MESSAGE_READ").observe(this, o -> {
            try {
                // The event payload is cast to Integer; a payload of another type throws, the
                // exception is printed and the event is dropped.
                requestMesRead((Integer) o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        userId = UserSession.getUserInfo().getUid();
        placeholder = findViewById(R.id.l9);
        smartRefreshLayout = findViewById(R.id.lz);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        recyclerView = findViewById(R.id.p5);
        commonTitleBar = findViewById(R.id.lf);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String title) {
                if (action == 2) {
                    finish();
                }
            }
        });



        // Every row gets the same single right-side item, built from fixed dimensions, colours and
        // text whatever its viewType.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem swipeMenuItem = new SwipeMenuItem(mContext);
            swipeMenuItem.setWidth((int) getResources().getDimension(R.dimen.dp_76));
            swipeMenuItem.setHeight((int) getResources().getDimension(R.dimen.dp_100));
            swipeMenuItem.setBackground(getResources().getColor(R.color.color_ff5d5d));
            swipeMenuItem.setTextColor(getResources().getColor(R.color.white));
            swipeMenuItem.setText(AppUtils.getString2(R.string.zbg));
            rightMenu.addMenuItem(swipeMenuItem);
        });
        // adapterPosition is captured at the menu click and read again only on confirm, to look up
        // the message id.
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            commonDialog = new MessageDialog(ProCActivity.this, "", AppUtils.getString2(R.string.zbv));
            commonDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        // Dismisses first, then starts the delete with the id of the row at the
                        // captured position.
                        requestDelete(datas.get(adapterPosition).getId(), adapterPosition);
                    }

                }

                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }
            });
            commonDialog.show();
            commonDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
        });
        recyclerView.setSwipeItemMenuEnabled(true);
    }

    /**
     * Called from the load-more listener, which stays inactive while bindEvent keeps load-more
     * disabled; it always requests page 1.
     */
    protected void loadMore(){
        current=1;
        userHttpApi.getMessageList(1, new HttpCallback<UserMessagerBean>(this) {
            @Override
            public void onSuccess(UserMessagerBean userMessagerBean) {
                if (!isFinishing()) {
                    placeholder.hide();
                    smartRefreshLayout.finishLoadMore();
                    if (userMessagerBean.getRecords() != null){
                        datas.addAll(datas);
                    }
                    userMessageAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(int code,String message) {
                if (!isFinishing()) {
                    placeholder.hide();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Replaces the list with a refresh result: null or an empty list clears datas and shows the
     * empty state, while e.g. 3 messages clear the old rows and add those 3. Nothing happens once
     * the activity is finishing.
     */
    public void requestDataSuc(List<UserMessageListBeen> meesageBeans) {
        if (!isFinishing()) {
            placeholder.hide();
            smartRefreshLayout.finishRefresh();
            datas.clear();
            if (meesageBeans == null || meesageBeans.size() <= 0) {
                placeholder.showEmpty(AppUtils.getString2(R.string.zbw));
            } else {
                datas.addAll(meesageBeans);
            }
            userMessageAdapter.notifyDataSetChanged();
        }
    }

    

    public void requestDelete(int id, final int adapterPosition) {
        showDialogLoading();
        // The loading dialog is hidden on every path of both callbacks.
        userHttpApi.deleteMessage(id, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                //删除消息
                ApiResponse msgResponse = GsonUtil.fromJson(s, ApiResponse.class);
                // Success needs both a parsed body and code 200; anything else shows the failure
                // toast.
                if (msgResponse != null && msgResponse.getCode() == 200) {
                    // Looks the row up by id instead of trusting adapterPosition, because a
                    // refresh can replace datas while the request is in flight; if the id is gone
                    // nothing is removed, but the success toast is still shown.
                    int position = -1;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getId() == id) {
                            position = i;
                            break;
                        }
                    }
                    if (position >= 0) {
                        userMessageAdapter.remove(position);
                    }
                    ToastUtils.show(AppUtils.getString2(R.string.z12));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.z1j));
                }
                hideDialogLoading();
            }

            @Override
            public void onFailed(int code,String message) {
                ToastUtils.show(AppUtils.getString2(R.string.z1j));
                hideDialogLoading();
            }
        });
    }

    /**
     * 获得布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.ze5;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新消息列表
     */
    public void refreshMessageList() {
        // An empty body or a null data field reaches requestDataSuc as null and shows the empty
        // state; a parse exception finishes the refresh and shows the empty state with an error
        // text; a request failure shows the error page, whose retry calls initData.
        userHttpApi.getMessageCenterList(userId, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                List<UserMessageListBeen> listBeans = null;
                try {
                    if (!TextUtils.isEmpty(s)) {
                        ApiResponse<List<UserMessageListBeen>> listBean = GsonUtil.fromJson(s, ParameterizedTypeBuilder.create(ApiResponse.class, List.class, UserMessageListBeen.class));
                        if (listBean != null) {
                            listBeans = listBean.getData();
                        }
                    }
                    requestDataSuc(listBeans);
                } catch (Exception e) {
                    String msg = AppUtils.getString2(R.string.zlt);
                    smartRefreshLayout.finishRefresh();
                    placeholder.showEmpty(msg);
                }
            }

            @Override
            public void onFailed(int code,String message) {
                placeholder.hide();
                smartRefreshLayout.finishRefresh();
                placeholder.showError(message);
            }
        });
    }


    /**
     * Marks one message read on the server; on code 200 the whole list is reloaded rather than a
     * single row. Parse errors are printed and request failures do nothing.
     */
    public void requestMesRead(final int id) {
        userHttpApi.markMessageRead(id, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                try {
                    ApiResponse msgResponse = GsonUtil.fromJson(s, ParameterizedTypeBuilder.create(ApiResponse.class, String.class));
                    if (msgResponse.getCode() == 200) {
                        refreshMessageList();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code,String message) {

            }
        });
    }


}
