/*
 * Binds hot-search rows using the history adapter's text view id but its own oz layout. Each row
 * shows the nickname cut to four characters with an ellipsis, styled with a skin colour and the p0
 * background.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialSpecialSearch;

import java.util.List;

import skin.ColorUtils2;

public class MaterialSpecialSearchHotAdapter extends MaterialSpecialSearchHistoryAdapter {

    public MaterialSpecialSearchHotAdapter(List<MaterialSpecialSearch> data) {
        super(R.layout.oz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        // Replaces the parent's bind entirely, and sets the colour and background again on every
        // bind.
        helper.setText(R.id.zp5, TextTruncateUtils.truncateWithEllipsis(item.getNickname(), 4));
        TextView nickView = (TextView) helper.getView(R.id.zp5);
        helper.setTextColor(R.id.zp5, ColorUtils2.getColor(mContext, R.color.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(R.id.zp5, R.drawable.p0);
    }
}
