/*
 * Hosts two pages in a ViewPager under a sliding tab strip: MyCompanyFragment first and
 * CompanyListFragment second, titled from string resources. initVM() creates the view model that
 * initView() uses, and initView() then builds the pages. The controller getters let other code
 * reach either page and hand out an EmptyCusDataHolder while a page does not exist yet. Back
 * presses go to the first page's controller before the activity closes.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.fragment.CompanyListFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MyCompanyFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.CusDataHolder;
import com.talvitia.sports.gsb.ui.detail.fragment.EmptyCusDataHolder;
import com.talvitia.sports.gsb.ui.detail.vm.CustomizationVM;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.schedule.FootballScoreManager;

public class WCoPActivity extends BaseRefreshActivity {

    private CustomizationVM customizationVM;

    private ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    /**
     * Pages and titles are paired by index, so both lists must be filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> titles = new ArrayList<>();

    public static void start(Context mContext) {
        Intent it = new Intent(mContext, WCoPActivity.class);
        mContext.startActivity(it);
        FootballScoreManager.getInstance().setTimestamp(0);
    }

    private MyCompanyFragment customizationFragment;
    private CompanyListFragment companyListFragment;

    /**
     * Should run only once, because a second call would append duplicate pages and titles.
     */
    private void testInitFragment() {
        titles.add(AppUtils.getString2(R.string.wz));
        titles.add(AppUtils.getString2(R.string.ww));
        customizationFragment = MyCompanyFragment.newInstance();
        companyListFragment = CompanyListFragment.newInstance();

        fragments.add(customizationFragment);
        fragments.add(companyListFragment);
        CommonFragmentStateAdapter frAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(frAdapter);
        // The limit equals the page count, so the page not shown is kept alive, not destroyed.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.notifyDataSetChanged();
    }


    /**
     * Before testInitFragment() runs, this returns a fresh EmptyCusDataHolder, so callers need no
     * null check.
     */
    public CusDataHolder getListController() {
        return companyListFragment == null ? new EmptyCusDataHolder() : companyListFragment;
    }

    public CusDataHolder getMyController() {
        return customizationFragment == null ? new EmptyCusDataHolder() : customizationFragment;
    }


    @Override
    protected boolean initScore() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        // Sets up the status bar through ImmersionBar with getStatusBarColor() and the white
        // colour resource.
        ImmersionBar.with(this).l0(true, 0.2f).i0(getStatusBarColor()).Q(R.color.white).H();
    }


    @Override
    protected void initVM() {
        super.initVM();
        // initView() uses this view model, so it must be created here first.
        customizationVM = getViewModel(CustomizationVM.class);
    }

    @Override
    protected void initView() {
        customizationVM.getStatusBarHeight(findView(R.id.l5i), getStatusHeight());
        viewPager = findView(R.id.lr2);
        tabLayout = findView(R.id.s8x);
        testInitFragment();
    }

    @Override
    public void onBackPressed() {
        // The first page gets the back press first, and when its onBackEvent() returns true the
        // activity stays open.
        if (!getMyController().onBackEvent()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void bindEvent() {
        // The header back view goes through onBackPressed() so it gets the same page-first
        // handling, and DebouncedClickListener filters repeated taps.
        findView(R.id.l5z).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.zj4;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
