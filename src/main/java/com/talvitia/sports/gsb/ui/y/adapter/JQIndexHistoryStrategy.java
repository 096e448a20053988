/*
 * Supplies the corner-kick variant of the index history screen through the IndexHistoryStrategy
 * interface. It gives the screen title and tab name, a header view with fixed column titles, the
 * three win, draw and lose summary strings, and a list adapter for each index.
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

public class JQIndexHistoryStrategy implements IndexHistoryStrategy
{

    @Override
    public String[] getMultTV03(IndexHistoryData historyData)
    {
        // The array always has three slots. When historyData is null the slots stay null, so
        // callers receive nulls rather than text.
        String[] arr = new String[3];
        if (historyData != null)
        {
            arr[0] = historyData.getWin() + AppConstants.WIN_SUFFIX;
            arr[1] = historyData.getDraw() + AppConstants.DRAW_SUFFIX;
            arr[2] = historyData.getLose() + AppConstants.LOSE_SUFFIX;
        }
        return arr;
    }

    @Override
    public String getTitle()
    {
        return "历史相同角球";
    }

    @Override
    public String getName()
    {
        return "角球";
    }

    @Override
    public View getTitleView(Context context, ViewGroup parent, int position)
    {
        // Inflated with attachToRoot false, so the caller decides where the header goes. The two
        // column titles come from shared constants, and the third label is fixed text.
        View v = LayoutInflater.from(context).inflate(R.layout.zsw, parent, false);
        TextView item = v.findViewById(R.id.ft);
        TextView firstTitleView = v.findViewById(R.id.squ);
        firstTitleView.setText(AppConstants.TITLE_COLUMN_FIRST);
        TextView secondTitleView = v.findViewById(R.id.l7l);
        secondTitleView.setText(AppConstants.TITLE_COLUMN_SECOND);
        item.setText("主队 比分 客队");
        return v;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int index)
    {
        // A new IndexHistoryDXAdapter is made on each call, and the index is passed to it.
        return new IndexHistoryDXAdapter(index);
    }
}
