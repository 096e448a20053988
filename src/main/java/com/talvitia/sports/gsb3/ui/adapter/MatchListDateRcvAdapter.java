/*
 * Renders a row of schedule dates where each item shows either its date text or an image, never
 * both, chosen by isShowDateIv. The selected flag sets the text's selected state and picks one of
 * two drawables for the image.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.ScheduleDate;

import java.util.List;

public class MatchListDateRcvAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {


    public MatchListDateRcvAdapter(List<ScheduleDate> list) {
        super(R.layout.ty, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleDate ScheduleDate, int position) {

        TextView dateAY = (TextView) baseViewHolder.getView(R.id.zg1);
        dateAY.setText(ScheduleDate.getDateStr());
        dateAY.setSelected(ScheduleDate.isSelected());
        // The two visibility calls are exact opposites, so exactly one of the two views is visible
        // for any item.
        baseViewHolder.setVisible(R.id.zg1, !ScheduleDate.isShowDateIv());
        baseViewHolder.setVisible(R.id.zgq, ScheduleDate.isShowDateIv());
        // The drawable is set on every bind, even when the image is hidden, because a recycled
        // holder may carry the other selection's drawable.
        if (ScheduleDate.isSelected()) {
            baseViewHolder.setImageResource(R.id.zgq, R.drawable.zx2);
        } else {
            baseViewHolder.setImageResource(R.id.zgq, R.drawable.z6v);
        }
    }
}
