/*
 * Shows a visit count and an award amount passed as intent extras, with a paged list of visitor
 * records from InviteRecordVM below them. Every load result arrives through the matchData observer
 * set in initData. The observer uses mPage and isLoadMore to choose between replacing and
 * appending the list, showing the empty page, and allowing more pages. Pull-to-refresh resets
 * mPage to 1 and clears isLoadMore, while load-more increments mPage and sets isLoadMore. A failed
 * load-more steps mPage back so the same page is requested again.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.VisitorRecord;
import com.talvitia.sports.user.ui.account.activity.vm.InviteRecordVM;
import com.talvitia.sports.user.ui.account.adapter.VisitorRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class GroupInfoActivity extends BaseRefreshActivity {
    private CommonTitleBar commonTitleBar;

    private HomePlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private TextView tvVisit, tvaward;
    private RecyclerView recyclerView;
    private VisitorRecordAdapter mAdapter;

    private InviteRecordVM mPresenter;
    /**
     * When false, the next result replaces the list; when true, it is appended.
     */
    boolean isLoadMore;
    /**
     * Set once any page of records has been added to the adapter.
     */
    private boolean hasLoadData;
    /**
     * Page number of the latest request, starting at 1. It is compared with the server's page
     * count to decide whether more pages can be loaded.
     */
    private int mPage = 1;

    private void refreshDataFromNet() {
        // Clearing the flag makes the observer empty the adapter before adding the first page.
        isLoadMore = false;
        mPresenter.loadVisitRecord(mPage, false);
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * visit is shown exactly as passed and award is formatted in initData, so both travel as
     * strings.
     */
    public static void startActivity(Context context, String uid, String visit, String award) {
        Intent intent = new Intent();
        intent.setClass(context, GroupInfoActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("visit", visit);
        intent.putExtra("award", award);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String visit = getIntent().getStringExtra("visit");
        String award = getIntent().getStringExtra("award");
        tvVisit.setText(visit);
        // award is in hundredths: "250" shows 2.50, "1200" shows 12.
        tvaward.setText(StringFormatUtils.centsToYuanSimple(award));
        // The initial load and load-more pass true as the second argument; only pull-to-refresh
        // passes false.
        mPresenter.loadVisitRecord(mPage, true);
        mPresenter.matchData.observe(this, new Observer<Resource<VisitorRecord>>() {
            @Override
            public void onChanged(Resource<VisitorRecord> visitorRecordResource) {
                // A result without data stops both spinners and leaves the list alone. Example: a
                // load-more for page 3 fails, so mPage drops back to 2 and the next load-more asks
                // for page 3 again.
                if (visitorRecordResource.getData() == null) {
                    if (isLoadMore && mPage > 1) {
                        mPage--;
                    }
                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                    return;
                }
                // Only a result with data hides the page loader.
                hidePageLoading();
                getSmartRefreshLayout().finishRefresh();
                List<VisitorRecord.RecordsBean> pushVisitorRecords = visitorRecordResource.getData().getRecords();
                if (mPage == 1) {
                    // An empty first page shows the empty placeholder and returns before the
                    // adapter is cleared.
                    if (pushVisitorRecords == null || pushVisitorRecords.size() == 0) {
                        showPageEmpty(AppUtils.getString2(R.string.zlm));
                        return;
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    getSmartRefreshLayout().setEnableLoadMore(true);
                }
                // pages must parse as an int. With pages "3", loading page 3 marks the end.
                int pagerCount = Integer.parseInt(visitorRecordResource.getData().getPages());
                // Reaching the last page stops further load-more; otherwise the footer just stops
                // spinning.
                if (mPage >= pagerCount) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMore();
                }
                if (!isLoadMore) {
                    // On the initial load or a refresh, the old rows are dropped so page 1
                    // replaces them.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (pushVisitorRecords != null) {
                    mAdapter.addData(pushVisitorRecords);
                    hasLoadData = true;
                }

            }
        });
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.l9);
        refreshLayout = findViewById(R.id.lz);
        commonTitleBar = findViewById(R.id.lf);
        TextView titleCenterTextView = commonTitleBar.getCenterTextView();
        titleCenterTextView.setText(AppUtils.getString2(R.string.zlk));
        titleCenterTextView.setTextColor(Color.parseColor("#555555"));
        ImageButton leftImageButton = commonTitleBar.getLeftImageButton();
        leftImageButton.setColorFilter(Color.parseColor("#1e1e1e"));
        tvVisit = findViewById(R.id.su1);
        tvaward = findViewById(R.id.suq);
        recyclerView = findViewById(R.id.sus);
        List<VisitorRecord.RecordsBean> list = new ArrayList<>();
        mAdapter = new VisitorRecordAdapter(list);
        recyclerView.setAdapter(mAdapter);

        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts enabled, and the observer enables it again after each page that has
        // data.
        getSmartRefreshLayout().setEnableLoadMore(true);
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                switch (action) {
                    case 2:
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }


    @Override
    protected void processClick(View view) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.z0z;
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
    protected void onRefreshData() {
        super.onRefreshData();
        // Resetting to page 1 before the request makes the observer treat the result as a first
        // page.
        mPage = 1;
        refreshDataFromNet();
    }

    public void onLoadMore() {
        // The page is advanced before the request, and the observer steps it back if the result
        // has no data.
        mPage++;
        isLoadMore = true;
        mPresenter.loadVisitRecord(mPage, true);
    }//获取更多数据


    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }

    @Override
    public void initVM() {
        // initData calls mPresenter, so the view model must be obtained before initData runs.
        mPresenter = getViewModel(InviteRecordVM.class);
    }
}
