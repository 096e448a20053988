/*
 * Hosts tennis and baseball index screens in a non-swiping pager, with the pages present depending
 * on feature flags. A selector tab fades in on demand, and the icon ivTab takes its place when the
 * tab fades out. Each show of the tab restarts a delayMilli timer on lifecycleHandler; when it
 * fires, animationRun fades the tab out and reveals the icon again. Picking a sport moves the
 * pager, updates the icon image and broadcasts the choice on KEY_MATCH_BASE_TENNIS as 1 for tennis
 * or 2 for baseball. currentSportType tracks the same choice as 5 or 3.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.home.ui.SkinMActivity;
import com.talvitia.sports.gsb.ui.match.widget.MatchTennisBaseBallTab;
import com.talvitia.sports.gsb.ui.r.ui.baseball.BaseballIndexFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.TennisIndexFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import feature.FeatureFlags;
import app.filter.MatchFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchOtherFragment extends BaseFragment {

    private NoScrollViewPager viewPager;
    private ImageView ivTab;
    /**
     * Milliseconds the selector tab stays visible after being shown before animationRun hides it.
     */
    private int delayMilli = 5000;
    private List<Fragment> fragments = new ArrayList<>();
    protected MatchTennisBaseBallTab tennisBaseBallTab ;
    private ImageView ivSwitchIcon;
    /**
     * Holds 5 while tennis is current and 3 for baseball; the switch icon flips between these two
     * values, and animationRun passes the value to the fade-out.
     */
    private int currentSportType=5;
    protected LifecycleHandler lifecycleHandler;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8m;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void bindEvent() {
        tennisBaseBallTab.setOnMatchTabSelectedListener(new MatchTennisBaseBallTab.OnBaseBallTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int type) {
                // The search type opens SkinMActivity and leaves the pager, timer and stored
                // selection as they are.
                if (type == MatchEnum.SEARCH.code) {
                    Intent intent = new Intent(getActivity(), SkinMActivity.class);
                    startActivity(intent);
                }else {
                    // Any sport selection restarts the auto-hide countdown, so the tab stays up
                    // for a full delayMilli after the last pick.
                    lifecycleHandler.removeCallbacks(animationRun);
                    lifecycleHandler.postDelayed(animationRun, delayMilli);
                    if(type==MatchEnum.TENNIS_BALL.code){//网球
                        currentSportType =5;
                        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                        // Tennis is expected at index 0, since initData adds it first when its
                        // flag is on.
                        if (fragments.get(0) != null) {
                            viewPager.setCurrentItem(0, false);
                            setTennisBall();
                        }
                        MmkvStore.putInt("KEY_MAIN_TBA_SELECTED_WB",1);

                    }else if(type==MatchEnum.BASE_BALL.code){//棒球
                        currentSportType =3;
                        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                        if (fragments.size() > 1 && fragments.get(1) != null) {
                            viewPager.setCurrentItem(1, false);
                            setBaseBall();
                        }
                        MmkvStore.putInt("KEY_MAIN_TBA_SELECTED_WB",2);
                    }
                    // sportType repeats the 5/3 mapping; for any other type it stays 5.
                    int sportType=5;
                    if(type==MatchEnum.TENNIS_BALL.code){//网球
                        sportType=5;
                    }else if(type==MatchEnum.BASE_BALL.code){//棒球
                        sportType=3;
                    }
                    // Selecting a sport saves a fresh MatchFilterConfig with isAll set for that
                    // sport, so earlier filters for it no longer apply. The current tab text is
                    // then posted as a toast message.
                    MatchFilterConfig config=new MatchFilterConfig();
                    config.isAll=true;
                    MatchFilterUtils.saveFilterConfig(sportType, 1, config);
                    LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getTabText());

                }
            }
        });

        ivTab.setOnClickListener(v -> {
            showTennisBaseTypeTab();
        });
        // true shows the tab the same way as any other show; false cancels the pending fade-out
        // and hides both the icon and the tab.
        LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).observe(this, aBoolean -> {
            if(aBoolean){
                showTennisBaseTypeTab();
            }else{
                lifecycleHandler.removeCallbacks(animationRun);
                AppResources.INSTANCE.hide(ivTab);
                AppResources.INSTANCE.hide(tennisBaseBallTab);
            }
        });

        LiveEventBus.get("KEY_BAR_ANIMATION_START", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showTennisBaseTypeTab();
            }
        });

        ivSwitchIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Unlike a tab pick, this switch does not write KEY_MAIN_TBA_SELECTED_WB, reset
                // the filter config or post a toast; it only swaps the page, the icon and the
                // event value.
                if(currentSportType ==3){
                    currentSportType=5;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
                    if (fragments.get(0) != null) {
                        viewPager.setCurrentItem(0, false);
                        setTennisBall();
                    }

                }else if(currentSportType ==5){
                    currentSportType=3;
                    LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
                    if (fragments.size() > 1 && fragments.get(1) != null) {
                        viewPager.setCurrentItem(1, false);
                        setBaseBall();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

        if (FeatureFlags.isTennisEnabled()) {
            fragments.add(TennisIndexFragment.newInstance());
        }
        if (FeatureFlags.isBaseballEnabled()) {
            fragments.add(BaseballIndexFragment.newInstance());
        }


        // With both sports enabled the tennis page is opened. currentSportType keeps its default 5
        // in both tennis branches and is set to 3 only when baseball alone is enabled.
        if (FeatureFlags.isTennisEnabled() && FeatureFlags.isBaseballEnabled()) {//网球，棒球同时打开显示网球
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
            setTennisBall();
        }else if (FeatureFlags.isTennisEnabled()) {
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(1);
            setTennisBall();
        } else if (FeatureFlags.isBaseballEnabled()) {
            currentSportType = 3;
            LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).post(2);
            setBaseBall();
        }
        // With neither flag on there are no pages, so the icon is hidden.
        if(fragments.size()==0){
            ivTab.setVisibility(View.GONE);
        }
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        viewPager = findViewById(R.id.seh);
        ivTab = findViewById(R.id.se3);
        tennisBaseBallTab = findView(R.id.sek);
        ivSwitchIcon = findView(R.id.ser);
        // lifecycleHandler is created here, and the tab listeners and animationRun all post
        // through it. Each view creation also stores 1 under KEY_MAIN_TBA_SELECTED_WB, whatever
        // was stored before.
        lifecycleHandler = new LifecycleHandler(this);
        MmkvStore.putInt("KEY_MAIN_TBA_SELECTED_WB",1);
    }

        public String getTabText() {
        // An empty string comes back when the pager is not set, when no fragment sits at the
        // current index, or when that fragment is not a BaseIndexFragment.
        if (viewPager == null) {
            return "";
        }
        int currentItem = viewPager.getCurrentItem();
        Fragment item = ListUtils.getItem(fragments, currentItem);
        if (item == null) {
            return "";
        }
        if (item instanceof BaseIndexFragment) {
            return ((BaseIndexFragment) item).getTabText();
        }
        return "";
    }


    private void showTennisBaseTypeTab() {
        // Hides the icon, fades the tab in over 400 ms and restarts the timer. Removing the old
        // callback first means repeated calls push the hide back rather than queuing several
        // fade-outs.
        setSuspendVisibility(false);
        AnimUtils.fadeIn(tennisBaseBallTab, 400L);
        lifecycleHandler.removeCallbacks(animationRun);
        lifecycleHandler.postDelayed(animationRun, delayMilli);
    }


    private final Runnable animationRun = new Runnable() {
        @Override
        public void run() {
            AnimUtils.fadeOut(tennisBaseBallTab, 400L, currentSportType);
            setSuspendVisibility(true);
        }
    };


    public static MatchOtherFragment newInstance() {
        return new MatchOtherFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending post, including animationRun, so no fade runs on the views of a
        // destroyed fragment.
        if (lifecycleHandler != null) {
            lifecycleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TouchVibrationManager.INSTANCE.attachFeedback(ivSwitchIcon, tennisBaseBallTab,ivTab);
    }

    private void setTennisBall() {
        ivTab.setImageResource(R.drawable.zmu);
        ivTab.setSelected(true);
    }

    private void setBaseBall() {
        ivTab.setImageResource(R.drawable.zmh);
        ivTab.setSelected(true);
    }

    private void setSuspendVisibility(boolean isShow) {
        if (isShow) {
            // Each branch returns early when ivTab is already in the target state, so the slide
            // animation is not replayed.
            if (ivTab.getVisibility() == View.VISIBLE) return;
            ivTab.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            ivTab.setVisibility(View.VISIBLE);

        } else {
            if (ivTab.getVisibility() == View.GONE) return;
            ivTab.setVisibility(View.GONE);
            ivTab.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));

        }
    }
}
