/*
 * Binds per-season statistic summary rows. Each row has a left cell naming the year and league, a
 * center cell of four fixed labels, and a right cell of four values that line up under those
 * labels.
 */
package com.talvitia.sports.gsb1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.profile.data.DataSubTotalBean;

/**
 * 球员-数据小计适配器
 */
public class DataSubTotalAdapter extends BaseQuickAdapter<DataSubTotalBean, BaseViewHolder> {

    /**
     * The caller's layout must hold views with ids ld9, ld6 and ldx of type MultTextView, because
     * convert takes all three as that type.
     */
    public DataSubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubTotalBean item, int position) {
        // Null entries are skipped without touching any of the row's views.
        if (item == null){
            return;
        }

        MultTextView left = helper.getView(R.id.ld9);
        MultTextView center = helper.getView(R.id.ld6);
        MultTextView right = helper.getView(R.id.ldx);

        left.setTexts(item.getYear()+" " + item.getLeaugeName());
        center.setTexts(AppUtils.getString2(R.string.j8),
                AppUtils.getString2(R.string.js),
                AppUtils.getString2(R.string.j0),
                AppUtils.getString2(R.string.je));
        // Each right-hand value pairs with the center label at the same index; for example, 12
        // appearances and 9 starts show as 12/9.
        right.setTexts(item.getPresence() + "/" + item.getStartingNum(),
                item.getPlayTime(),
                item.getGoals() + "/" + item.getAssist(),
                item.getYellow() + "/" + item.getRed());
    }
}
