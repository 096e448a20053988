/*
 * Hosts the e-sports match home screen: one sub-fragment page per enabled game, in the fixed order
 * LOL, DOTA, CS, KOG, kept in parallel title and fragment lists and bound to the sliding tab
 * layout and view pager. The selected game code is held in currentMatchType and broadcast on
 * "MATCH_LIST_CHANGE" whenever the outer page changes. A floating match type tab and a suspended
 * button take turns on screen: showTypeTab fades the tab in and hides the button, and
 * animationRun, posted on a lifecycle handler, later fades the tab out and brings the button back.
 * Score pushes arriving as JSON strings are parsed, filtered to the current game, rebroadcast and
 * shown on a shared overlay, which is attached on resume and removed on destroy.
 */
package com.talvitia.sports.gsb3.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.feature.FlagGroupD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.vm.CommonVM;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.model.BraleRia;
import com.talvitia.sports.gsb3.model.BraleRiaEvent;
import com.talvitia.sports.gsb3.ui.activity.IHisDetActivity;
import com.talvitia.sports.gsb3.ui.activity.WAccLiActivity;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.fragment.MatchHomeSubESportsFragment;
import com.talvitia.sports.gsb3.widget.MatchTypeTab;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import app.braleria.BraleRiaOverlay;
import app.ui2.MatchResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so the fragment can be created by path lookup.
 */
