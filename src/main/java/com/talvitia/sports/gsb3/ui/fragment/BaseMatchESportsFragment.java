/*
 * An abstract base for match fragments that show a pull-to-refresh list backed by a placeholder
 * view. getIntentData takes the MatchInfo from the arguments under "MATCH_INFO". initView finds
 * the list, refresh layout and placeholder, turns off load-more, and then runs the parent's
 * refresh setup. The four page-state methods switch between the placeholder and the list. Loading,
 * error and empty hide the list, and hidePageLoading shows it again. Subclasses supply the rest of
 * the page.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseMatchESportsFragment extends BaseRefreshESportsFragment {
    /*        ------------------------      成员变量      ------------------------        */

    private MatchInfo matchInfo;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;


    /*        ------------------------      实现父类方法      ------------------------        */

    @Override
    protected int getLayoutId() {
        return R.layout.kq;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The Bundle key has to match the one used by whoever builds this fragment's arguments.
        matchInfo = bundle.getParcelable("MATCH_INFO");
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.z5t);
        refreshLayout = findView(R.id.z5p);
        // Only pull-to-refresh is used here; paging by load-more is off.
        refreshLayout.setEnableLoadMore(false);
        placeholderView = findView(R.id.z58);
        // This runs after the fields are assigned, so getRefreshLayout and getPlaceholderView
        // return the real views by this point rather than null.
        initRefreshLayout();
    }

    @Override
    public void showPageLoading() {
        // The null checks let the page-state methods run before initView has found the views.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
        if (recyclerView != null) {
            // INVISIBLE keeps the list's layout space while the placeholder is shown, unlike GONE.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPageError(String errorMsg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(NetworkErrorUtils.valueOrNetworkError(errorMsg));
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPageEmpty() {
        if (getPlaceholderView() != null) {
            // The fixed empty text means "no match data for now".
            getPlaceholderView().showEmpty("暂无比赛数据");
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Never returns null. A missing MatchInfo is replaced once by an empty instance, so later
     * calls return that same object.
     */
    protected MatchInfo getMatchInfo() {
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }
}
