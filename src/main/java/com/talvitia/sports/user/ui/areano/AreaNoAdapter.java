/*
 * Renders a mixed list whose items choose their own row layout by type: type 0 and type 1 each map
 * to their own layout, and convert writes the item's name into the text view that layout holds.
 */
package com.talvitia.sports.user.ui.areano;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.areacode.AreaNoItem;

import java.util.List;

public class AreaNoAdapter extends BaseMultiItemQuickAdapter<AreaNoItem, BaseViewHolder> {

    public AreaNoAdapter(@Nullable List<AreaNoItem> data) {
        super(data);
        addItemType(0, R.layout.z4x);
        addItemType(1, R.layout.z46);

    }

    @Override
    protected void convert(BaseViewHolder holder, AreaNoItem item, int position) {
        // Items of any type other than 0 or 1 have no text set here.
        if (item.getType() == 0) {
            holder.setText(R.id.sos, item.getName());
        } else if (item.getType() == 1) {
            holder.setText(R.id.yx, item.getName());
        }
    }
}
