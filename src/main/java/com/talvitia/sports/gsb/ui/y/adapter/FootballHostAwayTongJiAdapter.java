/*
 * Binds each FootballHostAwayValueBean to one row: a host bar and an away bar (both
 * PercentLineView), the two values and a description. Each bar takes its percent from the bean.
 * Its start color comes from the bean's left or right color, unless that side has no share.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.FootballHostAwayValueBean;
import com.talvitia.sports.baselib.widget.PercentLineView;
import com.talvitia.sports.gsb.R;

public class FootballHostAwayTongJiAdapter extends BaseQuickAdapter<FootballHostAwayValueBean, BaseViewHolder> {
    public FootballHostAwayTongJiAdapter() {
        super(R.layout.zmx);
    }


    @Override
    protected void convert(BaseViewHolder holder, FootballHostAwayValueBean item, int pos) {
        PercentLineView sm4 = (PercentLineView) holder.itemView.findViewById(R.id.sm4);
        sm4.setPercent(item.getHostPercent());
        // A side counts as empty when its percent is 0 or less, or when its value text is "0.0" in
        // any case. The bar then gets a fixed light gray start color instead of the bean's color.
        if (item.getHostPercent() > 0 && !"0.0".equalsIgnoreCase(item.getHostValue())) {
            sm4.setStartColor(item.getStartColorLeft());
        } else {
            //无比例是一条灰线
            sm4.setStartColor((Color.parseColor("#f2f4f9")));
        }
        holder.setText(R.id.dj, item.getHostValue());
        holder.setText(R.id.smc, item.getDes());


        PercentLineView sm5 = (PercentLineView) holder.itemView.findViewById(R.id.sm5);
        sm5.setPercent(item.getAwayPercent());
        if (item.getAwayPercent() > 0 && !"0.0".equalsIgnoreCase(item.getAwayValue())) {
            sm5.setStartColor(item.getStartColorRight());
        } else {
            //无比例是一条灰线
            sm5.setStartColor((Color.parseColor("#f2f4f9")));
        }
        holder.setText(R.id.dl, item.getAwayValue());
    }
}
