/*
 * Supplies one IndexHistoryStrategy: title and name text, three win/draw/lose summary strings, a
 * header view, and a fresh IndexHistoryRQAdapter for the list rows.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.IndexHistoryData;
import com.talvitia.sports.gsb.data.IndexHistoryItem;
import com.talvitia.sports.gsb.ui.detail.adapter.IndexHistoryRQAdapter;

import app.config.AppConstants;

public class RQIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public String getTitle() {
        // Prefixes "历史相同" (same in history) to the shared history name.
        return "历史相同" + AppConstants.HISTORY_NAME;
    }

    @Override
    public String getName() {
        return AppConstants.HISTORY_NAME;
    }

    @Override
    public String[] getMultTV03(IndexHistoryData indexHistory) {
        // A null history yields an array of three null entries; otherwise each count is followed
        // by its label, so a win count of 3 gives "3" plus WIN_LABEL.
        String[] texts = new String[3];
        if (indexHistory != null) {
            texts[0] = indexHistory.getWin() + AppConstants.WIN_LABEL;
            texts[1] =  indexHistory.getDraw() + AppConstants.DRAW_LABEL;
            texts[2] =  indexHistory.getLose() + AppConstants.LOSE_LABEL;
        }
        return texts;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int asianType) {
        // Inflated with attachToRoot false, so the parent supplies only layout parameters and the
        // caller adds the view itself.
        View titleView = LayoutInflater.from(context).inflate(R.layout.zsw, parent, false);
        TextView titleSpread = titleView.findViewById(R.id.ft);
        ((TextView) titleView.findViewById(R.id.squ)).setText(AppConstants.HEADER_LEFT);
        ((TextView) titleView.findViewById(R.id.l7l)).setText(AppConstants.HEADER_RIGHT);
        // The centre column is the fixed text "主队 比分 客队" (home, score, away).
        titleSpread.setText("主队 比分 客队");

        return titleView;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int asianType) {
        // Every call returns a new adapter built with the given asianType.
        return new IndexHistoryRQAdapter(asianType);
    }


}
