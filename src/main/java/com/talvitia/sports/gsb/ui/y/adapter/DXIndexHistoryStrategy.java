/*
 * Supplies one IndexHistoryStrategy. It provides name and title constants, a column-header view, a
 * fresh IndexHistoryDXAdapter per call, and a three-part win/draw/lose summary of an
 * IndexHistoryData.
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
import com.talvitia.sports.gsb.ui.detail.adapter.IndexHistoryDXAdapter;

import app.config.AppConstants;

public class DXIndexHistoryStrategy implements IndexHistoryStrategy {


    @Override
    public String getName() {
        return AppConstants.DX_NAME;
    }

    @Override
    public String getTitle() {
        return AppConstants.DX_TITLE;
    }

    @Override
    public View getTitleView(Context context, ViewGroup root, int position) {
        // Inflated against root so root's layout params apply, but not attached; the caller adds
        // it. position is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.zsw, root, false);
        TextView tvTeams = view.findViewById(R.id.ft);
        TextView tv0 = view.findViewById(R.id.squ);
        tv0.setText(AppConstants.HISTORY_COLUMN_FIRST_TITLE);
        TextView tv1 = view.findViewById(R.id.l7l);
        tv1.setText(AppConstants.HISTORY_COLUMN_SECOND_TITLE);
        // The team column header is a fixed literal, not a constant.
        tvTeams.setText("主队 比分 客队");
        return view;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int type) {
        // Each call builds a new adapter for the given type, so every caller gets its own
        // instance.
        return new IndexHistoryDXAdapter(type);
    }

    @Override
    public String[] getMultTV03(IndexHistoryData bean) {
        // With a null bean all three entries stay null; otherwise each count is followed by its
        // suffix constant.
        String[] arr = new String[3];
        if (bean != null) {
            arr[0] = bean.getWin() + AppConstants.WIN_SUFFIX;
            arr[1] = bean.getDraw() + AppConstants.DRAW_SUFFIX;
            arr[2] = bean.getLose() + AppConstants.LOSE_SUFFIX;
        }

        return arr;
    }


}
