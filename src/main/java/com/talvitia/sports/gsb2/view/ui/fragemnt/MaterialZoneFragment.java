/*
 * Builds a tabbed pager of material lists for the user given in the "personalInfo" argument. An
 * extra first tab appears when getIsProphecyAuthor() is 1, a subscribe tab is always present, and
 * a consume tab is added when the profile id equals the logged-in uid. getTabTitles and
 * getTabFragments use the same conditions in the same order, so title and page indexes line up,
 * and initView builds nothing when either list is empty or their sizes differ.
 */
package com.talvitia.sports.gsb2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb2.view.ui.home.MaterialConsumeFragment;
import com.talvitia.sports.gsb2.view.ui.home.MaterialSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialZoneFragment extends BaseFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private PersonalInfo personalInfo;

    /**
     * The profile travels as a Serializable under "personalInfo"; initVM reads it back with the
     * same key.
     */
    public static MaterialZoneFragment newInstance(PersonalInfo personalInfo) {
        MaterialZoneFragment fragment = new MaterialZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wv;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void initVM() {
        // Missing arguments or a missing entry fall back to an empty PersonalInfo, so later steps
        // never get a null profile.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initView() {
        xTabLayout = findView(R.id.ll9);
        viewPager = findView(R.id.sb);
        if (personalInfo == null) {
            showPageEmpty(getString(R.string.mm));
            return;
        }
        // For an author viewing their own profile both lists hold three entries; for a non-author
        // viewing another user both hold one.
        List<String> mTitles = getTabTitles();
        List<Fragment> mFragments = getTabFragments();
        if (!isNotEmpty(mTitles)) {
            return;
        }

        if (!isNotEmpty(mFragments)) {
            return;
        }
        if (mTitles.size() != mFragments.size()) {
            return;
        }
        xTabLayout.setSnapOnTabClick(true);
        CommonFragmentStateAdapter adapter =
                new CommonFragmentStateAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // 左右滑动的时候，当前fragment的相邻前后两个不销毁
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);

        // 默认展示第一个标题
        viewPager.setCurrentItem(0);
        // 左右滑动的时候，当前fragment的相邻前后两个不销毁
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Tabs are bound after the adapter is set, using the same title list that built the
        // adapter.
        xTabLayout.setViewPager(viewPager, mTitles);
        xTabLayout.setGradientIndicatorDrawable(R.drawable.c4);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public boolean enableLazyData() {
        // Asks the base class to defer data loading; initData itself does nothing here.
        return true;
    }

    /**
     * Must stay in step with getTabFragments: each title added here needs a page added at the same
     * index there.
     */
    protected List<String> getTabTitles() {
        List<String> mTitles = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            mTitles.add(getString(R.string.m0));
        }
        mTitles.add(getString(R.string.me));
        if (isSelf(personalInfo.getId())) {
            mTitles.add(getString(R.string.ma));
        }
        return mTitles;
    }

    /**
     * Each page gets the profile id through MaterialParams; the publish page instead gets the
     * whole profile.
     */
    protected List<Fragment> getTabFragments() {
        MaterialParams mp = new MaterialParams();
        mp.setUserId(personalInfo.getId());
        List<Fragment> mFragments = new ArrayList<>();
        if (1 == personalInfo.getIsProphecyAuthor()) {
            mFragments.add(MaterialPublishFragment.newInstance(personalInfo));
        }
        mFragments.add(MaterialSubscribeFragment.newInstance(mp));
        if (isSelf(personalInfo.getId())) {
            mFragments.add(MaterialConsumeFragment.newInstance(mp));
        }
        return mFragments;
    }

    protected boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * An empty id or a uid of 0 is never treated as self; otherwise the uid's decimal text must
     * equal the id exactly, so uid 12345 matches "12345" but not "012345".
     */
    private boolean isSelf(String userIdStr) {
        if (TextUtils.isEmpty(userIdStr)) {
            return false;
        }
        long uid = UserSession.getUid2();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(userIdStr);
    }
}
