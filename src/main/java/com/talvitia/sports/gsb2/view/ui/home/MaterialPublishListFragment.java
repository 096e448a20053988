/*
 * Lists the materials published by one user, filtered by the play type and sport tab chosen in the
 * parent MaterialPublishFragment. Loading always goes through refreshNewData, which reads the
 * parent's current filter and tab before refreshing MaterialPublishListVM. The parent talks to
 * this list through LiveEventBus keys suffixed with a hash code: tab switches arrive on one key,
 * and the end of each refresh is posted back on another. Follow-state changes for the same user
 * and app-bar movement also update the page.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.vm.MaterialPublishListVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialPublishFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import resource.Resource;

/**
 * 料场-发布列表
 */
public class MaterialPublishListFragment extends BaseMaterialListFragment {

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private MaterialPublishListVM mPresenter;

    public static MaterialPublishListFragment newInstance(MaterialParams params) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        // The params travel in the arguments under the "params" key.
        return fragment;
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialPublishListVM.class);
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wx;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        placeholder = (PlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.p5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        // Author details are hidden on each item.
        adapter.setShowUserInfo(false);
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Load-more on, pull-to-refresh off: the parent drives reloads through the tab-switch
        // event, follow changes and onEventRefresh.
        enableRefresh(false);
        enableLoadMore(true);
        setFooterNoMoreDataMsg(getString(R.string.t7));
    }

    @Override
    protected void handleRefresh(Resource<List<MaterialData>> data) {
        // 刷新结束，通知父页面
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(),
                Integer.class)
                .post(1);
        super.handleRefresh(data);
    }

    @Override
    protected String getEmptyMsg() {
        return getString(R.string.k2);
    }

    @Override
    protected void initData() {
        showPageLoading();
        refreshNewData();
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
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(v -> initData());

        // 该用户的关注状态变化时刷新
        FollowState.registerFollowChangeEvent(this, event -> {
            // Only a follow change for the user whose list this is triggers a reload; events for
            // other users are ignored.
            if (event != null && params.getUserId().equals(event.getUserId())) {
                initData();
            }
        });

        // 当前Tab被切换
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + getParentFragment().hashCode(),
                Integer.class)
                .observe(MaterialPublishListFragment.this,
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer event) {
                                showPageLoading();
                                refreshNewData();
                            }
                        });

        // 跟随AppBar的滑动状态调整占位视图高度
        View fakeView = findView(R.id.lpw);
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE",
                        Integer.class)
                .observe(this, event -> {
                    // This local params is the view's layout params and shadows the params field
                    // inside the lambda.
                    ViewGroup.LayoutParams params = fakeView.getLayoutParams();
                    // The spacer height is the absolute value of the posted offset plus 608, e.g.
                    // -608 gives 0 and -200 gives 408.
                    params.height = Math.abs(event + 608);
                    fakeView.setLayoutParams(params);
                });
    }

    @Override
    protected void onEventRefresh(String key, int result) {
        refreshNewData();
    }

    /**
     * Skips loading when there is no MaterialPublishFragment parent, or when its filter or tab
     * index is negative.
     */
    private void refreshNewData() {
        if (getParentFragment() == null
                || !(getParentFragment() instanceof MaterialPublishFragment)) {
            return;
        }
        int ChooseType = ((MaterialPublishFragment) getParentFragment()).getCurrentFilter();
        int tabPos = ((MaterialPublishFragment) getParentFragment()).getCurrentTab();
        if (ChooseType < 0 || tabPos < 0) return;
        mPresenter.setSetPlayType(ChooseType);
        // Sport types are one-based: tab 0 requests sport type 1, tab 2 requests sport type 3.
        mPresenter.setSportType(tabPos + 1);// 体育类型的数据
        mPresenter.refresh();
    }
}
