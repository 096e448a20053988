/*
 * Shows a points-table screen for one season. It asks the view model for the season's group tabs,
 * builds one equal-width tab per group, and swaps a child fragment per group into a container
 * under the tab strip. A group whose promotionFlag is true is shown by
 * MatchLibIntegralFragmentNewTaoTai; any other group is shown by MatchLibIntegralFragmentNewSub.
 * Child fragments are cached by tab name, so revisiting a tab reloads the existing instance. A
 * floating selector picks a data type that is forwarded to the visible child; it is hidden while
 * the scroll view is dragged and fades back in when the touch ends. Season changes arrive over the
 * event bus and reload the whole tab list.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.api.data.HidePageLoading;
import com.talvitia.sports.baselib.api.data.IntegralTabBean;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import resource.Resource;
import skin.ColorUtils2;

public class MatchLibIntegralFragmentNew extends BaseRefreshIntervalFragment {
    protected LifecycleHandler lifecycleHandler;
    /**
     * View model that loads the group tabs; its integralTabData LiveData is observed in bindEvent.
     */
    private MatchLibIntegralVM mPresenter;
    private SmartRefreshLayout smartRefresh;
    private PlaceholderView placeholder;
    private FrameLayout fl_integral_container;
    private MatchFloatTab matchFloatTab;
    private LinearLayout tabLayoutContainer;
    /**
     * Besides 1–3, this also holds 4 and 5 for the football half options and 10–12 for basketball.
     * It is also passed as the type when the user switches group tabs.
     */
    private int floatTabType = 1;  // 浮标 数据类型  1-全部 2-主 3-客
    /**
     * Read from a hosting WActivity in getIntentData and replaced by season-select events; passed
     * to every child fragment that is created or reloaded.
     */
    private String seasonId;
    /**
     * Stays 1 only when there are no arguments; getInt gives 0 if arguments exist without the key.
     */
    private int sportType = 1;
    /**
     * The child currently shown; hidden by the next changeFragment call.
     */
    private Fragment currentFragment;
    private NestedScrollView nestedScrollView;

    @Override
    protected void bindEvent() {
        // Loading is cleared on both success and failure. A null resource or null data shows the
        // empty placeholder, with the server message when a resource exists, and hides both the
        // tab strip and the floating selector.
        mPresenter.integralTabData.observe(this, new Observer<Resource<List<IntegralTabBean>>>() {
            @Override
            public void onChanged(Resource<List<IntegralTabBean>> resourceListResource) {
                hidePageLoading();
                if (resourceListResource != null && resourceListResource.getData() != null) {
                    List<IntegralTabBean> list = resourceListResource.getData();
                    updateTabUI(list);
                }else {
                    if (resourceListResource != null) {
                        showPageEmpty(resourceListResource.getMessage());
                    }else {
                        showPageEmpty();
                    }
                    tabLayoutContainer.setVisibility(View.GONE);
                    matchFloatTab.setVisibility(View.GONE);
                }
            }
        });

        // Maps the selector code to the numeric type used by the child. A code that matches none
        // of the enum entries leaves floatTabType as it was, so the previous type is sent again.
        // For example, MATCH_BASKETBALL_HOST gives 11.
        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String label, int code) {
                //选中的tab 转折下需要的状态；
                // 1-全部 2-主 3-客  10-全部 11-主 12-客

                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    floatTabType = 1;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    floatTabType = 2;
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    floatTabType = 3;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    floatTabType = 4;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    floatTabType = 5;
                } else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    floatTabType = 10;
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    floatTabType = 11;
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    floatTabType = 12;
                }


                ((MatchLibIntegralFragmentNewSub)currentFragment).updateDataByFloatBtn(floatTabType);
            }
        });


        // Child tables post this event whenever their data arrives, so the loading state shown by
        // initData is cleared once a child has loaded.
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class)
                .observe(this, new Observer<HidePageLoading>() {
                    @Override
                    public void onChanged(HidePageLoading hidePageLoading) {
                        hidePageLoading();
                    }
                });


        // A selection with a non-empty season id replaces seasonId and reloads the tabs; null
        // selections and empty ids are ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, new Observer<MatchLibSeason>() {
                    @Override
                    public void onChanged(MatchLibSeason matchLibSeason) {
                        if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                            seasonId = matchLibSeason.getSeasonId();
                            initData();
                        }
                    }
                });


    }

    /**
     * The sport type is stored in the arguments so getIntentData can read it back after the
     * fragment is recreated.
     */
    public static MatchLibIntegralFragmentNew newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragmentNew fragment = new MatchLibIntegralFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }

        // The season id is taken from the host only when it is a WActivity; otherwise it stays
        // null until a season-select event arrives.
        if (getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
        }

    }

    /**
     * Shows the loading state and requests the tabs; the result arrives in the integralTabData
     * observer.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getIntegralTabs(seasonId);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        smartRefresh = findViewById(R.id.s4q);
        smartRefresh.setRefreshHeader(getRefreshHeader());
        nestedScrollView = findViewById(R.id.ha);


        tabLayoutContainer = findViewById(R.id.s4m);
        fl_integral_container = findViewById(R.id.s4p);
        placeholder = findViewById(R.id.l9);


        matchFloatTab = findViewById(R.id.s4t);
        matchFloatTab.setSportType(sportType);


        // Returning false leaves the event unconsumed, so the scroll view still scrolls while the
        // selector is hidden during the move.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        //移动中
                        matchFloatTab.setVisibility(View.GONE);
                        break;
                    }
                    case MotionEvent.ACTION_SCROLL: {
                        matchFloatTab.setVisibility(View.GONE);
                        break;
                    }
                    // There is no break here, so ACTION_UP falls through to the ACTION_CANCEL
                    // branch and both end-of-touch cases restore the selector.
                    case MotionEvent.ACTION_UP: {
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        //移动停止
                        // 移动停止后 恢复图标 或者 动画显示浮球
                        if (isNeedShowFloatView) {
                            showMatchFloatTabs();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });


        // Only pull-to-refresh is active, and it calls onRefreshData.
        enableLoadMore(false);

    }


    /**
     * True while the visible tab is shown by MatchLibIntegralFragmentNewSub; set on each
     * changeFragment call.
     */
    private boolean isNeedShowFloatView = false;

    /**
     * The tab name is the fragment tag. A missing child is created and added to the container; an
     * existing one gets new parameters through setParms and reloads at once. The previous child is
     * then hidden and the new one shown. Two groups with the same name share one tag, so the
     * second group reuses the first group's fragment.
     */
    private void changeFragment(String groupId, String nameTab, int type, boolean isTathA) {
        isNeedShowFloatView = !isTathA;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        MatchLibIntegralFragmentNewSub integralSubFragment;
        MatchLibIntegralFragmentNewTaoTai taoTaiTabFragment;
        Fragment tabFragment = manager.findFragmentByTag(nameTab);
        if (!isTathA) {
            if (tabFragment == null) {
                tabFragment = MatchLibIntegralFragmentNewSub.newInstance(groupId, seasonId, type, nameTab, sportType);
                transaction.add(R.id.s4p, tabFragment, nameTab);
            } else {
                integralSubFragment = (MatchLibIntegralFragmentNewSub) tabFragment;
                integralSubFragment.setParms(groupId, seasonId, type, sportType);
                integralSubFragment.initData();
            }
        } else {
            // For promotionFlag tabs, the selector is hidden immediately, and isNeedShowFloatView
            // stays false so touch does not restore it.
            matchFloatTab.setVisibility(View.GONE);
            if (tabFragment == null) {
                tabFragment = MatchLibIntegralFragmentNewTaoTai.newInstance(groupId, seasonId, type, nameTab, sportType);
                transaction.add(R.id.s4p, tabFragment, nameTab);
            } else {
                taoTaiTabFragment = (MatchLibIntegralFragmentNewTaoTai) tabFragment;
                taoTaiTabFragment.setParms(groupId, seasonId, type, sportType);
                taoTaiTabFragment.initData();
            }
        }

        // On the first call there is no previous child, so the new child is only shown.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(tabFragment);

        currentFragment = tabFragment;
        // Committing with state loss does not throw if the host state was already saved, but the
        // switch may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the tab strip, then selects and loads the first group with type 1. For example,
     * three groups give three tabs, with tab 0 white and loaded. A single group hides the strip
     * but still loads its content. An empty list shows the placeholder.
     */
    private void updateTabUI(List<IntegralTabBean> list) {
        if (list == null || list.size() <= 0) {
            tabLayoutContainer.setVisibility(View.GONE);
            matchFloatTab.setVisibility(View.GONE);
            showPageEmpty("暂无数据");
            return;
        }
        // Old tabs are removed first so that a refresh or season change does not append a second
        // set.
        tabLayoutContainer.removeAllViews();
        for (int index = 0; index < list.size(); index++) {
            // The view added to the strip is the TextView found in the inflated layout;
            // updateTabUIWhenChange casts every strip child back to TextView.
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.zpg, null);
            TextView textView = childView.findViewById(R.id.stx);
            textView.setText(list.get(index).getGroupName());

            if (list.size() == 1 && index == 0) {
                tabLayoutContainer.setVisibility(View.GONE);
                changeFragment(list.get(index).getGroupId(), list.get(index).getGroupName(), 1,list.get(index).promotionFlag);
            }else {
                if (index == 0) {
                    textView.setSelected(true);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    changeFragment(list.get(index).getGroupId(), list.get(index).getGroupName(), 1,list.get(index).promotionFlag);
                } else {
                    textView.setSelected(false);
                    textView.setTextColor(getResources().getColor(R.color.color_8D8E90));
                }
            }
            tabLayoutContainer.addView(textView);

            // Params are read after addView because the view was inflated without a parent;
            // addView supplies LinearLayout params. Width 0 with weight 1 splits the strip evenly,
            // with a fixed 32dp height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            params.height = DensityUtils.dp2px(32);
            textView.setLayoutParams(params);

            final int i = index;
            textView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View v) {
                    TouchVibrationManager.instance.vibrate();
                    // Uses the current floatTabType rather than 1, so the tab that is switched to
                    // loads with whichever selector type is active.
                    changeFragment(list.get(i).getGroupId(), list.get(i).getGroupName(), floatTabType,list.get(i).promotionFlag);
                    updateTabUIWhenChange(i);
                }
            });
        }
    }

    /**
     * Re-colours every tab so only index i is selected and white; the others get the grey colour.
     */
    private void updateTabUIWhenChange(int i) {
        if (tabLayoutContainer == null || tabLayoutContainer.getChildCount() <= 0) {
            return;
        }
        for (int index = 0; index < tabLayoutContainer.getChildCount(); index++) {
            TextView childView = (TextView) tabLayoutContainer.getChildAt(index);
            if (index == i) {
                childView.setSelected(true);
                childView.setTextColor(getResources().getColor(R.color.white));
            } else {
                childView.setSelected(false);
                childView.setTextColor(getResources().getColor(R.color.color_8D8E90));
            }
        }
    }

    private void showMatchFloatTabs() {
        if (matchFloatTab != null) {
            AnimUtils.fadeIn(matchFloatTab, 50);
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z89;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    /**
     * Reloads tabs without showing page loading. The response rebuilds the strip and reloads the
     * first group with type 1.
     */
    @Override
    protected void onRefreshData() {
        mPresenter.getIntegralTabs(seasonId);
    }
    @Override
    protected void processClick(View v) {
    }
}
