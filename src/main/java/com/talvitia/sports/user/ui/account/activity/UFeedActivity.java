/*
 * Shows the user's rewards and earnings as swipeable tabs. If the session holds an anchor profile,
 * there is an anchor tab first, and there is always a wallet tab. initView relies on userAnchor
 * having been read in getIntentData. It builds the titles and fragments lists in step so that
 * title i labels fragment i, and the adapter and tab layout both use those lists.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.UserAnchor;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.fragment.AnchorFragment;
import com.talvitia.sports.user.ui.account.fragment.WalletFragment;

import java.util.ArrayList;

import com.talvitia.sports.utils.ScreenUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 我的-奖励收益
 */
public class UFeedActivity extends SystemBarActivity {

    private ImageView ivBack;
    private SlidingTabLayout tabLayout;
    private ViewPager vpWealth;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private UserAnchor userAnchor;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        userAnchor = UserSession.getUserAnchor();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The header view is sized to the status bar height, and its colour follows whether a skin
        // is currently loaded.
        View headView = findView(R.id.t);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = headView.getLayoutParams();
        params.height = statusBarHeight;
        headView.setLayoutParams(params);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            headView.setBackgroundResource(R.color.color_181920);
        } else {
            headView.setBackgroundResource(R.color.color_FFFFFF);
        }
        ivBack = findViewById(R.id.ad);
        tabLayout = findViewById(R.id.sf4);
        vpWealth = findViewById(R.id.sfc);
        // With an anchor the tabs are [anchor, wallet]; without one only [wallet] remains, and the
        // indicator is made transparent.
        if (userAnchor != null) {
            //主播
            titles.add(AppUtils.getString2(R.string.z1l));
            fragments.add(AnchorFragment.newInstance());
        }else {
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }
        titles.add(AppUtils.getString2(R.string.z1b));
        // The wallet fragment is told whether the user has no anchor profile, true in the
        // single-tab case.
        fragments.add(WalletFragment.newInstance(userAnchor == null));
        vpWealth.setOffscreenPageLimit(0);
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpWealth.setAdapter(adapter);

        tabLayout.setViewPager(vpWealth, titles);
        // Tab 0 is the anchor tab when it exists, otherwise the wallet tab.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab only vibrates; selecting a different tab needs no
                // extra work.
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });

    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }
    @Override
    public int getLayoutId() {
        return R.layout.zeh;
    }
}
