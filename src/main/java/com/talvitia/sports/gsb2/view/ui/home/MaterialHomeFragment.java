/*
 * Builds a home screen with a collapsible header and a paged list of material below it. The header
 * holds sport and league tabs, a sort and filter panel, an auto-scrolling hot-match carousel, a
 * ranking grid and attention-count badges. MaterialHomeVM supplies the header data through
 * LiveData observers. The list pages are driven through LiveEventBus keys: this fragment posts
 * refresh-start events and listens for refresh and load-more end events. initVM must run before
 * the view and event setup, because initView, bindEvent and initData all call mPresenter.
 * getSelectFilter combines the current tab with the panel selections into the filter for the
 * active tab.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.talvitia.sports.baselib.api.WorldCupDataCache;
import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.BaseFragmentAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.common.widget.AppBarStateChangeListener;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb2.model.entity.MatchItemWholeBean;
import com.talvitia.sports.gsb2.model.entity.MaterialFilterGroup;
import com.talvitia.sports.gsb2.model.entity.MaterialMatchSelectParams;
import com.talvitia.sports.gsb2.model.entity.ProphecyListBean;
import com.talvitia.sports.gsb2.model.entity.SelectorFilter;
import com.talvitia.sports.gsb2.model.vm.MaterialHomeVM;
import com.talvitia.sports.gsb2.view.ui.activity.ContactSupportActivity;
import com.talvitia.sports.gsb2.view.ui.activity.MaintenanceActivity;
import com.talvitia.sports.gsb2.view.ui.adapter.AZPagerNewAdapter;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialRankProAdapter;
import com.talvitia.sports.gsb2.view.widget.AppBarLayoutBehavior;
import com.talvitia.sports.gsb2.view.widget.BaseFilterView;
import com.talvitia.sports.gsb2.view.widget.CommonFilterView;
import com.talvitia.sports.gsb2.view.widget.MaterialAllView;
import com.talvitia.sports.gsb2.view.widget.MaterialBasketballView;
import com.talvitia.sports.gsb2.view.widget.MaterialHomeTab;
import com.talvitia.sports.gsb2.view.widget.MaterialRankTab;
import com.talvitia.sports.gsb2.view.widget.ScrollOffsetTransformer;
import com.talvitia.sports.gsb2.widget.GridSpaceItemDecoration;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import listener.ClickListener;

import app.binding.Navigator;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseRefreshFragment{

    /**
     * Period of the automatic header-and-list refresh, in milliseconds: 300000 ms is 5 minutes.
     * refreshTimer reposts itself with this delay.
     */
    private static long REFRESH_TIME = 300000;
    /**
     * Set and cleared by the load-more start and end events from the list. While it is true,
     * onRefreshData only stops the pull-to-refresh animation, so a refresh never overlaps a
     * running load-more.
     */
    private boolean isLoadingMore;

    /**
     * Share of the screen width each hot-match carousel page keeps. The rest of the width becomes
     * the transformer's offset in initHeadView.
     */
    private static final float SCALE_XY = 0.605F;

    /**
     * Pager pages in order. Index 0 is the material list. Index 1 is the subscribe page, which
     * exists only after a login, either at startup or from the login event.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept parallel to the tab strip, so onTabSelected can look up a tab's text by position.
     */
    private List<String> titles = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

        private View statusView;
    private int statusHeight;

    private ViewGroup headView;
    private ViewPager viewPager;
    private ViewPager viewPagerMatch;
    private SmartRefreshLayout smartRefreshLayout;

    private View btMySubscribe;
    private View includeTitle;
    private ImageView btPublish;

    private MaterialHomeVM mPresenter;

    private AppBarLayout appBarLayout;

    private ViewGroup layoutTitle,layoutMore,layoutHotMatchTitle;
    private RecyclerView rankRecyclerView;
    private LinearLayout layoutSortBy;

     private MaterialRankTab rankTab;

     private MaterialHomeTab tabLayout;

    private ImageView ivDailyPlan,ivHotSubscription,ivSaicheng,ivHotDan;
    private ImageView iv_red_model;
    private RelativeLayout rlZlk;
    private RelativeLayout rl_layout_material_select;

    private CommonFilterView filterView;
    private ViewGroup layoutFilterContainer;
     private MaterialAllView footballView;


    private MaterialAllView basketBallView;


    private MaterialRankProAdapter rankProAdapter;
    private AZPagerNewAdapter viewPageAdapter;
    private Handler handler = new Handler();

    /**
     * First banner from the latest successful, non-empty banner response. The daily-plan button
     * passes it on. It stays null until such a response arrives.
     */
    private CommonBannerInfo item=null;
    /**
     * League entries read once in initHeadView. When this list is non-empty, its n entries occupy
     * tab indices 0..n-1 and push the football and basketball tabs to n and n+1. Every tab-index
     * lookup in this class branches on it.
     */
    private List<WorldCupBean> worldCupBeans;

    private TextView tvAttnetCount,tvRedCount;
    private View dividerLine;

    private TextView tvTitleBar;

    /**
     * Maps a tab index to its sport filter panel. With n league tabs, football is at n and
     * basketball at n+1; with none, they are at 0 and 1. For example, with 2 leagues, index 2
     * gives footballView, 3 gives basketBallView, and 0, 1 or 4 give null, meaning that tab has no
     * panel.
     */
    private MaterialAllView getFilterViewByPosition(int position) {
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            if (position == worldCupBeans.size()) {
                return footballView;
            }
            if (position == worldCupBeans.size() + 1) {
                return basketBallView;
            }
        } else {
            if (position == 0) {
                return footballView;
            }
            if (position == 1) {
                return basketBallView;
            }

        }
        return null;
    }

    /**
     * Stacks the football panel, the basketball panel and the shared sort/filter view in the same
     * container. It must run after initHeadView, because the panels are looked up by tab indices
     * that depend on worldCupBeans.
     */
    private void initFilterView() {
        layoutFilterContainer = findViewById(R.id.lpf);

        footballView = new MaterialAllView(getActivity());

        basketBallView = new MaterialBasketballView(getActivity());

        filterView = new CommonFilterView(getActivity());

        layoutFilterContainer.addView(footballView);
        layoutFilterContainer.addView(basketBallView);
        layoutFilterContainer.addView(filterView);


        // All three start hidden. They appear only through a tab selection or the sort button.
        // Both sport panels report closing through dismissListener.
        footballView.hide();
        basketBallView.hide();
        filterView.hideAndRestore();
        footballView.setListener(dismissListener);
        basketBallView.setListener(dismissListener);



    }




    /**
     * Last state reported by the app bar listener, starting at EXPANDED. The skin-change observer
     * reads it to repaint the header in the matching colours.
     */
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Runs when a sport panel closes. It re-applies the current tab index to tabLayout and
     * refreshes the list only when notifyList is true. The sort-button path passes false, so
     * opening the sort panel does not trigger a refresh.
     */
    private BaseFilterView.BaseFilterListener dismissListener = new BaseFilterView.BaseFilterListener() {

        @Override
        public void onStateChanged(boolean notifyList) {
            if (tabLayout != null) {
                tabLayout.setCurrentItem(tabLayout.getCurrentItem());
                if (notifyList) {
                    refreshList();
                }
            }
        }
    };

    /**
     * Auto-advances the hot-match carousel every 5000 ms while it has more than one page. It
     * always reposts itself, even after an exception, until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int currentItems = viewPagerMatch.getCurrentItem();
                if (viewPagerMatch.getAdapter() != null && viewPagerMatch.getAdapter().getCount() > 1){
                    int nextItems = currentItems + 1;
                    // Wraps from the last page back to the first. For example, with 3 pages and
                    // page 2 current, next becomes 3, which is at least the count, so the carousel
                    // returns to page 0.
                    nextItems = nextItems >= viewPagerMatch.getAdapter().getCount() ? 0 : nextItems;
                    viewPagerMatch.setCurrentItem(nextItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposted on the carousel view itself, which is why onDestroy removes it from
            // viewPagerMatch and not from handler.
            viewPagerMatch.postDelayed(runnable, 5000);
        }
    };

    /**
     * Reruns onRefreshData every REFRESH_TIME ms. It stops rescheduling once the activity is gone
     * or finishing, so the loop ends with the screen.
     */
    private Runnable refreshTimer = new Runnable() {
        @Override
        public void run() {
            // When this check fails, nothing is reposted, so the periodic refresh stops for good.
            if (handler != null && getActivity() != null && !getActivity().isFinishing()){
                onRefreshData();
                handler.postDelayed(this , REFRESH_TIME);
            }
        }
    };


    /**
     * Looks up the header views, builds the tab titles, sets up the ranking grid and the hot-match
     * carousel, and wires the data-model button. worldCupBeans is assigned here, and
     * getFilterViewByPosition, onTabSelected and getSelectFilter all depend on it.
     */
    private void initHeadView() {
        headView = findViewById(R.id.lpn);
        tabLayout = headView.findViewById(R.id.lt5);
        rl_layout_material_select = headView.findViewById(R.id.ltc);
        layoutSortBy = headView.findViewById(R.id.lj4);
        ivSaicheng = headView.findViewById(R.id.lte);
        ivDailyPlan = headView.findViewById(R.id.ltp);
        ivHotSubscription = headView.findViewById(R.id.ltb);
        ivHotDan = headView.findViewById(R.id.ltq);
        tvRedCount = headView.findViewById(R.id.lt1);
        layoutMore = headView.findViewById(R.id.lta);
        layoutHotMatchTitle = headView.findViewById(R.id.lt0);
        viewPagerMatch = headView.findViewById(R.id.lt4);
        rankTab = headView.findViewById(R.id.ltt);
        rankRecyclerView = headView.findViewById(R.id.lt8);
        dividerLine = headView.findViewById(R.id.ltd);

        worldCupBeans = WorldCupDataCache.getInstance().getMaterials();


        // With n leagues the strip has n+3 tabs: the leagues first, then football, basketball and
        // the R.string.tc tab. For example, with 2 leagues the tabs are league0, league1,
        // football, basketball, tc. titles receives the same strings in the same order.
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            String[] tabs = new String[worldCupBeans.size() + 3];
            for (int i = 0; i < worldCupBeans.size(); i++) {
                tabs[i] = worldCupBeans.get(i).getLeagueName();
            }
            tabs[worldCupBeans.size()] = getString(R.string.ta); // 足球
            tabs[worldCupBeans.size() + 1] = getString(R.string.t4);
            if (tabs.length > (worldCupBeans.size() + 2)) {
                tabs[worldCupBeans.size() + 2] = getString(R.string.tc);
            }
            tabLayout.setItems(tabs);
            for (int i = 0; i < tabs.length; i++) {
                titles.add(tabs[i]);
            }
        } else {
            // Without league entries, the strip falls back to the three fixed tabs, which sit at
            // indices 0, 1 and 2.
            tabLayout.setItems(new String[]{getString(R.string.ta), getString(R.string.t4), getString(R.string.tc)});
            titles.add(getString(R.string.ta));
            titles.add(getString(R.string.t4));
            titles.add(getString(R.string.tc));

        }


        tabLayout.setCurrentItem(0);
        tabLayout.resetSelection();
        int screenWidth = ScreenUtils.getScreenWidth(AppUtils.getApplication());
        // Five columns per row. The spacing below divides the leftover width into the four gaps
        // between five cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rankRecyclerView.setLayoutManager(layoutManager);
        rankProAdapter = new MaterialRankProAdapter();
        rankProAdapter.bindToRecyclerView(rankRecyclerView);

        float dp1 = getResources().getDimension(R.dimen.dp_1);
        // The space per gap is the screen width minus 324 dp (300 + 24), divided by 4. For
        // example, on a 1080 px screen at 3 px per dp: 1080 - 972 = 108, so each gap is 27 px.
        int space = (int) ((screenWidth - (dp1 * 300 + dp1 * 24)) / 4);
        rankRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, UiUtils.dpToPxInt(20), space));
        viewPageAdapter = new AZPagerNewAdapter();
        // The offset is the part of the width a page does not keep. For example, 1080 px × 0.605 =
        // 653.4, and 1080 - 653.4 gives 426 px after the int cast.
        viewPagerMatch.setPageTransformer(true, new ScrollOffsetTransformer((int) (screenWidth - (screenWidth * SCALE_XY))));
        viewPagerMatch.setOffscreenPageLimit(3);
        viewPagerMatch.setAdapter(viewPageAdapter);
        // Starts the carousel loop. onDestroy removes it again.
        viewPagerMatch.postDelayed(runnable ,5000);

        setSortChildSelected(false);

        // Opens the data-model web page inside WebActivity.
        ivHotDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the login route and the page is not opened.
                if  (!UserSession.isLoggedIn()) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
                    return;
                }
                String url = "https://" + AppConstants.H5_HOST_NAME + ".com/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                // Non-release builds use a separate test host for the same page path and query.
                if (!EnvUtils.isRelease()) {
                    url = "https://tcs.sports-test.example/module/hdH5/h5/index.html#/pages/dataModel/dataModel?sid=36001800057";
                }
                WebActivity.start(mContext, url,  "key_dynaic_web_title", true, 0, "");
            }
        });
    }

    private void setSortChildSelected(boolean selected) {
        if (layoutSortBy != null) {
                TextView tvSort = layoutSortBy.findViewById(R.id.ljc);
            ImageView ivSort = layoutSortBy.findViewById(R.id.lj5);
        }
    }





    /**
     * Connects click handlers, LiveEventBus keys and view-model LiveData to the views. It
     * dereferences fields set in initView, initHeadView and initFilterView, and mPresenter from
     * initVM, so all of those must have run first. The observers are bound to this fragment's
     * lifecycle.
     */
    @Override
    protected void bindEvent() {
        rlZlk.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                ContactSupportActivity.lunch(MaterialHomeFragment.this);
            }
        });

        // The list reports the end of a refresh and the start and end of a load-more over these
        // keys. Here that closes the pull-to-refresh animation and tracks isLoadingMore for
        // onRefreshData.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).observe(this, integer -> {
            smartRefreshLayout.finishRefresh();
        });
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).observe(this, integer -> {
            isLoadingMore = false;
        });
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).observe(this, integer -> {
            isLoadingMore = true;
        });
        ivHotSubscription.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Navigator.toHotSubscription(getActivity());
            }
        });
        // Toggles the sort/filter panel. The button's own selected state records whether the panel
        // is open, so programmatic performClick calls elsewhere close it only while it is
        // selected.
        layoutSortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                setSortChildSelected(v.isSelected());
                // Opening the sort panel collapses the app bar, and an open sport panel on the
                // current tab is closed. dismissListener is then called with false, which keeps
                // the tab state in step without refreshing the list.
                if (v.isSelected()) {
                    appBarLayout.setExpanded(false, true);
                    filterView.show();
                    MaterialAllView fv = getFilterViewByPosition(tabLayout.getCurrentItem());
                    if (fv != null && fv.isPanelVisible()) {
                        fv.hide();
                        if (dismissListener != null) {
                            dismissListener.onStateChanged(false);
                        }
                    }
                } else {
                    filterView.hideAndRestore();
                }
            }
        });
        // When the filter view reports a change, it is closed through the sort button, and the
        // list is refreshed only if the league selection changed.
        filterView.setListener(new CommonFilterView.CommonFilterListener() {
            @Override
            public void onStateChanged(boolean leagueChanged) {
                // Goes through the button rather than calling hideAndRestore directly, so the
                // button's selected state is flipped back together with the panel.
                layoutSortBy.performClick();
                if (leagueChanged) {
                    refreshList();
                }
            }
        });
        rankTab.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                mPresenter.getRanks(rankTab.getTypeSelected());
            }
        });

        final TouchVibrationManager touchVibrationManager  =TouchVibrationManager.instance;
        touchVibrationManager.attachFeedback(rankTab);
        // Two callbacks. onSelectionChanged opens or closes a tab's sport panel. onTabSelected
        // switches the filter mode and the pager page for the chosen tab.
        tabLayout.setTabClickListener(new MaterialHomeTab.TabSelectListener() {
            @Override
            public void onSelectionChanged(int index, boolean isSelected) {
                // Tabs without a panel (league tabs and the last tab) map to null and are ignored.
                // Opening a panel collapses the header, stops any refresh animation and closes the
                // sort panel if it is showing, so only one overlay is open at a time.
                MaterialAllView view = getFilterViewByPosition(index);
                if (view != null) {
                    if (isSelected) {
                        appBarLayout.setExpanded(false, true);
                        smartRefreshLayout.finishRefresh();
                        view.show();
                        if (filterView != null && filterView.isShowing()) {
                            layoutSortBy.performClick();
                        }
                    } else {
                        view.hide();
                    }
                }

            }

            @Override
            public void onTabSelected(int position) {
                // The branch is chosen by comparing the tab's title text with fixed literals. The
                // basketball flag and the follow branch therefore depend on the resource strings
                // matching those literals exactly.
                String title = titles.get(position);
                if (title.equals("篮球")) { // 篮球
                    filterView.setBasket(true);
                } else {
                    filterView.setBasket(false);
                }
                if (!title.equals("关注")) {
                    layoutSortBy.setVisibility(View.VISIBLE);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                    // Filters are fetched here only in the fixed three-tab layout, and only when
                    // the panel has no filter group yet, so repeated taps do not refetch. With
                    // league tabs present, filters come from initData alone.
                    if (worldCupBeans == null || worldCupBeans.size() <= 0) {
                        if (position == 0 && footballView != null && !footballView.hasFilterGroup()) {
                            mPresenter.getFootballFilter();
                        }
                        if (position == 1 && basketBallView != null && !basketBallView.hasFilterGroup()) {
                            mPresenter.getBasketballFilter();
                        }
                    }
                    refreshList();
                } else {
                    // The follow tab hides the sort button, because that page uses pager page 1
                    // instead of the filtered list. Logged-out users are sent to login without
                    // switching pages.
                    layoutSortBy.setVisibility(View.GONE);
                    // Posting 111 on the refresh-start key lets a listener tell this request apart
                    // from refreshList, which posts 0.
                    if (Navigator.hasLogin()) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(1);
                        }
                        filterView.hideAndRestore();
                        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(111);
                    } else {
                        Navigator.toLogin(getActivity());
                    }
                }
            }
        });
        touchVibrationManager.attachFeedback(tabLayout);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> {
            // A login adds the subscribe fragment as page 1, if not present yet, and switches to it.
            if (fragments.size() < 2) {
                fragments.add(getSubscribeFragment());
                fragmentAdapter.notifyDataSetChanged();
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        });
        // Slides the title bar up in step with the collapsing header, and recolours the header for
        // each expanded, collapsed or intermediate state.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffset(AppBarLayout appBarLayout, int offset) {
                super.onOffset(appBarLayout, offset);
                try {
                    // percent is the share of the scroll range used so far, and the title's top
                    // margin becomes minus that share of (title height + dp_2 - status bar
                    // height). For example, an offset of -150 on a range of 300 gives 0.5. With a
                    // title height of 200, dp_2 = 6 and a status bar of 60, that is 146 × 0.5 =
                    // 73, so topMargin = -73.
                    float percent = Math.abs(offset) * 1.0f / appBarLayout.getTotalScrollRange();
                    int dp_42 = (int)(percent * (layoutTitle.getHeight() + AppUtils.getDimension2(R.dimen.dp_2) - statusHeight));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutTitle.getLayoutParams();
                    params.topMargin = -dp_42;
                    layoutTitle.setLayoutParams(params);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Stores the state in mState so a later skin change can repaint with the same colour
            // set. Only the collapsed state gives the header an opaque background and hides
            // includeTitle.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                mState = state;
                if (state == AppBarStateChangeListener.State.EXPANDED) { // 扩展状态
                    dividerLine.setVisibility(View.INVISIBLE);
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) { // 折叠状态
                    includeTitle.setVisibility(View.INVISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                } else { // 中间状态
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    dividerLine.setVisibility(View.INVISIBLE);

                }
            }
        });
        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialMatchSelectParams materialMatchSelectParams = new MaterialMatchSelectParams();
                materialMatchSelectParams.setPublish(true);
                MaintenanceActivity.start(getActivity(), materialMatchSelectParams);
            }
        });

        ivDailyPlan.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {


                BannerJumpHandler.handleBannerClick(getActivity(),item);

            }
        });

        // Keeps only the first banner. A failed or empty response leaves the previous item in
        // place.
        mPresenter.bannerData.observe(this, listResource -> {
            if (listResource.isSuccess()) {
                List<CommonBannerInfo> list1 = listResource.getData();
                 if(!list1.isEmpty()){
                     item = list1.get(0);
                 }
            }
        });


        layoutMore.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {
                MaterialMatchSelectParams materialMatchSelectParams = new MaterialMatchSelectParams();
                materialMatchSelectParams.setPublish(false);
                MaintenanceActivity.start(getActivity(), materialMatchSelectParams);
            }
        });
        // Shows the carousel and its title only when the hot-match request succeeded with a
        // non-null list. Any other result hides both.
        mPresenter.braleRiaData.observe(this, new Observer<Resource<List<MatchItemWholeBean>>>() {
           @Override
            public void onChanged(Resource<List<MatchItemWholeBean>> data) {
                if (data.isSuccess() && data.getData() != null) {
                    viewPagerMatch.setVisibility(View.VISIBLE);
                    layoutHotMatchTitle.setVisibility(View.VISIBLE);
                    viewPageAdapter.setList(data.getData());
                    viewPagerMatch.setAdapter(viewPageAdapter);
                } else {
                    viewPagerMatch.setVisibility(View.GONE);
                    layoutHotMatchTitle.setVisibility(View.GONE);
                }
            }
        });
        // The ranking data is stored as the adapter's data. When it has fewer than 10 entries, an
        // empty RankingBean is appended to fill a trailing cell. On failure the grid is cleared.
        mPresenter.rankProData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> data) {
                if (data.isSuccess()&&data.getData()!=null) {
                    List<ProphecyListBean.RankingBean> list = data.getData();
                    // For example, 7 rankers become 8 cells, the last one blank. 10 or more
                    // rankers are shown as received.
                    if(list.size()<10){
                         list.add(new ProphecyListBean.RankingBean());
                     }
                     rankProAdapter.setNewData(list);
                 }else {
                    rankProAdapter.setNewData(new ArrayList<>());
                }
            }
        });
        // Clicking the last cell, whatever it holds, opens the full ranking for the selected rank
        // type. Every other cell opens that user's detail screen. The bounds check and the try
        // block keep a stale position from crashing the click.
        rankProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (rankProAdapter.getItemCount() > position){
                        if (position == rankProAdapter.getItemCount() -1){
                            Navigator.toRankList(getActivity(), rankTab.getTypeSelected());
                        }else{
                             ProphecyListBean.RankingBean bean = rankProAdapter.getData().get(position);
                             MDetActivity.startActivity(getContext(), bean.getUserId(), 3);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        mPresenter.footballFilterData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> data) {
                if (data.isSuccess()) {
                    MaterialFilterGroup filterGroup = data.getData();
                    if (footballView != null) {
                        footballView.setSubFilter(filterGroup);
                    }
                }
            }
        });
        mPresenter.basketballFilterData.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> data) {
                if (data.isSuccess()) {
                    MaterialFilterGroup filterGroup = data.getData();
                    if (basketBallView != null) {
                        basketBallView.setSubFilter(filterGroup);
                    }
                }
            }
        });

        // Applies the same text and visibility to both badges. A count above 99 is shown as "...",
        // and zero or a negative count hides them. For example, "150" shows "...", "5" shows "5",
        // and "0" hides both. A null or non-numeric value fails in parseInt and also hides both.
        mPresenter.attentionCount.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> data) {
                try {
                    String count = data.getData();
                    int count1 = Integer.parseInt(count);
                    if(count1>0){
                        if (count1>99){
                            count="...";
                        }
                        tvAttnetCount.setText(count);
                        tvAttnetCount.setVisibility(View.VISIBLE);
                        tvRedCount.setText(count);
                        tvRedCount.setVisibility(View.VISIBLE);
                    }else{
                        tvAttnetCount.setVisibility(View.GONE);
                        tvRedCount.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    tvAttnetCount.setVisibility(View.GONE);
                    tvRedCount.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
        // A second observer on the login key, separate from the pager one, reloads the attention
        // count for the new user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                mPresenter.getExpertAttentionNewsCount();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            tvAttnetCount.setVisibility(View.GONE);
            tvRedCount.setVisibility(View.GONE);
        });

        // The badge count is reloaded each time the key reports the screen as shown. A false value
        // does nothing.
        LiveEventBus.get("KEY_MATERIAL_HOME_FRAGMENT_SHOW_CHANGED", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    mPresenter.getExpertAttentionNewsCount();
                }
            }
        });
        // Scrolls to top and refreshes when this key fires, except for events that arrive within
        // 500 ms of this observer being created. Once an event arrives after that window,
        // triggered stays true and every later event scrolls.
        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            private boolean triggered = false;
            private final long startTime = System.currentTimeMillis();
            @Override
            public void onChanged(Boolean isShow) {
                if (!triggered) {
                    long currentTime = System.currentTimeMillis();
                    long timeElapsed = currentTime - startTime;

                    if (timeElapsed > 500) {
                        triggered = true;
                    }
                }
                if(triggered){
                    scrollToTop();
                }
            }
        });

        tvTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // Repaints the ranking grid and reapplies the header colours for the stored mState. The
        // same colour resources are read again here so they resolve to the newly selected skin.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (rankProAdapter != null) {
                    rankProAdapter.notifyDataSetChanged();
                }
                if(mState == AppBarStateChangeListener.State.EXPANDED){
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                }else if(mState == AppBarStateChangeListener.State.COLLAPSED){
                    includeTitle.setVisibility(View.INVISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_edf2f7_181920));
                }else{
                    includeTitle.setVisibility(View.VISIBLE);
                    layoutTitle.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_ffffff_181920));
                    headView.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    rl_layout_material_select.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                    ((View)tabLayout.getParent()).setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.transparent));
                }
            }
        });

    }

    /**
     * Returns the whole screen to its top: the header is expanded at once and a pull-to-refresh is
     * started.
     */
    private void scrollToTop() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params != null) {
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            // Any ongoing header fling is stopped first, so the behaviour does not keep moving the
            // header after the expand below.
            if (behavior instanceof AppBarLayoutBehavior) {
                ((AppBarLayoutBehavior) behavior).abort();
            }
        }
        // Lets the list pages scroll their own content to the top. The header alone cannot move
        // them.
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).post(1);
        appBarLayout.setExpanded(true, false);
        smartRefreshLayout.autoRefresh();
    }






    /**
     * Builds the filter for the current tab, starting from the sort panel's selection. Sport tabs
     * add their panel's selections and sport type "1" for football or "2" for basketball. A league
     * tab uses that league's id and sport type. Any exception is printed, and whatever was built
     * so far is returned, which is null if getCurrentSelect itself failed.
     */
    public SelectorFilter getSelectFilter() {
        SelectorFilter filter = null;
        try {
            int currentIndex = tabLayout.getCurrentItem();
            filter = filterView.getCurrentSelect();
            // The indices checked here match the tab layout built in initHeadView. With n leagues,
            // n is football and n+1 is basketball; below n a league entry applies.
            if (worldCupBeans != null && worldCupBeans.size() > 0) {
                if (currentIndex == worldCupBeans.size()) {//足球
                    filter.setFilters(footballView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentIndex == worldCupBeans.size() + 1) {
                    filter.setFilters(basketBallView.getCurrentSelects());
                    filter.setSportType("2");
                } else {
                    // For example, with 2 leagues and tab 1 selected, the filters become league
                    // 1's id and the sport type becomes that league's sport type.
                    filter.setFilters(String.valueOf(worldCupBeans.get(currentIndex).getLeagueId()));
                    filter.setSportType(worldCupBeans.get(currentIndex).getSportType() + "");
                }
            } else {
                // In the three-tab layout, index 2 matches neither branch, so the panel's
                // selection is returned unchanged.
                if (currentIndex == 0) {
                    filter.setFilters(footballView.getCurrentSelects());
                    filter.setSportType("1");
                } else if (currentIndex == 1) {
                    filter.setFilters(basketBallView.getCurrentSelects());
                    filter.setSportType("2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }



    /**
     * Requests all the header data: the banner, the hot matches, the ranking for the selected rank
     * type, the attention count, and both sport filter groups. onRefreshData repeats this on every
     * refresh.
     */
    @Override
    protected void initData() {
        mPresenter.loadBanner();
        mPresenter.getPushMatch(); // 场次推荐
        mPresenter.getRanks(rankTab.getTypeSelected());
        mPresenter.getExpertAttentionNewsCount();
        mPresenter.getFootballFilter();
        mPresenter.getBasketballFilter();
    }

    /**
     * Must run before initView and bindEvent, because both use mPresenter.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(MaterialHomeVM.class);
        mPresenter.init(this);
    }

    /**
     * Finds the views, builds the header and the filter panels, then creates the pager. The
     * subscribe page is added only if already logged in. The call order matters: initHeadView sets
     * the tab layout and worldCupBeans before initFilterView, and settingSkin needs tabLayout.
     */
    @Override
    protected void initView() {
         statusHeight = getStatusHeight();
        smartRefreshLayout = findViewById(R.id.lz);
        appBarLayout = findViewById(R.id.zlh);
        viewPager = findViewById(R.id.sb);
        layoutTitle = findViewById(R.id.lpu);
        includeTitle = findViewById(R.id.zq9);
        statusView = findViewById(R.id.lpz);
        tvAttnetCount = findViewById(R.id.l3q);
        btMySubscribe = findViewById(R.id.lpc);
        rlZlk=findViewById(R.id.l3l);
        btPublish = findViewById(R.id.lpi);
        tvTitleBar = findViewById(R.id.h);
         initHeadView();
         initFilterView();
        // Page 0 is always the material list. Page 1 is added below or later by the login
        // observer.
        fragments.addAll(getFragments());

        if (Navigator.hasLogin()) {
            fragments.add(getSubscribeFragment());
        }

         fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every page stays alive when switching
        // between the list and subscribe pages.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);

        // Starts the periodic refresh. onDestroy cancels it.
        handler.postDelayed(refreshTimer , REFRESH_TIME);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (findViewById(R.id.lpo)).getLayoutParams();

        // Sizes the status-bar spacer to the status bar height plus dp_2. The title-slide formula
        // in the app bar listener uses the same two values.
        layoutParams.height = (int)(statusHeight + AppUtils.getDimension2(R.dimen.dp_2));
        settingSkin();

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Removes both self-reposting runnables. Without this, the carousel loop and the refresh timer
     * keep running after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null && refreshTimer != null) {
                handler.removeCallbacks(refreshTimer);
            }
            if (viewPagerMatch != null) {
                viewPagerMatch.removeCallbacks(runnable);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.w6;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Skips the reload while a load-more is running and only closes the refresh animation.
     * Otherwise it reloads all header data and asks the list to refresh.
     */
    @Override
    protected void onRefreshData() {
        if (isLoadingMore) {
            smartRefreshLayout.finishRefresh();
        } else {
            initData();
            refreshList();
        }
    }

    /**
     * The attention count is reloaded on every resume. The null check covers calls before initVM
     * has set mPresenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getExpertAttentionNewsCount();
        }
    }








    private int getBgColor(float pro) {
        float alpha = (pro - 0.8f) * 5;
        alpha = alpha < 0 ? 0 : alpha;
        return getColorWithAlpha(alpha, 0xffffff);
    }

    private static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Builds the always-present list page. The parent's hash code and index 0 travel in
     * MaterialParams.
     */
    private List<Fragment> getFragments() {
        List<Fragment> tempList = new ArrayList<>();
        MaterialParams params = new MaterialParams();
        params.setParentHashCode(hashCode());
        params.setIndex(0);
        tempList.add(MaterialListFragment.newInstance(params));
        return tempList;
    }

    /**
     * Creates the subscribe page through the router, with the current user's id. It returns null
     * when UserSession has no user info.
     */
    private Fragment getSubscribeFragment() {
        Fragment fragment = null;
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long userId = userInfo.getUid();
            MaterialParams params = new MaterialParams();
            params.setUserId(String.valueOf(userId));
            fragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialSubscribeFragment")
                    .withSerializable("params", params)
                    .navigation();
        }
        return fragment;
    }



    /**
     * Posts 0 on the refresh-start key. The follow tab posts 111 on the same key.
     */
    private void refreshList() {
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
    }

    public static MaterialHomeFragment newInstance() {
        return new MaterialHomeFragment();
    }

      /**
       * Applies the tab background drawable. Called at the end of initView, after the tab strip
       * exists.
       */
      private void settingSkin() {
        tabLayout.setTabBackground(R.drawable.qw);
      }
}
