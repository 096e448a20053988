/*
 * Shows the user's saved items or browsing history as swipeable tabs, chosen by the intent's type
 * extra. getIntentData reads type and userId, and initView, which must run after it, builds the
 * tab titles and UserCollectionFrament instances. It then binds them to the ViewPager through a
 * BaseFragmentStateAdapter.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.account.fragment.UserCollectionFrament;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 我的收藏、我的浏览集合页
 */

@Route(path = "/USER/UserCollectionList")
public class AdvancedSearchActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager vp_collection;
    CommonTitleBar bar;
    /**
     * Set from the intent in getIntentData. A missing type defaults to 1, the saved-items view,
     * and a missing userId defaults to 1.
     */
    int type;
    long userId;

    @Override
    public int getLayoutId() {
        return R.layout.zec;
    }

    @Override
    protected void bindEvent() {
        // The title bar's left button closes the page.
        bar.getLeftImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return bar;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        userId = intent.getLongExtra("userId", 1);
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.sfj);
        vp_collection = (ViewPager) findViewById(R.id.sfl);
        bar = (CommonTitleBar) findView(R.id.lf);
        // Type 1 builds three tabs using fragment types 1, 2 and 3. Any other type builds two tabs
        // using fragment types 4 and 5 under the browsing title.
        if (type == 1) {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(1, userId));//我的收藏头条
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(2, userId));
            titles.add("微视频");
            fragments.add(UserCollectionFrament.newInstance(3, userId));
            bar.setCenterTitle("我的收藏");
        } else {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(4, userId));//我的测览头条
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(5, userId));
            bar.setCenterTitle("我的浏览");
        }
        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still kept alive.
        vp_collection.setOffscreenPageLimit(0);
        vp_collection.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_collection, titles);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                //震动反馈
                TouchVibrationManager.instance.vibrate();
            }
        });
        SlidingTabLayout stlGroup = (SlidingTabLayout) findView(R.id.sfj);
    }
}
