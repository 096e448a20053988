/*
 * Shows two money totals passed in by the caller and a paged list of remittance records. mPage and
 * isLoadMore are shared by the refresh and load-more paths. A refresh resets to page 1 and
 * replaces the list, and also refetches the invite info to update the already-paid total.
 * Load-more advances the page and appends to the list. The loadWdPage callback stops the refresh
 * and load-more indicators, shows the empty state for an empty first page and ends paging at the
 * last page.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.InviteBean;
import com.talvitia.sports.user.data.RemittanceRecord;
import com.talvitia.sports.user.ui.account.adapter.WdRecordAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import app.user.UserApi;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class CountdownEventActivity extends BaseRefreshActivity{

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout refreshLayout;
    private TextView tvTotalCommiss;
    private WdRecordAdapter mAdapter;
    private HomePlaceholderView placeholderView;
    private UserApi userHttpApi = new UserApi();
    /**
     * Pages count from 1. isLoadMore tells the failure handler whether the page number has to be
     * stepped back.
     */
    private int mPage = 1;
    private int pageSize = 10;
    private boolean hasLoadData;
    boolean isLoadMore;
    private RecyclerView recyclerView;
    private TextView tvAlreadyMoney;

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2 || action == 1)
                    finish();
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }

    private void refreshDataFromNet() {
        isLoadMore = false;
        loadWdPage(false);
    }

    /**
     * Both amounts are integers in hundredths and are formatted in initData. The screen is started
     * for a result with request code 1100.
     */
    public static void startActivity(Activity activity, int totalCommiss, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(activity, CountdownEventActivity.class);
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("alreadyMoney", alreadyMoney);
        activity.startActivityForResult(intent, 1100);

    }


    @Override
    protected void initData() {
        int totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        // Amounts are in hundredths, for example 1999 shows "19.99".
        tvTotalCommiss.setText(StringFormatUtils.centsToYuanSimple(totalCommiss + ""));
        tvAlreadyMoney.setText(StringFormatUtils.centsToYuanSimple(alreadyMoney + ""));
        // The first load passes addData true, so records are appended to the still-empty adapter
        // and no invite info is fetched. The passed-in alreadyMoney stays on screen until a
        // refresh.
        loadWdPage(true);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        tvTotalCommiss = (TextView) findViewById(R.id.sff);
        tvAlreadyMoney = (TextView) findViewById(R.id.sfi);
        placeholderView = (HomePlaceholderView) findViewById(R.id.l9);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        recyclerView = (RecyclerView) findViewById(R.id.sus);
        mAdapter = new WdRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSmartRefreshLayout().setEnableLoadMore(true);
        commonTitleBar.setCenterTitle(AppConstants.COMMISSION_LABEL+"记录");

        ((TextView)findViewById(R.id.s7c)).setText("已"+AppConstants.COMMISSION_LABEL);


    }


    /**
     * The page number goes up before the request is sent. Example: after page 2 has loaded, a
     * load-more asks for page 3, and if that fails onFailed sets mPage back to 2, so the next
     * load-more asks for page 3 again.
     */
    public void onLoadMore() {
        mPage++;
        isLoadMore = true;
        loadWdPage(true);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // The page is reset before loading, and refreshDataFromNet clears isLoadMore, so a failed
        // refresh does not lower mPage.
        mPage = 1;
        refreshDataFromNet();
    }

    @Override
    public int getLayoutId() {

        return R.layout.zer;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initVM() {

    }

    /**
     * addData false marks a refresh. The adapter's items are cleared only when the reply arrives,
     * just before the new page is added, so the old list stays visible while the request runs.
     */
    public void loadWdPage(boolean addData) {
        userHttpApi.getRemittanceRecords(pageSize, mPage, new HttpCallback<RemittanceRecord>(this) {

            @Override
            public void onSuccess(RemittanceRecord success) {
                // A null body only stops both indicators; the placeholder and the list stay as
                // they are.
                if (success == null) {

                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                    return;
                }
                hidePageLoading();
                getSmartRefreshLayout().finishRefresh();
                List<RemittanceRecord.RecordsBean> all = success.getRecords();

                // An empty first page shows the empty state and returns before the list is
                // cleared, the invite info is fetched or any records are added.
                if (mPage == 1) {
                    if (all == null || all.size() == 0) {
                        showPageEmpty("没有数据");
                        return;
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    getSmartRefreshLayout().setEnableLoadMore(true);
                }
                // pages must be a numeric string, or parseInt throws. Example: pages "3" with
                // mPage 3 ends paging.
                if (mPage >= Integer.parseInt(success.getPages())) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMore();
                }
                // A refresh empties the list and fetches the invite info. The already-paid amount
                // is then redrawn and also posted as the raw value on KEY_WD_ALREADYMONEY.
                // Failures of this secondary call are ignored.
                if (!addData) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    userHttpApi.getInviteInfo(new HttpCallback<InviteBean>(CountdownEventActivity.this) {
                        @Override
                        public void onSuccess(InviteBean inviteBean) {

                            if (inviteBean != null) {
                                try {
                                    // Shown as in initData; the raw value is also posted on the
                                    // event bus for other listeners.
                                    tvAlreadyMoney.setText(StringFormatUtils.centsToYuanSimple(inviteBean.getAlreadyMoney() + ""));
                                    LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).post(inviteBean.getAlreadyMoney());
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage) {

                        }
                    });
                }
                // Records are appended after any clearing, so a refresh leaves exactly the new
                // first page in the adapter.
                if(all!=null){
                    mAdapter.addData(all);
                    hasLoadData = true;
                }
            }

            // On failure the indicators stop, and a load-more steps mPage back to the last loaded page.
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().finishLoadMore();
            }
        });

    }


}
