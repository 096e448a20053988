/*
 * Binds each BottomSheetDialog2.Item2 to a row of the vk layout, setting its title and registering
 * the m0 child for clicks, which the dialog handles through its item-child click listener.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.R;

import java.util.List;

public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetDialog2.Item2, BaseViewHolder> {

    public BottomSheetAdapter(@Nullable List<BottomSheetDialog2.Item2> data) {
        super(R.layout.vk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BottomSheetDialog2.Item2 item, int position) {
        // A null entry leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        ImageView titleIc = helper.getView(R.id.me);
        TextView title = helper.getView(R.id.ma);
        // Only this child reports clicks to the dialog; taps elsewhere in the row do not.
        helper.addOnClickListener(R.id.m0);
        title.setText(item.title);
    }
}
