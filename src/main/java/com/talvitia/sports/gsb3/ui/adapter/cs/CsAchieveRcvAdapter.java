/*
 * Shows one round-achievement icon per Integer item, looking up the drawable in MatchResources
 * from the item value and the current camp.
 */
package com.talvitia.sports.gsb3.ui.adapter.cs;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;

import app.ui2.MatchResources;

public class CsAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Camp used for every icon lookup. setCamp does not refresh the list, so a new camp appears
     * only on items bound after the change.
     */
    private int camp;

    public CsAchieveRcvAdapter() {
        super(R.layout.k2);
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer data, int itemViewType) {
        ImageView achieveTv = helper.getView(R.id.zgu);
        int iconResId = MatchResources.getRoundAchieveIcon(data, camp);
        // A non-positive id clears the image.
        if (iconResId > 0) {
            achieveTv.setImageResource(iconResId);
        } else {
            achieveTv.setImageDrawable(null);
        }
    }
}
