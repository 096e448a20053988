/*
 * Renders tennis statistic rows as a name, left and right values with their units, and two bars.
 * The bar widths split half the usable screen width in proportion to the two values.
 */
package com.talvitia.sports.gsb.ui.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.base.DisplayUtils;
import com.talvitia.sports.baselib.api.entity.TennisMatchStatisticsUD;
import com.talvitia.sports.gsb.R;

import java.util.ArrayList;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 网球 技术统计adapter
 *
 */
public class TennisMatchStatisticsAdapter extends BaseQuickAdapter<TennisMatchStatisticsUD, BaseViewHolder> {
    public TennisMatchStatisticsAdapter() {
        super(R.layout.zsf, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, TennisMatchStatisticsUD item, int position) {
        ((TextView) holder.getView(R.id.zhz)).setText(item.getLeft() + item.getLeftUnit());
        ((TextView) holder.getView(R.id.f8)).setText(item.getRight() + item.getRightUnit());
        ((TextView) holder.getView(R.id.yx)).setText(item.getName());


        // Width is half of the screen width minus 30dp, in pixels. With a 1080px screen where 30dp
        // is 90px, this gives 495; values 6 and 4 then give bars of 6*495/10 = 297px and 198px.
        // Multiplying before dividing keeps integer division from rounding the share to 0.
        int width = (DisplayUtils.getScreenWidth(mContext) - DensityUtils.dp2px(30.0F)) / 2;

        // A zero sum would divide by zero, so both bars get width 0 instead; bar height is always
        // 4dp.
        if (item.getLeft() + item.getRight() != 0) {
            holder.getView(R.id.sdx).setLayoutParams(new LinearLayout.LayoutParams(item.getLeft() * width / (item.getLeft() + item.getRight()), DensityUtils.dp2px(4.0F)));
            holder.getView(R.id.sdy).setLayoutParams(new LinearLayout.LayoutParams(item.getRight() * width / (item.getLeft() + item.getRight()), DensityUtils.dp2px(4.0F)));
        } else {
            holder.getView(R.id.sdx).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(4.0F)));
            holder.getView(R.id.sdy).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(4.0F)));
        }
    }
}
