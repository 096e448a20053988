/*
 * Shows a match's index data in a tabbed pager of IndexSubFragment pages, one per index type:
 * three pages, or four when the match type is 1. A single IndexVM request returns a map keyed by
 * index code, and the observer splits that map across the pages by key. Reloads come from the
 * retry button, pull-to-refresh, the half/full radio group and three LiveEventBus events. initView
 * reads params, which initVM sets to a non-null value, so initVM must run before initView.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.api.entity.RefreshIndexListEvent;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.adapter.IndexPagerAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.IndexVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import app.config.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class IndexFragment extends BaseRefreshFragment {

    /**
     * Base query parameters taken from the arguments; after initVM this is never null, falling
     * back to an empty IndexParams.
     */
    private IndexParams params;

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholderView;
    private IndexVM indexVM;


    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private IndexSubFragment yPanFragment;
    private IndexSubFragment europeanIndexFragment;
    private IndexSubFragment dxQiuFragment;
    private IndexSubFragment jiaoQiuFragment;

    /**
     * Set only by newInstance and not stored in the arguments Bundle; when null, team names become
     * empty strings and the match is sent as not live.
     */
    private MatchItemBean mMatchItemBean;

    /**
     * True while the half radio button is checked; passed with every request and every page
     * update.
     */
    private boolean isHalf = false;

    /**
     * Copies match type, time and id from the fragment's params and adds the current half flag,
     * team names and the given index type. These are built in initView, so each page's own params
     * keep the half flag from that moment; later changes reach the pages only through update.
     */
    private IndexParams createParams(int indexType) {
        IndexParams params = new IndexParams();
        params.setMatchType(this.params.getMatchType());
        params.setHalf(isHalf);
        params.setGuestName(mMatchItemBean == null ? "" : mMatchItemBean.getGuestTeamName());
        params.setHostName(mMatchItemBean == null ? "" : mMatchItemBean.getHostTeamName());
        params.setMatchTime(this.params.getMatchTime());
        params.setMatchId(this.params.getMatchId());
        params.setIndexType(indexType);
        return params;
    }

    /**
     * The params travel in the arguments Bundle as a Serializable, while the match bean is only
     * kept in a field.
     */
    public static IndexFragment newInstance(IndexParams params, MatchItemBean matchBean) {
        IndexFragment fragment = new IndexFragment();
        fragment.mMatchItemBean = matchBean;
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVM() {
        super.initVM();
        indexVM = getViewModel(IndexVM.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            // instanceof already rejects null; a value of any other type leaves params null, which
            // the default below then replaces.
            if (serializable != null && serializable instanceof IndexParams) {
                params = (IndexParams) serializable;
            }
        }

        if (params == null) {
            params = new IndexParams();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zb9;
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findView(R.id.lpe);
        viewPager = (ViewPager) findView(R.id.sb);
        placeholderView = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        List<String> titles = new ArrayList<>();
        // Types 2 and 3 and any unknown type get the same three titles; only type 1 gets four,
        // matching the corner page added below so titles and pages stay the same length.
        if (params.getMatchType() == 2) {
            titles.add(AppConstants.HANDICAP_TITLE);
            titles.add("胜负");
            titles.add("总分");
        } else if (params.getMatchType() == 3) {
            titles.add(AppConstants.HANDICAP_TITLE);
            titles.add("胜负");
            titles.add("总分");
        } else if (params.getMatchType() == 1) {
            titles.add(AppConstants.FOOTBALL_HANDICAP_TITLE);
            titles.add(AppConstants.EUROPEAN_INDEX_TITLE);
            titles.add(AppConstants.OVER_UNDER_TITLE);
            titles.add("角球");
        } else {
            titles.add(AppConstants.HANDICAP_TITLE);
            titles.add("胜负");
            titles.add("总分");
        }

        // Pages created with index types 1, 2 and 3 later receive the lists under keys 001, 002
        // and 003 in the indexData observer; type 9 receives 009.
        yPanFragment = IndexSubFragment.newInstance(createParams(1));
        europeanIndexFragment = IndexSubFragment.newInstance(createParams(2));
        dxQiuFragment = IndexSubFragment.newInstance(createParams(3));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(yPanFragment);
        fragments.add(europeanIndexFragment);
        fragments.add(dxQiuFragment);
        // Only match type 1 has the fourth (corner) tab
        if (params.getMatchType() == 1) {
            jiaoQiuFragment = IndexSubFragment.newInstance(createParams(9));
            fragments.add(jiaoQiuFragment);
        }

        IndexPagerAdapter pagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page alive, so none is destroyed
        // and rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);

        // Retry passes true, so the page loading view shows while the request runs.
        placeholderView.setPageErrorRetryListener(v -> loadData(true));
    }

    @Override
    protected void bindEvent() {
        // The rate-refresh event reloads without showing the page loading view.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent event) {
                loadData(false);
            }
        });

        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).observe(this, new Observer<RefreshIndexListEvent>() {
            @Override
            public void onChanged(RefreshIndexListEvent event) {
                if (viewPager != null) {
                    // The reload waits 300 ms; posting on the pager runs it on the main thread,
                    // and the null check skips it before initView has set the pager.
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(true);
                        }
                    }, 300);
                }
            }
        });

        // A login reloads with the page loading view.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                loadData(true);
            }
        });

        // Every response first clears the dialog, page loading and refresh animation. On success
        // each page gets the list for its key, passed through ValueUtils.nonNullList.
        // jiaoQiuFragment exists only for match type 1, so the same type check guards its update.
        indexVM.indexData.observe(this, new Observer<Resource<Map<String, List<MatchIndex>>>>() {
            @Override
            public void onChanged(Resource<Map<String, List<MatchIndex>>> result) {
                hideDialogLoading();
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                if (result.isSuccess()) {
                    Map<String, List<MatchIndex>> allDataMap = result.getData();
                    yPanFragment.update(ValueUtils.nonNullList(allDataMap.get("001")), isHalf);
                    europeanIndexFragment.update(ValueUtils.nonNullList(allDataMap.get("002")), isHalf);
                    dxQiuFragment.update(ValueUtils.nonNullList(allDataMap.get("003")), isHalf);
                    if (params.getMatchType() == 1)
                        jiaoQiuFragment.update(ValueUtils.nonNullList(allDataMap.get("009")), isHalf);
                } else {
                    showPageError(result.getMessage());
                }
            }
        });

        ((RadioGroup) findView(R.id.lyj)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves isHalf as it was but still reloads.
            if (checkedId == R.id.lyl) {
                isHalf = false;
            } else if (checkedId == R.id.ly1) {
                isHalf = true;
            }
            loadData(true);
        });

        TouchVibrationManager.INSTANCE.attachFeedback(findView(R.id.lyj), tabLayout);
    }

    @Override
    protected void initData() {
        loadData(false);
    }

    /**
     * isReload adds the page loading view; every call sends the match id, whether the match is
     * live (false without a match bean) and the half flag.
     */
    protected void loadData(boolean isReload) {
        if (isReload) showPageLoading();
        indexVM.loadData(params.getMatchId(), mMatchItemBean != null && mMatchItemBean.isMatchLiving(), isHalf);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Pull-to-refresh reloads without the page loading view.
     */
    @Override
    protected void onRefreshData() {
        loadData(false);
    }
}
