/*
 * Builds a standings table from a flat list of MatchIntegral items, each drawn by its item type: 0
 * is a stage title, 1 a column header and 2 a team row. The isCsgo flag set at construction
 * decides both the label of one header column and whether that column shows round difference or
 * score.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.StringUtils;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchIntegral;

import java.util.ArrayList;

public class MatchIntegralAdapter extends BaseMultiItemQuickAdapter<MatchIntegral, BaseViewHolder> {

    private boolean isCsgo;

    public MatchIntegralAdapter(Context context, boolean isCsgo) {
        // Starts with an empty list and registers one layout for each of the types 0, 1 and 2; no
        // layout is registered here for any other type.
        super(new ArrayList<>());
        this.isCsgo = isCsgo;
        addItemType(0, R.layout.h0);
        addItemType(1, R.layout.he);
        addItemType(2, R.layout.hs);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchIntegral item) {

        if (item.getItemType() == 0) {
            helper.setText(R.id.zdz, item.getShowStageName());
        } else if (item.getItemType() == 1) {
            // The header follows the same isCsgo switch as child 5 of the team rows, so the label
            // matches the data below it.
            helper.setText(R.id.zdw, isCsgo ? "回合差" : "小分");
        } else if (item.getItemType() == 2) {
            // Children of R.id.zdi are read by position: 0 is the rank, 1 is a nested layout
            // holding the logo and then the name, 2 to 4 are the three counts, 5 is the
            // isCsgo-dependent value and 6 is the total. Reordering the layout's children breaks
            // these casts.
            LinearLayout contentView = helper.findView(R.id.zdi);
            // Without the container, the bind does nothing for that row.
            if (contentView == null) {
                return;
            }
            ((TextView) contentView.getChildAt(0)).setText(StringUtils.nullToZero(item.getRank() + ""));
            ((TextView) contentView.getChildAt(2)).setText(item.getWinCount() + "");
            ((TextView) contentView.getChildAt(3)).setText(item.getAvgCount() + "");
            ((TextView) contentView.getChildAt(4)).setText(item.getLoseCount() + "");
            ((TextView) contentView.getChildAt(5)).setText(isCsgo ? String.valueOf(item.getRoundDif()) : StringUtils.nullToEmpty(item.getScore()));
            ((TextView) contentView.getChildAt(6)).setText(item.getTotalScore() + "");
            ImageView logoView = (ImageView) ((LinearLayout) contentView.getChildAt(1)).getChildAt(0);
            TextView nameView = (TextView) ((LinearLayout) contentView.getChildAt(1)).getChildAt(1);
            ImageLoader.loadPlaceholderBy(getContext(), item.getTeamLogo(), logoView);
            nameView.setText(item.getTeamName());
        }
    }


}
