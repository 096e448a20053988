/*
 * Reuses AnchorSelectAdapter's row binding and only changes the action text, based on the status
 * passed in.
 */
package com.talvitia.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.talvitia.sports.main.R;

import java.util.List;

public class AnchorReservationSelectAdapter extends AnchorSelectAdapter {
    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String status) {
        super(data, status);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        super.convert(helper, item, position);
        // Runs after the parent's binding so this label wins. Status "1" shows "去看看", and any
        // other status, null included, shows "进入".
        if ("1".equals(status)) {
            helper.setText(R.id.zm5, "去看看");
        } else {
            helper.setText(R.id.zm5, "进入");
        }
    }
}
