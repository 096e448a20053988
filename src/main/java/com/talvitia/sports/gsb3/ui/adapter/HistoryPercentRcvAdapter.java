/*
 * Binds each HistoryPercent to a row that has two percentage texts around a HistoryPercentLayout
 * bar, which gets both raw values and a start and end color for each side. Each item chooses
 * between a plain center text and a tappable center selector, and the selector mode also makes the
 * bar draw only its left side.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.HistoryPercent;
import com.talvitia.sports.gsb3.widget.HistoryPercentLayout;

public class HistoryPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {


    public HistoryPercentRcvAdapter() {
        super(R.layout.tf);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistoryPercent historyPercent, int position) {


        // A null item leaves the holder untouched, so it keeps whatever the recycled view showed
        // last.
        if (historyPercent == null)
            return;

        baseViewHolder.setText(R.id.z7j, historyPercent.getLeftPercent());
        baseViewHolder.setText(R.id.z7l, historyPercent.getRightPercent());
        HistoryPercentLayout layout = baseViewHolder.getView(R.id.z7m);
        layout.setLeftValue(historyPercent.getLeft());
        layout.setRightValue(historyPercent.getRight());
        layout.setColors(historyPercent.getLeftStartColor(), historyPercent.getLeftEndColor(), historyPercent.getRightStartColor(), historyPercent.getRightEndColor());
        // Both branches set every view they affect, because a recycled holder may come from the
        // other mode; in selector mode a string "A" with number 3 shows as "A>3".
        if (historyPercent.isShowCenterSelect()) {
            baseViewHolder.setVisible(R.id.z72, false);
            baseViewHolder.setVisible(R.id.z7b, true);
            baseViewHolder.setText(R.id.z71, historyPercent.getCenterSelectStr() + ">" + historyPercent.getCenterSelectNum());
            layout.setOnlyShowLeft(true);
        } else {
            baseViewHolder.setVisible(R.id.z72, true);
            baseViewHolder.setVisible(R.id.z7b, false);
            baseViewHolder.setText(R.id.z72, historyPercent.getCenter());
            layout.setOnlyShowLeft(false);
        }
        // With this BaseViewHolder's setGone(id, visible), the arrow is shown when isHideArrow()
        // is false and removed from the layout when it is true.
        baseViewHolder.setGone(R.id.z7q, !historyPercent.isHideArrow());

        // Only the selector view reports clicks, through the adapter's child click listener.
        baseViewHolder.addOnClickListener(R.id.z7b);
    }
}
