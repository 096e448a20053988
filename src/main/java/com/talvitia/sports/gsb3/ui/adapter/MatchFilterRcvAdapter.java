/*
 * Binds each MatchFilter to a row with a league name, a count and a check icon, all driven by the
 * item's selected flag. The row and the check icon take on the selected state, and the two texts
 * switch skin colors.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchFilter;

import java.util.List;

import skin.ColorUtils2;

public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {


    public MatchFilterRcvAdapter(List<MatchFilter> list) {
        super(R.layout.tn, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchFilter matchFilter, int position) {
        baseViewHolder.itemView.setSelected(matchFilter.isSelected());
        baseViewHolder.setText(R.id.zyg, matchFilter.getLeagueName());
        // Concatenating with "" makes a String, so the text overload of setText is used even when
        // the count is a plain int, which would otherwise select the overload that takes a
        // resource id.
        baseViewHolder.setText(R.id.zyv, matchFilter.getNumber() + "");
        ImageView ivCheck = baseViewHolder.getView(R.id.zy7);
        TextView nameText = baseViewHolder.getView(R.id.zyg);
        TextView numberText = baseViewHolder.getView(R.id.zyv);
        ivCheck.setSelected(matchFilter.isSelected());
        // Both branches set both colors, so a recycled row never keeps the other state's color;
        // selected rows share one color, while unselected rows give the name and the count
        // different colors.
        if (matchFilter.isSelected()) {
            nameText.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_67B6FF_A4D3FF));
            numberText.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_67B6FF_A4D3FF));
        } else {
            nameText.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_B6BFCE_66FFFFFF));
            numberText.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_d0d7e5_4cffffff));
        }
    }
}
