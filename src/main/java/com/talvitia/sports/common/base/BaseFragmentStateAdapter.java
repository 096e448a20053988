/*
 * State-saving pager adapter over a fixed fragment list with optional titles; unlike
 * BaseFragmentAdapter it offers no way to swap the list after construction.
 */
package com.talvitia.sports.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvitia.sports.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty string when titles are null or empty; otherwise mTitles must hold an
        // entry for each page position.
        String title = "";
        if (CollectionUtils.isCollectionEmpty(mTitles)) {
            return title;
        } else {
            return mTitles.get(position);
        }
    }
}
