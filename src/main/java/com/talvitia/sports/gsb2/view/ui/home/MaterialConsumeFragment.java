/*
 * Shows the materials a user has consumed as a refreshable list inside a placeholder view, built
 * on the base list fragment. newInstance stores MaterialParams under "params", and initVM reads
 * them and gives the user id to ConsumeMaterialVM. initView builds the list and a forward button
 * inside the placeholder, and initData shows the loading page and asks the view model for the
 * first page. Results come back through the base class handlers. Purchase and publish events, an
 * error-retry tap, or a follow change for the same user each start a new refresh.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.vm.ConsumeMaterialVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 资料-消费
 */
@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {
    /**
     * Set in initVM. initData and onEventRefresh call refresh on it without a null check, so
     * initVM has to run before either of them.
     */
    private ConsumeMaterialVM mPresenter;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private Button btForward;

    public static MaterialConsumeFragment newInstance(MaterialParams materialParams) {
        MaterialConsumeFragment fragment = new MaterialConsumeFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", materialParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Retrying from the error page repeats the full initial load, including the loading page.
        placeholder.setPageErrorRetryListener(view -> initData());
        // Reloads only when the follow change is about the user whose consumed list this is.
        // params comes from the base initVM.
        FollowState.registerFollowChangeEvent(this, (event) -> {
            if (event != null && params.getUserId().equals(event.getUserId())) {
                initData();
            }
        });
        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only posts this event; it does not open any screen itself.
                AppRouteUtils.postTaskIntegralEvent(AppRouteUtils.StringResources.labelFour);
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(ConsumeMaterialVM.class);
        // The base initVM runs first so params is non-null, and then the view model is told whose
        // consumed materials to fetch.
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        placeholder = (PlaceholderView) findView(R.id.l9);
        // The list layout is inflated into the placeholder's inner LinearLayout, so the recycler
        // view and button only exist after this inflate. The button is looked up in that
        // container.
        LinearLayout root = (LinearLayout) placeholder.findViewById(R.id.sr);
        LayoutInflater.from(getActivity()).inflate(R.layout.a1, root, true);
        recyclerView = (RecyclerView) findView(R.id.p5);
        btForward = root.findViewById(R.id.laa);
        btForward.setText(getString(R.string.ty));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        // Load-more starts off. The base handleRefresh turns it on once a refresh returns items.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.t7));
    }

    @Override
    protected String getEmptyMsg() {
        return getString(R.string.fq);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wz;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Ignores which item and operation caused the event and reloads the whole list, without
     * showing the loading page.
     */
    @Override
    protected void onEventRefresh(String proId, int operate) {
        mPresenter.refresh();
    }
}
