/*
 * Adapter for the top header row that keeps the row logic of RecyclerViewAdapter but hands view
 * creation, binding and view type of normal items to an ExcelPanelCallback. Any other item types
 * from the base adapter are returned as they are.
 */
package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 头部滚动列表适配器
 */
@SuppressWarnings({"ALL", "unchecked"})
public class TopRecyclerViewAdapter<T> extends RecyclerViewAdapter<T> {

    private ExcelPanelCallback excelPanelListener;

    public TopRecyclerViewAdapter(Context context, List<T> data, ExcelPanelCallback excelPanelListener) {
        super(context, data);
        this.excelPanelListener = excelPanelListener;
    }


    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // Only items the base adapter reports as type 2 are re-typed by the callback.
        if (itemViewType == 2) {
            return this.excelPanelListener.getTopItemViewType(position);
        }
        return itemViewType;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (excelPanelListener != null) {
            excelPanelListener.bindTopCell(holder, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        if (excelPanelListener != null) {
            return this.excelPanelListener.createTopCell(parent, viewType);
        }
        // Without a callback no holder is created and null is returned.
        return null;
    }


}
