/*
 * Shows the material list for one match, with a publish button whose visibility depends on a
 * publish time and whose tap target depends on the user's login and author status. initVM hands
 * the match params to MatchMaterialVM, and initData requests match odds, fetches the author flag
 * and refreshes the list. The hasOds result observed in bindEvent drives showPublish. Each list
 * refresh compares the first item's author with the anchor id and broadcasts the outcome on the
 * anchor-status event. Publish-success, login and logout events re-trigger the list refresh or the
 * author lookup.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import app.binding.Navigator;
import app.news.InfoApi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishMatch;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishParams;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishSuccessEvent;
import com.talvitia.sports.gsb2.model.vm.MatchMaterialVM;
import com.talvitia.sports.gsb2.view.ui.activity.ChannelListActivity;
import com.talvitia.sports.gsb2.view.ui.activity.EventListActivity;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialMatchAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import http.HttpCallback;

import java.util.List;

import resource.Resource;

/**
 * 料场
 */
@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private MatchMaterialVM mPresenter;
    /**
     * Set asynchronously by getMaterialExpertState and read by try2Publish; until a response
     * arrives it keeps its previous value, so a tap before the first response is handled as a
     * non-author.
     */
    private boolean isMaterialExpert = false;
    private ImageView ivPush, ivMore;
    /**
     * Publish time in epoch milliseconds, last set by showPublish and read on every score-refresh
     * tick, so a later showPublish call moves the deadline the existing observer checks.
     */
    private long publishDeadline;
    /**
     * Guards the score-refresh subscription so showPublish registers at most one observer however
     * often the odds result arrives.
     */
    private boolean publishTickObserved = false;

    public static MaterialMatchNewFragment newInstance(MaterialParams params) {
        MaterialMatchNewFragment fragment = new MaterialMatchNewFragment();
        Bundle bundle = new Bundle();
        // The params travel in the arguments under the "params" key.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MatchMaterialVM.class);
        mPresenter.setMaterialParams(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w9;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.lz);
        ivMore = (ImageView) findView(R.id.lpr);
        ivPush = (ImageView) findView(R.id.lpk);
        placeholder = (PlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.p5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here so the MaterialMatchAdapter casts in handleRefresh hold.
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        // Pull-to-refresh only: load-more is off, so the list is a single page reloaded through
        // refresh.
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.t7));

    }

    @Override
    protected void handleRefresh(Resource<List<MaterialData>> data) {
        // The base class updates the adapter first, so adapter.getData() below reads the freshly
        // loaded list.
        super.handleRefresh(data);
        // Without an anchor id there is nothing to compare, so no anchor status is posted.
        if (StringFormatUtils.isNullOrEmpty(getAnchorUserId())) return;
        List<MaterialData> materials = adapter.getData();
        boolean isAnchor = false;
        // The status is posted only when the list has a first item; an empty result posts nothing,
        // leaving listeners with their last value.
        if (ListUtils.getOrNull(materials, 0) != null) {
            MaterialData firstData = ListUtils.getOrNull(materials, 0);
            if (firstData != null &&
                    firstData.getAuthorVo() != null &&
                    !StringFormatUtils.isNullOrEmpty(firstData.getAuthorVo().getUserId()) &&
                    firstData.getAuthorVo().getUserId().equals(getAnchorUserId())) {
                isAnchor = true;
            }
            ((MaterialMatchAdapter) adapter).setCurAnchorId(getAnchorUserId());
            // True only when the first item's author id equals the anchor id, e.g. anchor "42" and
            // first author "42" posts true, first author "7" posts false.
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isAnchor);
        }
    }

    /**
     * Also used as the placeholder's error-retry action, so a retry repeats all three requests.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getMatchOds(params.getMatchId());
        getMaterialExpertState();
        mPresenter.refresh();
    }

    @Override
    protected String getEmptyMsg() {
        return getString(R.string.tv);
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
    public boolean enableLazyData() {
        return false;
    }

    /**
     * The inherited anchorUserId field takes priority; the params value is the fallback, and null
     * means neither is set.
     */
    private String getAnchorUserId() {
        if (!StringFormatUtils.isNullOrEmpty(anchorUserId)) {
            return anchorUserId;
        }
        if (params != null &&
                !StringFormatUtils.isNullOrEmpty(params.getAnchorUserId())) {
            return params.getAnchorUserId();
        }
        return null;
    }

    /**
     * Without stored user info no request is made and isMaterialExpert keeps its current value;
     * failed requests are ignored the same way.
     */
    private void getMaterialExpertState() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                InfoApi infoServices = new InfoApi();
                infoServices.getPersonalInfo(String.valueOf(userInfo.getUid()),
                        new HttpCallback<PersonalInfo>(this) {
                            @Override
                            public void onSuccess(PersonalInfo bean) {
                                if (bean != null) {
                                    // Only a value of exactly 1 marks the user as an author; any
                                    // other value, including 0, clears the flag.
                                    isMaterialExpert = bean.getIsProphecyAuthor() == 1;
                                }
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(v -> initData());
        ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity at = MaterialMatchNewFragment.this.getActivity();
                if (at != null) {
                    try2Publish(at);
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouteUtils.postTaskIntegralEvent(
                        AppRouteUtils.StringResources.labelFour);
            }
        });
        // The button is considered only when the request succeeded and reported true; the publish
        // time comes from the extra when it is a String, otherwise an empty string is passed.
        mPresenter.hasOds.observe(this, data -> {
            if (data.isSuccess() && data.getData()) {
                Object ext = data.getExtra();
                String publishTime = ext != null && ext instanceof String ? (String) ext : "";
                showPublish(publishTime);
            }
        });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, event -> {
                    mPresenter.refresh();
                });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, event -> {
                    getMaterialExpertState();
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, event -> {
                    getMaterialExpertState();
                });
    }

    @Override
    protected void onEventRefresh(String key, int result) {
        mPresenter.refresh();
    }

    @Override
    protected void toDetail(String materialId) {
        // Type 1 opens the detail through Navigator with the flag true; every other type, or
        // missing params, uses the base handling.
        if (params != null &&
                params.getType() == 1) {
            Navigator.openMaterialDetail(this.getActivity(),
                    materialId, true);
            return;
        }
        super.toDetail(materialId);
    }

    /**
     * Logged-out users go to login, authors open EventListActivity preset with this match's id and
     * sport type, and other logged-in users go to ChannelListActivity.
     */
    private void try2Publish(Activity at) {
        if (Navigator.isLoggedIn()) {
            if (isMaterialExpert) {
                MaterialPublishParams publishParams = new MaterialPublishParams();
                publishParams.setMatch(
                        new MaterialPublishMatch(
                                params.getMatchId(), params.getSportType()));
                EventListActivity.start(this, publishParams);
            } else {
                ChannelListActivity.launch(at);
            }
        } else {
            Navigator.openLogin(at);
        }
    }

    /**
     * 距给定时间超过5分钟时显示发布按钮，之后每次比分刷新时重新检查
     */
    private void showPublish(String time) {
        // Minutes left use integer division, so partial minutes are dropped: 5 minutes 59 seconds
        // gives 5 and hides the button, 6 minutes 10 seconds gives 6 and shows it; a time in the
        // past gives a negative value and hides it.
        long publishTime = ParseUtils.parseLong(time);
        long remainingTime = (publishTime - System.currentTimeMillis()) / (1000 * 60);
        if (remainingTime <= 5) {
            ivPush.setVisibility(View.GONE);
        } else {
            ivPush.setVisibility(View.VISIBLE);
            publishDeadline = publishTime;
            if (publishTickObserved) return;
            publishTickObserved = true;
            // Each score-refresh tick re-checks the current deadline; the observer can only hide
            // the button, and showing it again takes another showPublish call.
            LiveEventBus.get("KEY_TimeToRefreshScoreData",
                    RefreshRateEvent.class).observe(this, data -> {
                long remaining = (publishDeadline - System.currentTimeMillis()) / (1000 * 60);
                if (remaining <= 5) {
                    ivPush.setVisibility(View.GONE);
                }
            });
        }
    }
}
