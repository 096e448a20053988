package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The fixed left column (row titles). Its cells are made by the panel adapters' createMajorCell
 * and filled by bindLeftCell: the ranking adapters build their row-title holders there.
 */
@SuppressWarnings("ALL")
public class LeftRecyclerViewAdapter<L> extends RecyclerViewAdapter<L> {

    private final ExcelPanelCallback excelPanelListener;

    public LeftRecyclerViewAdapter(Context context, List<L> data, ExcelPanelCallback excelPanelListener) {
        super(context, data);
        this.excelPanelListener = excelPanelListener;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == TYPE_NORMAL) {
            return excelPanelListener.getLeftItemViewType(position - getHeaderViewsCount());
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return excelPanelListener.createMajorCell(parent, viewType);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        excelPanelListener.bindLeftCell(holder, position);
    }
}
