/*
 * Binds each HotSchedule to a row of the ztd layout, putting only its name into the ss0 text view;
 * null items return early without binding anything.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.entity.HotSchedule;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class HotScheduleBottomRcvAdapter extends BaseQuickAdapter<HotSchedule, BaseViewHolder> {
    public HotScheduleBottomRcvAdapter(List<HotSchedule> data) {
        super(R.layout.ztd, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotSchedule hotSchedule, int position) {
        // A recycled row keeps the text of whatever item it last showed when the item is null,
        // since nothing is cleared before returning.
        if (hotSchedule == null) return;
        holder.setText(R.id.ss0, hotSchedule.getName());
    }
}
