/*
 * Shows each skin's name and sets the selected state of both the row container and the name text
 * from the skin's hidden flag, so selector drawables in the layout can mark it.
 */
package com.talvitia.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;

import skin2.SkinInfo;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {

    public SkinListAdapter() {
        super(R.layout.zcl);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int position) {
        helper.setText(R.id.siv, item.skinName);
        helper.getView(R.id.sz2).setSelected(item.hidden);
        helper.getView(R.id.siv).setSelected(item.hidden);
    }
}
