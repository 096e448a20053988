/*
 * Shows each circle item's content text in a one-line row and registers that text as clickable, so
 * taps reach the adapter's child-click listener for the hosting screen to handle.
 */
package com.talvitia.sports.gsb1.ui.community.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.community.CircleItem;

import java.util.List;

public class CommunityBestPostAdapter extends BaseQuickAdapter<CircleItem, BaseViewHolder> {

    public CommunityBestPostAdapter(@Nullable List<CircleItem> data) {
        super(R.layout.i0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleItem item, int position) {
        helper.setText(R.id.lsm, item.content);
        helper.addOnClickListener(R.id.lsm);
    }
}
