/*
 * Pager adapter that serves a fixed list of fragments and finds tab titles by matching each
 * ListItem's count to the page position. Only the current page's fragment reaches the resumed
 * state, and failures while restoring saved state are printed rather than thrown.
 */
package com.talvitia.sports.common.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvitia.sports.common.widget.ListItem;

import java.util.List;

public class AnchorHomeStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;
    private List<ListItem> titleList;

    public AnchorHomeStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<ListItem> titleList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Linear scan where the first item whose count equals position wins; no match, a null list
        // or an empty list all give an empty title.
        if (null != titleList && titleList.size() != 0) {
            for (ListItem lableTitleBean :
                    titleList) {
                if (lableTitleBean.count == position) {
                    return lableTitleBean.text;
                }
            }
        }

        return "";
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
