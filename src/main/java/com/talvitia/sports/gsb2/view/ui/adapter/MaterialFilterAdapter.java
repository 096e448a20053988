/*
 * Renders filter entries as text chips whose layout id is supplied by the caller. A row is bound
 * only when its root view is a TextView, and the entry's selected flag drives the chip's selected
 * state.
 */
package com.talvitia.sports.gsb2.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialFilter;

import java.util.ArrayList;

import skin.ColorUtils2;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {
    public MaterialFilterAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialFilter item, int pos) {
        // A null item or a non-TextView root leaves the recycled row as it was.
        if (item != null && holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setTextColor(ColorUtils2.getColor(mContext, R.color.bg_material_sub_tab_layout_text));
            ((TextView) holder.itemView).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.ir));
            // Selection is expressed as the View's selected state, so the color and background
            // reflect it through their state-dependent resources.
            holder.itemView.setSelected(item.isSelected());
            ((TextView) holder.itemView).setText(item.getLeagueName());
        }
    }
}
