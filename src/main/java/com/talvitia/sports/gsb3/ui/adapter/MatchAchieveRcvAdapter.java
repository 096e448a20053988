/*
 * Shows one badge image for each Integer in the list, and resolves each one to a drawable id
 * through MatchResources.getAchieveBadgeAlt using the matchType fixed at construction.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;

import java.util.List;

import app.ui2.MatchResources;

public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Same for every row, so only the item's integer changes which badge a row shows.
     */
    private int matchType;

    public MatchAchieveRcvAdapter(int matchType, List<Integer> list) {
        super(R.layout.tv, list);
        this.matchType = matchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item, int position) {

        ImageView imageView = helper.getView(R.id.zgu);
        // Clearing matters because the holder is recycled and would otherwise keep the previous
        // item's badge when no id is found.
        int resId = MatchResources.getAchieveBadgeAlt(matchType, item);
        // The image is set only for a positive id; otherwise the view is cleared.
        if (resId > 0)
            imageView.setImageResource(resId);
        else
            imageView.setImageDrawable(null);
    }
}
