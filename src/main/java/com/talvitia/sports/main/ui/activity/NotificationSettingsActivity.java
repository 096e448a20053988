/*
 * Shows a tabbed pager of the reservation list, plus the followed-anchor list when showType is 2,
 * and reports RESULT_OK to the caller when closed. showType comes from the intent in
 * getIntentData, defaults to 2, and initView uses it to build matching title and fragment lists
 * for SlidingTabLayout. A status bar spacer is sized to the real status bar height and colored by
 * whether a skin is loaded.
 */
package com.talvitia.sports.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.ui.fragment.MyAttentionRcvFragment;
import com.talvitia.sports.main.ui.fragment.MyReservationRcvFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

@Route(path = "/LIVE/NotificationSettingsActivity")
public class NotificationSettingsActivity extends BaseRefreshActivity {


    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * 2 shows both tabs; any other value shows only the reservation tab.
     */
    private int showType = 2;//2.都可以看，默认

    @Override
    public int getLayoutId() {
        return R.layout.gq;
    }

    /**
     * Starts the screen for a result only from a Fragment. Null or any other LifecycleOwner, such
     * as an activity, does nothing.
     */
    public static void goMyAnchorListActivity(LifecycleOwner context, int requestCode) {
        if (context == null) {
            return;
        }
        if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            FragmentActivity mContext = fragment.getActivity();
            fragment.startActivityForResult(new Intent(mContext, NotificationSettingsActivity.class), requestCode);
        }

    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            showType = getIntent().getIntExtra("showType", 2);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .k0(ColorUtils2.getInstance().useDarkStatusBarFont())
                .k0(true)
                .i(false)
                .i0(R.color.transparent)
                .R(ColorUtils2.getColor(this, R.color.color_skin_navigationbar))
                .H();
    }


    @Override
    protected void initView() {

        // The spacer view stands in for the status bar area, so its height is set to the measured
        // bar height.
        View statusBarView = findView(R.id.t);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
        // Dark background with a loaded skin, transparent otherwise.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            statusBarView.setBackgroundResource(R.color.color_181920);
        } else {
            statusBarView.setBackgroundResource(R.color.transparent);
        }

        findViewById(R.id.ad).setOnClickListener(view -> backAction());

        SlidingTabLayout tabLayout = findViewById(R.id.z2r);
        ViewPager vp = findViewById(R.id.t0);
        // Titles and fragments are added in matching order so each tab index maps to its fragment.
        titles.add("我的预约");
        fragments.add(MyReservationRcvFragment.newInstance());
        if (showType == 2) {
            fragments.add(MyAttentionRcvFragment.newInstance());
            titles.add("我关注的主播");
        } else {
            tabLayout.setTextBold(0);
        }

        BaseFragmentStateAdapter pager = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pager);
        tabLayout.setViewPager(vp, titles);
        tabLayout.setCurrentTab(0);
        TouchVibrationManager.instance.attachFeedback(tabLayout);


    }

    /**
     * Sets RESULT_OK through backAction before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
    }

    /**
     * Both the toolbar back view and system back report RESULT_OK.
     */
    private void backAction() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {

    }

}
