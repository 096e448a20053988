/*
 * Serves a caller-built fragment list through FragmentStatePagerAdapter, which removes fragments
 * that leave the paging window and keeps only their saved state. Only the current page is resumed.
 * Titles come from an optional array or list indexed by position, and failures while restoring
 * state are printed and ignored.
 */
package com.talvitia.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's list itself is stored, so changes the caller makes to it are seen here.
     */
    private final List<Fragment> fragmentList;
    private String[] titleArr;

    public CommonFragmentStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleArr) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleArr = titleArr;
    }

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleArrList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        // The title list is converted to an array once, so later changes to the list are not seen.
        this.titleArr = titleArrList.toArray(new String[]{});
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called each time a page is rebuilt, and it returns the same instance from the list every
        // time, so the list keeps each fragment object even after its page is removed.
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
        // array, which must cover every fragment.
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
