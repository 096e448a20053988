package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The table body: one row per item of the outer list, each row a horizontal strip of cells made by
 * createLeftCell and filled by bindMajorCell(holder, row, column). amountAxisY limits how many
 * cells a row shows (0: all of the row).
 */
@SuppressWarnings("ALL")
public class MajorRecyclerViewAdapter<M> extends RecyclerViewAdapter<List<M>> {

    private final ExcelPanelCallback excelPanelListener;
    private RecyclerView.OnScrollListener onScrollListener;
    private int amountAxisY;

    public MajorRecyclerViewAdapter(Context context, List<List<M>> data, ExcelPanelCallback excelPanelListener) {
        super(context, data);
        this.excelPanelListener = excelPanelListener;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    RecyclerView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setAmountAxisY(int amountAxisY) {
        this.amountAxisY = amountAxisY;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row; rows whose cell count changed are rebuilt.
     */
    public void customNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder rowHolder = (RowHolder) holder;
        List<M> row = getItem(position);
        int count = row == null ? 0 : row.size();
        if (amountAxisY > 0) {
            count = Math.min(count, amountAxisY);
        }
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Cells are kept per column and view type; a column whose type changed gets a new cell.
        while (rowHolder.cells.size() > count) {
            rowHolder.cells.remove(rowHolder.cells.size() - 1);
            rowHolder.types.remove(rowHolder.types.size() - 1);
            layout.removeViewAt(layout.getChildCount() - 1);
        }
        for (int col = 0; col < count; col++) {
            int type = excelPanelListener.getMajorItemViewType(position, col);
            if (col >= rowHolder.cells.size()) {
                RecyclerView.ViewHolder cell = excelPanelListener.createLeftCell(layout, type);
                rowHolder.cells.add(cell);
                rowHolder.types.add(type);
                layout.addView(cell.itemView);
            } else if (rowHolder.types.get(col) != type) {
                RecyclerView.ViewHolder cell = excelPanelListener.createLeftCell(layout, type);
                rowHolder.cells.set(col, cell);
                rowHolder.types.set(col, type);
                layout.removeViewAt(col);
                layout.addView(cell.itemView, col);
            }
            excelPanelListener.bindMajorCell(rowHolder.cells.get(col), position, col);
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();
        final List<Integer> types = new ArrayList<>();

        RowHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
