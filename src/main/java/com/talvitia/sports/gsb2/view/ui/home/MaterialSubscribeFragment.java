/*
 * Lists the materials a user has subscribed to, reloaded by pull-to-refresh, error retry, a follow
 * change for that user, or a refresh-start event carrying the value 111. A layout holding a
 * forward button is inflated into the placeholder, and the button opens main tab 0. isSelf
 * compares the viewed user id with the logged-in uid; it decides whether the forward button is
 * visible and which empty message is shown.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.Navigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.FollowState;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.vm.SubscribeMaterialVM;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 料场-订阅
 */
@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialListFragment {

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private Button btForward;
    private SubscribeMaterialVM mPresenter;

    public static MaterialSubscribeFragment newInstance(MaterialParams params) {
        MaterialSubscribeFragment fragment = new MaterialSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        // The params travel in the arguments under the "params" key.
        return fragment;
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(SubscribeMaterialVM.class);
        mPresenter.setUserId(params.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wg;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        placeholder = (PlaceholderView) findView(R.id.l9);
        // 向占位视图中加入带跳转按钮的布局
        LinearLayout root = (LinearLayout) placeholder.findViewById(R.id.sr);
        // Attaching to root means btForward below is looked up inside the placeholder, not in the
        // fragment's own layout.
        LayoutInflater.from(getActivity()).inflate(R.layout.a1, root, true);

        recyclerView = (RecyclerView) findView(R.id.p5);
        btForward = (Button) root.findViewById(R.id.laa);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Pull-to-refresh only: load-more is off, so the list is a single page.
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.tg));

        // 仅在自己的页面显示跳转按钮
        if (isSelf(params.getUserId())) {
            btForward.setVisibility(View.VISIBLE);
        } else {
            btForward.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getEmptyMsg() {
        // Viewing your own subscriptions and viewing another user's show different empty messages.
        if (isSelf(params.getUserId())) {
            return getString(R.string.kj);
        }
        return getString(R.string.mm);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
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

        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer event) {
                // Only the value 111 triggers a reload; any other value posted on this key is
                // ignored.
                if (event.intValue() == 111) {
                    initData();
                }
            }
        });

        // 该用户的关注状态变化时刷新
        FollowState.registerFollowChangeEvent(this, event -> {
            // Only a follow change for the viewed user reloads the list; events for other users
            // are ignored.
            if (event != null && params.getUserId().equals(event.getUserId())) {
                initData();
            }
        });

        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen's tab at index 0 from the hosting activity.
                Navigator.openMainTab(MaterialSubscribeFragment.this.getActivity(),
                        0);
            }
        });
    }

    @Override
    protected void onEventRefresh(String key, int result) {
        mPresenter.refresh();
    }

    /**
     * An empty userId is never self. With no logged-in user or no uid the comparison is against an
     * empty string, so a non-empty userId never matches; otherwise userId "42" matches a uid of
     * 42.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userId.equals(userInfo == null || userInfo.getUid() == null ? ""
                : (userInfo.getUid() + ""))) {
            return true;
        }
        return false;
    }
}
