/*
 * Supplies a fixed list of fragments, with optional page titles, to a ViewPager through
 * FragmentStatePagerAdapter. Only the current page's fragment is resumed
 * (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT). Titles can come from an array or a list, and any
 * exception thrown while restoring saved pager state is printed and swallowed.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonVpStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonVpStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    /**
     * titleLists must be non-null, since it is converted to an array right away.
     */
    public CommonVpStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleLists) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleLists.toArray(new String[0]);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance at this position, so fragmentList must be
        // non-null and hold an entry for every index up to getCount.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (fragmentList == null) {
            return 0;
        }
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With titles present, the array must be at least as long as the fragment list. With no
        // titles, every page gets an empty title.
        if (titleArr != null && titleArr.length != 0) {
            return titleArr[position];
        }
        return "";
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from the superclass restore is printed and dropped instead of crashing the
        // host.
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
