/*
 * Binds comparison rows, each with left and right labels, a proportional bar and a center label.
 * The bean decides whether the labels show raw values or percentages, and whether the center shows
 * a selection text or plain text.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.HistoryPercent;
import com.talvitia.sports.gsb3.widget.RecentPercentLayout;

public class RecentPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public RecentPercentRcvAdapter() {
        super(R.layout.kl);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryPercent bean, int position) {
        if(bean == null){
            return;
        }
        if (bean.isShowValue()) {
            holder.setText(R.id.z7j, bean.getLeft());
            holder.setText(R.id.z7l, bean.getRight());
        } else {
            holder.setText(R.id.z7j, bean.getLeftPercent());
            holder.setText(R.id.z7l, bean.getRightPercent());
        }

        RecentPercentLayout recentPercentLayout = holder.getView(R.id.zgw);
        // The bar always receives the raw left and right values, even when the labels show
        // percentages, along with the same showValue flag.
        recentPercentLayout.setLeftValue(bean.getLeft());
        recentPercentLayout.setRightValue(bean.getRight());
        recentPercentLayout.setShowValue(bean.isShowValue());
        // The two center views swap visibility; the selection text joins its two fields with ">",
        // so "Top" and 3 give "Top>3".
        if (bean.isShowCenterSelect()) {
            holder.setVisible(R.id.z72, false);
            holder.setVisible(R.id.z7b, true);
            holder.setText(R.id.z71, bean.getCenterSelectStr() + ">" + bean.getCenterSelectNum());
        } else {
            holder.setVisible(R.id.z72, true);
            holder.setVisible(R.id.z7b, false);
            holder.setText(R.id.z72, bean.getCenter());
        }
        recentPercentLayout.setBarColors(bean.getLeftStartColor(), bean.getLeftEndColor(), bean.getRightStartColor(), bean.getRightEndColor());
    }

}
