/*
 * Lists CommonBannerInfo entries loaded through ActiveCenterVM in a pull-to-refresh RecyclerView
 * and opens a tapped entry's link in WebActivity with session token, phone, area code and client
 * type appended. The first load and each pull-down show the loading page and call getListData. The
 * centerList observer stops both indicators, then refills activeInfoList in place and notifies the
 * adapter, or shows the empty or error page. activeInfoList is the same object handed to the
 * adapter in initRecyclerView.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.activity.vm.ActiveCenterVM;
import com.talvitia.sports.user.ui.account.adapter.ActiveCenterRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class PerPsActivity extends SystemBarActivity {
    private ActiveCenterVM mPresenter;

    private PlaceholderView placeholderView;
    private CommonTitleBar commonTitleBar;

    private ActiveCenterRcvAdapter rcvAdapter;
    private RecyclerView containerRcv;
    private SmartRefreshLayout refreshLayout;
    /**
     * Refilled in place and never reassigned, since this object was given to the adapter.
     */
    private List<CommonBannerInfo> activeInfoList = new ArrayList<>();


    @Override
    public void initVM() {
        mPresenter = getViewModel(ActiveCenterVM.class);
    }

    private void initRecyclerView() {
        containerRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAdapter = new ActiveCenterRcvAdapter(getContext(), activeInfoList);
        containerRcv.setAdapter(rcvAdapter);
    }

    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.z51;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            showPageLoading();
            mPresenter.getListData();
        });

        // The refresh and loading indicators stop before the result is inspected, so both end on
        // success, empty and error alike; an empty result shows the empty page without clearing
        // earlier items.
        mPresenter.centerList.observe(this, userCenterDataResource -> {
            refreshLayout.finishRefresh();
            hidePageLoading();
            if (userCenterDataResource.isSuccess()) {
                List<CommonBannerInfo> commonBannerInfoList = userCenterDataResource.getData();
                if (!commonBannerInfoList.isEmpty()) {
                    activeInfoList.clear();
                    activeInfoList.addAll(commonBannerInfoList);
                    updateRcv();
                } else {
                    showPageEmpty("暂无活动");
                }
            } else {
                showPageError(userCenterDataResource.getMessage());
            }
        });

        // rcvAdapter is built in initView, so this relies on initView having run first.
        rcvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                try {
                    if (activeInfoList.isEmpty() || activeInfoList.get(i) == null) return;

                    // Parameters are appended to the stored link, so "page?id=1" becomes
                    // "page?id=1&token=…&phone=…&areaNo=…&client_type=android" with each value
                    // URL-encoded; any exception, such as from a null link, is only logged.
                    Uri uri = Uri.parse(activeInfoList.get(i).getLink())
                            .buildUpon().appendQueryParameter("token", UserSession.getToken())
                            .appendQueryParameter("phone", UserSession.getPhoneNum())
                            .appendQueryParameter("areaNo", UserSession.getAreaCode())
                            .appendQueryParameter("client_type", "android").build();
                    WebActivity.start(mContext, uri.toString(), "", true, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the first load, including the loading page.
                initData();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getListData();
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        placeholderView = findViewById(R.id.l9);

        refreshLayout = findView(R.id.sw0);
        // Load-more is off: the list is fetched whole and only pull-down refreshes it.
        refreshLayout.setEnableLoadMore(false);
        containerRcv = findView(R.id.swe);

        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            refreshLayout.setRefreshHeader(header);
        }

        initRecyclerView();
    }

    /**
     * Protected so a subclass can supply another header; returning null makes initView skip
     * setRefreshHeader.
     */
    protected RefreshHeader getRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
