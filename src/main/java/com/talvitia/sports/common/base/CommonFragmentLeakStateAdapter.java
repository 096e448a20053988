/*
 * Pages fragments like the list-based adapter, but it owns its list: callers fill it with
 * addFragment, replace the titles with setTitleArr and empty it with destroy, after which getCount
 * is 0. Only the current page is resumed, and restore failures are printed and ignored.
 */
package com.talvitia.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentLeakStateAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private String[] titleArr;

    public CommonFragmentLeakStateAdapter(FragmentManager fm, List<String> titleArrList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titleArr = titleArrList.toArray(new String[]{});
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title array gives "" for every page; otherwise titles must cover every
        // position.
        return titleArr == null || titleArr.length == 0 ? "" : titleArr[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends in page order, so each fragment's position is its index in this list.
     */
    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    /**
     * Clears only this list; fragments already added to the FragmentManager stay there.
     */
    public void destroy() {
        fragmentList.clear();
    }

    public void setTitleArr(List<String> titleArrList) {
        // Copies the list into a new array, replacing the previous titles.
        this.titleArr = titleArrList.toArray(new String[]{});
    }
}
