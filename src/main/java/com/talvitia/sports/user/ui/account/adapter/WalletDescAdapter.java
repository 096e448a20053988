/*
 * Fills each wallet description row with the item's title and hint text and uses the item's
 * resource id as the background of a third view; rows have no click handling here.
 */
package com.talvitia.sports.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.UserWealthItem;

import java.util.List;

public class WalletDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {
    public WalletDescAdapter(@Nullable List<UserWealthItem> data) {
        super(R.layout.zd4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
        helper.setText(R.id.s7k, item.getTitle());
        helper.setText(R.id.s7r, item.getHintTxt());
        helper.setBackgroundRes(R.id.s73, item.getResId());
    }
}
