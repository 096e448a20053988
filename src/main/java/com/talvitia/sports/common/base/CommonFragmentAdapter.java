/*
 * Serves a caller-built list of fragments to a ViewPager through FragmentPagerAdapter. Only the
 * current page's fragment is resumed, while the rest stop at started. getItem, getCount and
 * getPageTitle read the list and the title array by position. A failure while restoring saved
 * state is printed and ignored.
 */
package com.talvitia.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 常用的通用的adapter
 */

public class CommonFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is stored, so changes the caller makes to it are seen here.
     */
    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleArrList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        // The title list is converted to an array once, so later changes to the list are not seen.
        this.titleArr = titleArrList.toArray(new String[]{});
    }
    
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet; the
        // prebuilt instance is returned rather than a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title array gives "" for every page; otherwise the position indexes the
        // array directly, so it needs at least as many titles as there are fragments.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Failures while restoring saved fragment state are ignored
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
