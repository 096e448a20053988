/*
 * Binds one date chip in a horizontal date picker. A date that falls on today, compared by
 * DateUtils2 day keys, shows a string resource in the ru view at 14sp, with rr toggled off through
 * setGone. Any other date shows the formatted time in rr and the formatted date in ru at 11sp.
 * Both texts turn one colour when the item is selected and another when it is not.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchDateBean;

import java.util.Date;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {
    public MatchDateAdapter() {
        super(R.layout.qo);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchDateBean item, int position) {
        // A null holder or item leaves the row unbound.
        if(helper == null || item == null) {
            return;
        }
        // Compares whole days rather than instants, so any time today counts as today.
        if(DateUtils2.formatDayKey(new Date()).equals(DateUtils2.formatDayKey(item.getDate()))){
            helper.setText(R.id.ru, mContext.getString(R.string.w2));
            helper.setTextSize(R.id.ru, 14);
            helper.setGone(R.id.rr, false);
        } else {
            helper.setText(R.id.rr, DateUtils2.formatTime(item.getDate().getTime()));
            helper.setText(R.id.ru, DateUtils2.formatDate(item.getDate().getTime()));
            helper.setTextSize(R.id.ru, 11);
            helper.setGone(R.id.rr, true);
        }


        // Colours are set on every bind because recycled views keep the colour from their previous
        // item.
        if(item.getSelected()){
            helper.setTextColor(R.id.rr, AppUtils.getContext().getResources().getColor(R.color.color_b36716));
            helper.setTextColor(R.id.ru, AppUtils.getContext().getResources().getColor(R.color.color_b36716));
        } else {
            helper.setTextColor(R.id.rr, AppUtils.getContext().getResources().getColor(R.color.color_b1b2b7));
            helper.setTextColor(R.id.ru, AppUtils.getContext().getResources().getColor(R.color.color_b1b2b7));
        }
    }
}
