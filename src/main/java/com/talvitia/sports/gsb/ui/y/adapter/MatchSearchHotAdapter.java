/*
 * Shows hot search terms as text items whose row view is itself a TextView, with the first three
 * marked selected.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.HotSearch;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

import skin.ColorUtils2;

/**
 * 搜索热点适配器
 */
public class MatchSearchHotAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    public MatchSearchHotAdapter() {
        super(R.layout.zpe, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {

        // The cast requires the item layout's root view to be a TextView.
        TextView textView = (TextView) helper.itemView;
        textView.setText(TextTruncateUtils.truncateWithEllipsis(item.getName(),6));
        // Positions 0, 1 and 2 are marked selected, letting a state-dependent drawable or colour
        // stand out for the top three.
        textView.setSelected(position < 3);
        // Background and text colour are fetched through ColorUtils2 on every bind instead of
        // being fixed in the layout.
        textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.p0));
        textView.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_B6BFCE_66FFFFFF));
    }
}
