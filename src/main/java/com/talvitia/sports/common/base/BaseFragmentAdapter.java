/*
 * Pager adapter that serves a fragment list, with optional titles, through FragmentPagerAdapter.
 * setFragments swaps the whole list: it removes the old fragments from the manager and then
 * notifies the pager. getItemPosition then makes the pager rebuild the removed pages.
 */
package com.talvitia.sports.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.talvitia.sports.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();

    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.mTitles = titles;
        // The removal is committed and executed at once, so isAdded is already false when
        // notifyDataSetChanged makes the pager call getItemPosition.
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    /**
     * The field initializer has already set an empty list when setFragments runs here, so nothing
     * is removed and only the new list and titles are stored.
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mTitles = titles;
        setFragments(fm, fragments, titles);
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
    public int getItemPosition(Object object) {
        // A page whose fragment setFragments removed is dropped, so the pager asks for the new one.
        return ((Fragment) object).isAdded() ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        if (CollectionUtils.isCollectionEmpty(mTitles)) {
            return title;
        } else {

            // A non-empty titles list needs an entry for every position; a shorter list throws for
            // the missing positions.
            return mTitles.get(position);
        }
    }

}
