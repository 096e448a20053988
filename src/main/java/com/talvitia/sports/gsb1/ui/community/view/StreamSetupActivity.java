/*
 * Lists one community user's block history with pull-to-refresh and load-more backed by
 * CommunityBlockHistoryVM. lunch() passes a CommunityBlockBean as the "blockBean" extra. initData
 * reads it, builds a title with the "@nickname" part coloured, gives the user id to the view model
 * and starts the first load. Every result arrives through the blockList observer set up in
 * bindEvent, which adds rows to the adapter or switches to the empty, error or toast state.
 * bindEvent and initData rely on the views and view model obtained in initView and initVM.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.adapter.CommunityBlockHistoryAdapter;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.presenter.CommunityBlockHistoryVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class StreamSetupActivity extends BaseRefreshActivity{

    private TextView tvTitle;
    private RelativeLayout rlHeader;
    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView rvBlockHistory;
    /**
     * Initial list handed to the adapter in initView.
     */
    private List<CommunityBlockBean>dataList = new ArrayList<>();
    private CommunityBlockHistoryAdapter adapter;
    private CommunityBlockHistoryVM blockHistoryVM;

    /**
     * initData reads the bean back with getSerializableExtra under the same "blockBean" key.
     */
    public static void lunch(Context context, CommunityBlockBean blockBean){
        Intent intent = new Intent(context,StreamSetupActivity.class);
        intent.putExtra("blockBean",blockBean);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View view) { }

    @Override
    protected void bindEvent() {
        // Only title bar event type 2 closes the screen.
        commonTitleBar.setListener((view, type, msg) -> {
            if (type == 2)
                finish();
        });

        // Retrying from the error placeholder shows the loading page again and reloads through
        // freshBlockList.
        placeholder.setPageErrorRetryListener(retry -> {
            showPageLoading();
            blockHistoryVM.freshBlockList();
        });

        blockHistoryVM.blockList.observe(this, new Observer<Resource<List<CommunityBlockBean>>>() {
            @Override
            public void onChanged(Resource<List<CommunityBlockBean>> listResource) {
                // Every emission, null included, first ends the loading view and both refresh
                // indicators, so they stop whatever the result.
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (listResource == null)
                    return;
                if (listResource.isSuccess()) {
                    // On success, code 100 empties the current rows before the new data is added.
                    // For example, with 20 rows shown, code 100 with 10 items leaves 10 rows,
                    // while any other success code leaves 30.
                    if (listResource.getCode() == 100) {
                        if (adapter.getData() != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if(listResource.getData() !=null)
                        if (adapter.getData() == null)
                            adapter.setNewData(listResource.getData());
                        else {
                            adapter.getData().addAll(listResource.getData());
                            adapter.notifyDataSetChanged();
                        }
                    // An empty result shows the R.string.ul empty page, and load-more stays
                    // enabled only while rows exist.
                    if (adapter.getData()!=null && adapter.getData().isEmpty())
                        showPageEmpty(getString(R.string.ul));
                    smartRefreshLayout.setEnableLoadMore(adapter.getData() != null && !adapter.getData().isEmpty() ? true : false);
                } else if(listResource.getCode() == 101){
                    if (adapter.getData()!=null && adapter.getData().isEmpty())
                        showPageEmpty(getString(R.string.ul));
                    smartRefreshLayout.setEnableLoadMore(false);
                } else if (listResource.getCode() == 102) {
                    showToastMsgShort(listResource.getMessage());
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    showPageError(getString(R.string.d1));
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent == null)
            return;
        CommunityBlockBean blockBean = (CommunityBlockBean)intent.getSerializableExtra("blockBean");
        if(blockBean == null)
            return;
        // The span covers only "@" plus the nickname: for "Ann" that is "@Ann", indices 0 to 4.
        // The R.string.ub text after it keeps its default colour.
        String nickName = "@"+blockBean.getNickName();
        String blockGag = getString(R.string.ub);
        int highIndex = nickName.length();
        SpannableString spannableString = new SpannableString(nickName+blockGag);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_cb9a66));
        spannableString.setSpan(foregroundColorSpan, 0, highIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        // The user id is set before freshBlockList so the request targets this user.
        blockHistoryVM.setUserId(blockBean.getUserId());
        blockHistoryVM.freshBlockList();
        showPageLoading();
    }

    @Override
    protected void initVM() {
        super.initVM();
        blockHistoryVM = getViewModel(CommunityBlockHistoryVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        smartRefreshLayout = findViewById(R.id.lz);
        placeholder = findViewById(R.id.l9);
        // Load-more starts off, and the observer turns it on once rows exist.
        enableRefresh(true);
        enableLoadMore(false);
        initRefreshView();
        rlHeader = findViewById(R.id.zv0);
        tvTitle = findViewById(R.id.yj);
        rvBlockHistory = findViewById(R.id.zve);
        adapter = new CommunityBlockHistoryAdapter(dataList);
        rvBlockHistory.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ks;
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
    protected void onRefreshData() {
        // The refresh result returns through the blockList observer set up in bindEvent.
        blockHistoryVM.freshBlockList();
    }

    @Override
    protected void onLoadMoreData() {
        // The next page's result also returns through the blockList observer, where a success code
        // other than 100 appends it to the current rows.
        blockHistoryVM.loadMoreBlockList();
    }

}
