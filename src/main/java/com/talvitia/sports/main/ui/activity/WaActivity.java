/*
 * Shows a ranking screen with a tab strip over a ViewPager. The anchor and fan ranking pages are
 * always present. A third, web-based tab is added only when the remote config provides a ranking
 * URL. initView builds the titles and pages as parallel lists, binds them to the tab strip and
 * starts an endless swinging animation on an image. The status bar is handled by offsetting the
 * top view.
 */
package com.talvitia.sports.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.H5WebFragment;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.liveroom.fragment.LiveRankAnchorFragment;
import com.talvitia.sports.main.liveroom.fragment.LiveRankFansFragment;

import skin2.RemoteConfigManager;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.talvitia.sports.utils.ScreenUtils;

public class WaActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewpager;
    private RelativeLayout rlTopBgContainer;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void processClick(View view) {

    }


    public static void goLiveRankActivity(Activity activity) {
        // A null activity is ignored; the screen is started without a request code, so no result
        // comes back.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WaActivity.class);
        activity.startActivity(intent);
    }

    private static Animation shakeAnimation() {
        // Rotates about the view's horizontal centre and top edge. CycleInterpolator(1) follows
        // one sine period, so each 2000 ms the angle goes 0, 20, 0, -20, 0 degrees. A repeat count
        // of -1 makes it loop forever.
        Animation shake = new RotateAnimation(0, 20, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0f);
        shake.setInterpolator(new CycleInterpolator(1));
        shake.setRepeatCount(-1);
        shake.setDuration(2000);
        return shake;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rt;
    }

    @Override
    protected void initView() {
        // Pushes the top view down by the status bar height so it is not drawn under the status
        // bar.
        View topView = findView(R.id.a5);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        mParams.topMargin = statusBarHeight;
        topView.setLayoutParams(mParams);
        findViewById(R.id.ad).setOnClickListener(view -> finish());
        tabLayout = (SlidingTabLayout) findViewById(R.id.z2r);
        viewpager = (ViewPager) findViewById(R.id.t0);
        tabLayout.setGradientIndicatorDrawable(R.drawable.to);
        // Titles and pages are added in the same order, because the tab strip labels page i with
        // title i.
        titles.add("人气主播榜");
        titles.add("壕气达人榜");
        fragments.add(LiveRankAnchorFragment.newInstance());
        fragments.add(LiveRankFansFragment.newInstance());

        // The web tab is appended last, and only when the ranking URL is non-empty.
        if (!TextUtils.isEmpty(RemoteConfigManager.getInstance().getRankingUrl())) {
            titles.add("世界杯大V主播榜");
            fragments.add(H5WebFragment.newInstance(RemoteConfigManager.getInstance().getRankingUrl()));
        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager, titles);
        tabLayout.setCurrentTab(0);
        ImageView ivLeady = (ImageView) findView(R.id.z2k);
        ivLeady.startAnimation(shakeAnimation());
        rlTopBgContainer = findViewById(R.id.z23);
        rlTopBgContainer.setBackgroundResource(R.drawable.z9a);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
