/*
 * List fragment that can place an optional header view above its content. initView binds the
 * refresh layout, placeholder, list and root LinearLayout, then prepares refresh and the list, and
 * then adds any header returned by getTopHeaderVew. initData shows the loading page and calls
 * onRefreshData. The placeholder's retry button runs initData again, so a retry behaves like the
 * first load.
 */
package com.talvitia.sports.gsb3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.utils.TapGuard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @description: 列表
 */

public abstract class BaseRefreshCommonESportsFragment extends BaseRefreshESportsFragment {

    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout rootLl;

    protected void addTopHeader(View topHeader) {
        if (topHeader == null) {
            return;
        }
        if (rootLl != null) {
            // A view can have only one parent, so the header is detached first. Index 0 puts it
            // above everything in the root, and nothing is added while the root is null.
            TapGuard.removeFromParent(topHeader);
            rootLl.addView(topHeader, 0);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    /**
     * 初始化列表
     */
    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter is called twice here, so it should return the same instance each time. When
        // it returns null, the list gets a layout manager but no adapter.
        if (null != getAdapter()) {
            recyclerView.setAdapter(getAdapter());
        }
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.z5p);
        placeholderView = (PlaceholderView) findView(R.id.z58);
        recyclerView = (RecyclerView) findView(R.id.z5t);
        rootLl = (LinearLayout) findView(R.id.z5m);
        initRefreshLayout();
        initRecyclerView();
        // The header is added last, after the root has been bound, because addTopHeader skips it
        // while rootLl is null.
        View topHeaderVew = getTopHeaderVew();
        if (topHeaderVew != null) {
            addTopHeader(topHeaderVew);
        }
    }

    @Override
    protected void observeEvent() {

    }

    protected abstract BaseQuickAdapter getAdapter();


    @Override
    protected int getLayoutId() {
        return R.layout.uf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected LinearLayout getRootLl() {
        return rootLl;
    }

    protected View getTopHeaderVew() {
        return null;
    }


    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading page again and repeats the initial refresh.
                initData();
            }
        });
    }
}
