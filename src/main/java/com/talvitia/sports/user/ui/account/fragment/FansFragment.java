package com.talvitia.sports.user.ui.account.fragment;

import android.os.Bundle;

/**
 * 粉丝列表: the fans of a user, shown and followed back like the attention list. It is the
 * attention list queried with the fans list type; clickType and indexType only choose the tab in
 * the hosting screen.
 */
public class FansFragment extends AttentionListFragment {

    /** The list type the attention query takes for a user's fans. */
    public static final int LIST_TYPE_FANS = 1;

    public static FansFragment newInstance(String uid, int clickType, int indexType) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", LIST_TYPE_FANS);
        bundle.putString("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }
}
