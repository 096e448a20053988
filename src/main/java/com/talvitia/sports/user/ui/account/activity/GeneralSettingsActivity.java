/*
 * Shows three message tabs in a ViewPager bound to a SlidingTabLayout. The first two tabs are
 * MyMessageFragment pages for the current user, created with types 0 and 1, and the third is a
 * MySystemMessageFragment page. titles and fragments are built in the same order, so index i of
 * one labels index i of the other, and both the adapter and the tab layout receive the titles. The
 * title bar closes the screen, and reselecting a tab vibrates.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.fragment.MyMessageFragment;
import com.talvitia.sports.user.ui.account.fragment.MySystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

//通用设置
public class GeneralSettingsActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private SlidingTabLayout xTabLayout;
    private ViewPager viewpager;


    @Override
    protected void bindEvent() {
        // Actions 1 and 2 both close the screen.
        commonTitleBar.setListener((view, action, extra) -> {
            switch (action) {
                case 2:
                case 1:
                    finish();
                    break;
            }
        });
    }


    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("赞我的");
        titles.add("评论/回复");
        titles.add("系统");
        // The two user-message pages differ only in the first argument; both take the uid as a
        // string.
        fragments.add(MyMessageFragment.newInstance(0, String.valueOf(UserSession.getUid2())));
        fragments.add(MyMessageFragment.newInstance(1, String.valueOf(UserSession.getUid2())));
        fragments.add(new MySystemMessageFragment());
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive while swiping, so they
        // are not recreated.
        viewpager.setOffscreenPageLimit(fragments.size());
        // The tab layout needs the same title list as the adapter, so adding a page means adding
        // to both lists at the same index.
        xTabLayout.setViewPager(viewpager, titles);
        xTabLayout.setCurrentTab(0);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Only reselecting the current tab gives haptic feedback; a normal tab switch does
                // nothing extra.
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });
    }


    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        xTabLayout = (SlidingTabLayout) findViewById(R.id.zeh);
        viewpager = (ViewPager) findViewById(R.id.t0);
        intTabAndFragment();
    }

    private void intTabAndFragment() {
    }

    @Override
    protected void processClick(View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zc0;
    }

}
