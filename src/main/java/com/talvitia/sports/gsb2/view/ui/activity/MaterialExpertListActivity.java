/*
 * Shows a ranking screen with four swipeable tabs: one CelebrityFragment page and three
 * ExpertCelebrityFragment pages for ranks 1 to 3. The launch intent's tabIndex picks the starting
 * tab. The status-bar spacer, back, subscribe and support views are wired in initView and routed
 * to processClick. Leaving by back posts a refresh event for the subscribe screen.
 */
package com.talvitia.sports.gsb2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.Navigator;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.view.ui.fragemnt.CelebrityFragment;
import com.talvitia.sports.gsb2.view.ui.fragemnt.ExpertCelebrityFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import java.util.ArrayList;

import com.talvitia.sports.utils.ScreenUtils;

/**
 * 专家榜
 */
public class MaterialExpertListActivity extends SystemBarActivity {

    private int tabIndex;


    /**
     * A null activity is ignored. The index becomes the starting tab and must fall within 0 to 3.
     */
    public static void toMaterialExpertListActivity(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MaterialExpertListActivity.class);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }


    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        // A missing extra falls back to tab 0.
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    protected void initView() {

        View vStatus = findView(R.id.t);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams lpStatus = vStatus.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        lpStatus.height = statusBarHeight;
        vStatus.setLayoutParams(lpStatus);


        findViewById(R.id.ad).setOnClickListener(this);
        findViewById(R.id.mm).setOnClickListener(this);
        findViewById(R.id.ldp).setOnClickListener(this);

        SlidingTabLayout tabs = findViewById(R.id.z2r);
        final ViewPager vp = findViewById(R.id.t0);

        titles.add(AppUtils.getString(R.string.t0));
        // Titles after the first are built from AppConstants rank titles with a fixed suffix.
        // Their order must match the fragments added below.
        titles.add(AppConstants.rankTitle1 + "榜");
        titles.add(AppConstants.rankTitle2 + "榜");
        titles.add(AppConstants.rankTitle3 + "榜");

        fragments.add(CelebrityFragment.newInstance());
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));


        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // With the limit equal to the page count of four, every page stays loaded when the user
        // switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(adapter);
        tabs.setViewPager(vp, titles);
        tabs.setCurrentTab(tabIndex);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Only reselecting the current tab gives feedback. Plain selection changes are
                // handled by the pager.
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The refresh event is posted before the activity finishes, so listeners receive it even
        // when leaving through the back view in processClick.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.z25;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {

    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        if (R.id.ad == id) {
            onBackPressed();
        } else if (R.id.mm == id) {
            if (Navigator.isLoggedIn()) {
                // The subscribe page requires a login. Logged-out users are sent to login instead.
                WActivityNew.goMySubscribeActivity(mContext, 103);
            } else {
                Navigator.navigateToLogin(this);
            }
        } else if (R.id.ldp == id) {
            ContactSupportActivity.lunch(this);
        }
    }


}
