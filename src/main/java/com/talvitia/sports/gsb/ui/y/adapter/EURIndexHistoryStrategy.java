/*
 * Supplies the European-index form of IndexHistoryStrategy: the three result summary labels, the
 * inflated header view, an IndexHistoryEurAdapter for the rows, and the name and title text built
 * from EUROPEAN_INDEX_TEXT.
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
import com.talvitia.sports.gsb.ui.detail.adapter.IndexHistoryEurAdapter;

import app.config.AppConstants;

public class EURIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public String[] getMultTV03(IndexHistoryData it) {
        // The array always has three slots, so a null input returns three nulls instead of
        // failing. Otherwise each slot holds a count followed by its win, draw or lose label.
        String[] tv03 = new String[3];
        if (it != null) {
            tv03[0] = it.getWin() + AppConstants.WIN_TEXT;
            tv03[1] = it.getDraw() + AppConstants.DRAW_TEXT;
            tv03[2] = it.getLose() + AppConstants.LOSE_TEXT;
        }
        return tv03;
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int position) {
        View headView0 = LayoutInflater.from(context).inflate(R.layout.zsz, parent, false);
        TextView tv0 = headView0.findViewById(R.id.ft);
        TextView tvType = headView0.findViewById(R.id.sdg);
        // The type label view may be absent from the inflated layout, so it is only filled when
        // found. The ft view is set without a check.
        if (tvType != null) {
            tvType.setText(AppConstants.INDEX_TYPE_TEXT);
        }
        tv0.setText("主队 比分 客队");
        return headView0;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int index) {
        return new IndexHistoryEurAdapter(index);
    }

    @Override
    public String getName() {
        return AppConstants.EUROPEAN_INDEX_TEXT;
    }

    @Override
    public String getTitle() {
        // The title is a fixed prefix followed by getName(), so it changes whenever
        // EUROPEAN_INDEX_TEXT does.
        return "历史相同" + getName();
    }
}