@Route(path = "/E_MATCH/EMATCH_HOME_FRAGMENT")
public class MatchHomeESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout; // tab
    private ViewPager viewPager; // vp
    private ImageView filterIv; // 赛事筛选

    private CommonVM commonVM;
    private String selectDate; // 当前选择的日期

    private MatchTypeTab matchTypeTab;
    private LinearLayout ll_suspend;
    private ImageView iv_selected_tab;

    /**
     * How long, in milliseconds, the type tab stays visible after showTypeTab; the scroll event
     * uses delayMilli - 4800 = 200 ms instead.
     */
    private final long delayMilli = 5000;
    /**
     * Starts as DOTA but initViewPager replaces it with the first enabled tab's code; push
     * filtering and the filter activity both read it.
     */
    private int currentMatchType = MatchEnum.DOTA.code;

    /**
     * Filled in step with fragmentList, so index i names the game of page i; getTabIndex and
     * getTabText depend on that pairing.
     */
    private final List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList;

    /**
     * Index of the page selected inside a sub fragment; 0 is the only case where the suspend
     * button and type tab are brought back.
     */
    private int subPosition = 0;
    /**
     * Last text picked on the match type tab; the listener parameter of the same name shadows it,
     * hence this.currentTxt there.
     */
    private String currentTxt = MatchEnum.LOL.desc;

    /**
     * Every post of animationRun goes through this handler, and onDestroy clears it.
     */
    private final Handler handler = new LifecycleHandler(this);

    /**
     * Outer pager position, read by getTabText to build the tip text.
     */
    private int mCurFragmentPosition = 0; // 当前tab

    /**
     * Each poster removes pending runs first, so at most one fade-out is queued and the latest
     * delay wins.
     */
    private final Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            AnimUtils.fadeOut(matchTypeTab, 400L, currentMatchType);
            setSuspendVisibility(subPosition == 0);
        }
    };

    /**
     * 推送消息监听
     */
    private Observer matchObserver = (Observer<String>) s -> {
        // The push is dropped unless the stored setting equals 1, the string is non-empty, its
        // sport matches the current game and it carries events; any parse or access error is
        // caught and printed, so a bad payload does not reach the UI.
        Logger.debug("matchObserver", s);
        //全局设置
        if (MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0) != 1) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        try {
            final BraleRia braleRia = JsonUtils2.jsonToObject(s, BraleRia.class);
            int sportId = braleRia.getSportId();
            //类型
            if (currentMatchType != sportId) {
                return;
            }

            List<BraleRiaEvent> events = braleRia.getEvents();
            if (events == null || events.isEmpty()) {
                return;
            }

            // Other screens get the parsed score through "MATCH_PUSH_SCORE" before the overlay
            // animation starts.
            LiveEventBus.get("MATCH_PUSH_SCORE", BraleRia.class).post(braleRia);

            //显示推送动画
            BraleRiaOverlay.getInstance().showPush(braleRia);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_home_esports;
    }

    @Override
    protected void initVM() {
        commonVM = getViewModel(CommonVM.class);
    }

    @Override
    protected void initData() {
        // The app-start commit runs only for a logged-in user; loadOnResume repeats the same check
        // on each resume.
        if (UserSession.isLoggedIn()) {
            commonVM.commitAppStart();
        }
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);
        filterIv = findView(R.id.iv_filter);

        matchTypeTab = findView(R.id.match_type_tab);
        ll_suspend = findView(R.id.ll_suspend);
        iv_selected_tab = findView(R.id.iv_selected_tab);

        // The overlay's animation view is prepared before the pages are built and removed again in
        // onDestroy.
        BraleRiaOverlay.getInstance().ensureAnimView();

        initViewPager();

        ll_suspend.setOnClickListener(view -> {
            if (ll_suspend.getVisibility() == View.GONE) {
                return;
            }

            showTypeTab();
        });
    }

    /**
     * Given to every sub fragment; it records the inner page index and reposts animationRun after
     * 100 ms, so quick swipes collapse into one fade-out.
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            subPosition = i;
            handler.removeCallbacks(animationRun);
            handler.postDelayed(animationRun, 100);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Linear search of titleList; no tabs, an empty key, no pager or an unknown key all give 0.
     * Example: titles [LOL, CS] and key CS give 1, while the DOTA text gives 0.
     */
    private int getTabIndex(String key) {
        if (titleList.isEmpty() || TextUtils.isEmpty(key) || viewPager == null) {
            return 0;
        }
        for (int i = 0; i < titleList.size(); i++) {
            if (key.equals(titleList.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * With no tabs or key nothing happens; a key for a disabled game lands on the first tab
     * through getTabIndex.
     */
    private void changeTab(String key) {
        if (titleList.isEmpty() || TextUtils.isEmpty(key)) {
            return;
        }

        if (viewPager != null) {
            viewPager.setCurrentItem(getTabIndex(key));
        }
    }

    /**
     * 设置fragment
     */
    private void initViewPager() {
        // The flag checks fix the tab order, and resId ends up as the icon of the first enabled
        // game. Example: LOL off, DOTA and CS on gives titles [DOTA, CS] and ic_match_dota.
        fragmentList = new ArrayList<>();
        int resId = -1;
        if (FlagGroupD.isLolEnabled()) {
            titleList.add(MatchEnum.LOL.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.LOL, - 1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            resId = R.drawable.ic_match_lol;
        }

        if (FlagGroupD.isDotaEnabled()) {
            titleList.add(MatchEnum.DOTA.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.DOTA, - 1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (resId == -1) {
                resId = R.drawable.ic_match_dota;
            }
        }

        if (FlagGroupD.isCsEnabled()) {
            titleList.add(MatchEnum.CS.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.CS, - 1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (resId == -1) {
                resId = R.drawable.ic_match_cs;
            }
        }

        if (FlagGroupD.isKogEnabled()) {
            titleList.add(MatchEnum.KOG.desc);
            MatchHomeSubESportsFragment fragment = MatchHomeSubESportsFragment.newInstance(MatchEnum.KOG, - 1);
            fragment.setOnPageChangeListener(onPageChangeListener);
            fragmentList.add(fragment);
            if (resId == -1) {
                resId = R.drawable.ic_match_kog;
            }
        }

        // If no game is enabled, the error is logged and the pager keeps no adapter, so
        // currentMatchType stays at its DOTA default.
        if (titleList.isEmpty() || fragmentList.isEmpty() || titleList.size() != fragmentList.size()) {
            Logger.error("未开启显示任何电竞赛事");
            return;
        }

        iv_selected_tab.setImageResource(resId);

        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));
        // A limit equal to the page count keeps every game page alive when switching between them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setViewPager(viewPager, titleList);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions outside titleList are ignored, so the lookup below cannot go out of
                // range.
                if (position < 0 || position >= titleList.size()) {
                    return;
                }
                mCurFragmentPosition = position;

                String matchName = titleList.get(position);
                // The tab title is mapped back to its game code, which becomes the type used for
                // push filtering and the filter activity.
                currentMatchType = MatchEnum.getCode(matchName);

                LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).post(currentMatchType);
            }
        });

        // onPageSelected does not fire for the initial page, so the type is taken from the first
        // enabled tab and told to the other pages as onPageSelected tells it. This replaces the
        // DOTA field default.
        currentMatchType = MatchEnum.getCode(titleList.get(0));
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).post(currentMatchType);
    }

    @Override
    protected void setListener() {
        // Picking the game already shown does nothing. Otherwise the position is set before the
        // tip is posted, so getTabText already names the new game even though the pager switches
        // afterwards, and the fade-out is rescheduled for 5000 ms.
        matchTypeTab.setOnMatchTabSelectedListener(currentTxt -> {
            if (currentMatchType == MatchEnum.getCode(currentTxt)) {
                return;
            }

            mCurFragmentPosition = getTabIndex(currentTxt);
            this.currentTxt = currentTxt;
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());
            changeTab(currentTxt);
            iv_selected_tab.setImageResource(MatchResources.getMatchIcon(currentTxt));

            handler.removeCallbacks(animationRun);
            handler.postDelayed(animationRun, 5000L);
        });
    }

    @Override
    protected void loadOnResume() {
        if (UserSession.isLoggedIn()) {
            commonVM.commitAppStart();
        }
    }

    @Override
    protected void observeEvent() {
        // true hides the filter icon with INVISIBLE, which keeps its layout space; false shows it
        // again.
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                // 隐藏图标
                filterIv.setVisibility(View.INVISIBLE);
            } else {
                filterIv.setVisibility(View.VISIBLE);
            }
        });

        // Sticky observers, so a jump posted before this fragment subscribed still switches the
        // tab once it registers.
        LiveEventBus.get("COMMON_JUMP_DOTA", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.DOTA.desc));
        LiveEventBus.get("COMMON_JUMP_LOL", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.LOL.desc));
        LiveEventBus.get("COMMON_JUMP_CS", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.CS.desc));
        LiveEventBus.get("COMMON_JUMP_KOG", Boolean.class).observeSticky(this, aBoolean -> changeTab(MatchEnum.KOG.desc));

        // 当前选中的日期
        LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).observe(this, s -> selectDate = s);
        // 点击筛选
        LiveEventBus.get("MATCH_MATCH_FILTER", String.class).observe(this, s -> WAccLiActivity.start(getBaseActivity(), currentMatchType, selectDate));
        LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).observe(this, s -> IHisDetActivity.start(getBaseActivity()));
        // 显示动画tip
        LiveEventBus.get("MATCH_LIST_SCROLL", String.class).observe(this, s -> {
            handler.removeCallbacks(animationRun);
            // Scrolling a list hides the type tab after 200 ms instead of the usual 5000 ms.
            handler.postDelayed(animationRun, delayMilli - 4800);
        });

        //电竞积分改变
        LiveEventBus.get("esportScore", String.class).observe(this, matchObserver);
        //小贴士通知
        LiveEventBus.get("KEY_BAR_SCOLL_TOTAST", Integer.class).observe(this, status -> {
            // Only status 6 shows the tip, and only when a tab exists.
            if (status == 6 && !titleList.isEmpty()) {
                LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());
            }
        });

    }

    /**
     * Returns early when the button is already in the wanted state, so the slide animation is not
     * replayed. Showing sets the slide-in from the right before VISIBLE; hiding sets GONE first,
     * then the slide-out to the right.
     */
    private void setSuspendVisibility(boolean visibility) {
        if (visibility) {
            if (ll_suspend.getVisibility() == View.VISIBLE) {
                return;
            }

            // 滑入动画
            Animation showAnim = AnimationUtils.makeInAnimation(getBaseActivity(), false);
            ll_suspend.setAnimation(showAnim);
            ll_suspend.setVisibility(View.VISIBLE);
        } else {
            if (ll_suspend.getVisibility() == View.GONE) {
                return;
            }

            ll_suspend.setVisibility(View.GONE);
            // 滑出动画
            Animation hideAnim = AnimationUtils.makeOutAnimation(getBaseActivity(), true);
            ll_suspend.setAnimation(hideAnim);
        }
    }

    private void showTypeTab() {
        // With at most one game the type tab is not shown at all, and the suspend button stays as
        // it is.
        if (matchTypeTab.getNum() <= 1) {
            return;
        }

        // The button hides, the tab fades in, and a fade-out is queued delayMilli later.
        setSuspendVisibility(false);
        AnimUtils.fadeIn(matchTypeTab, 400L);

        handler.removeCallbacks(animationRun);
        handler.postDelayed(animationRun, delayMilli);
    }

    @Override
    public void onDestroy() {
        // The overlay is detached from the activity and pending runs are cleared, so animationRun
        // cannot touch views after the fragment is destroyed.
        super.onDestroy();
        BraleRiaOverlay.getInstance().removeViewFor(getBaseActivity());
        handler.removeCallbacksAndMessages(null);
        BraleRiaOverlay.getInstance().removeAnimView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay is attached to the current activity on every resume; the type tab reappears
        // only when the inner page is the first one.
        BraleRiaOverlay.getInstance().attachToActivity(getBaseActivity());
        if (subPosition == 0) {
            showTypeTab();
        }
        TouchVibrationManager.INSTANCE.attachFeedback(matchTypeTab, ll_suspend);
    }

    /**
     * Separator passed to StringFormatUtils.join between the game text and the sub page text.
     */
    String tabLink = "-";

    /**
     * Builds the tip text from the game at mCurFragmentPosition and, if that page is a
     * MatchHomeSubESportsFragment, its own tab text. Example: titles [LOL, DOTA] at position 1
     * give DOTA's desc plus the DOTA page's tab text, joined with tabLink.
     */
    public String getTabText() {
        // 主tab文案
        List<String> txtList = new ArrayList<>();
        // Without tabs there is no text. The title is turned into a code and back to its enum desc.
        if (titleList.isEmpty()) return "";
        txtList.add(MatchEnum.typeOfValue(MatchEnum.getCode(titleList.get(mCurFragmentPosition))).desc);

        // 子页面tab文案
        Fragment currentFragment = ListUtils.get(fragmentList, mCurFragmentPosition);
        // A null or different fragment type only leaves out the sub page part; the game text is
        // still returned.
        if (currentFragment != null && currentFragment instanceof MatchHomeSubESportsFragment) {
            txtList.add(((MatchHomeSubESportsFragment) currentFragment).getTabText());
        }

        return StringFormatUtils.join(tabLink, txtList);
    }
}
