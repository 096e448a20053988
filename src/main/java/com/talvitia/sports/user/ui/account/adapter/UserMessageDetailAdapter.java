/*
 * Holds a list of strings for a fixed row layout; convert sets nothing on the row, so each row
 * appears exactly as the layout inflates it.
 */
package com.talvitia.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;

import java.util.List;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserMessageDetailAdapter(@Nullable List<String> data) {
        super(R.layout.zcq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {

    }
}
