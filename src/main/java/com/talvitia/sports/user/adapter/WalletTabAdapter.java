/*
 * Shows one payment channel per row with its name, a 24dp logo and a background that marks the
 * selected item. Selection is read from item.isSelect, so the caller updates those flags and
 * refreshes to move the highlight.
 */
package com.talvitia.sports.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.WalTabList;

import java.util.List;

import skin.ColorUtils2;

public class WalletTabAdapter extends BaseQuickAdapter<WalTabList, BaseViewHolder> {

    public WalletTabAdapter(@Nullable List<WalTabList> data) {
        super(R.layout.zdt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalTabList item, int position) {
        helper.setText(R.id.sy7, item.getShowName());

        helper.setTextColor(R.id.sy7,
                item.isSelect() ? ColorUtils2.getColor(mContext, R.color.color_67B6FF) :
                        ColorUtils2.getColor( mContext, R.color.skin_2C2A29_E5FFFFFF));

        ImageView s_pay_icon = helper.getView(R.id.syy);
        // The logo is requested at 24dp square, converted to pixels for the current screen
        // density.
        ImageLoader.loadSized(mContext, item.getLogoUrl(), s_pay_icon, DisplayUtils.dp2px(24.0F), DisplayUtils.dp2px(24.0F));

        // Uses the same two backgrounds as WalletMoneyTabAdapter, but takes both straight from
        // resources rather than through the skin helper.
        helper.setBackgroundRes(R.id.lj1, item.isSelect() ? R.drawable.z2p : R.drawable.z2t);
    }
}
