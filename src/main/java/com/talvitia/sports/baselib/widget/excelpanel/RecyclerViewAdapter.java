package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The base of the panel's three list adapters: the data rows (view type 2) with an optional
 * header row (type 0) before them and footer row (type 1) after them.
 */
@SuppressWarnings("ALL")
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_FOOTER = 1;
    protected static final int TYPE_NORMAL = 2;

    protected Context context;
    protected List<T> data;
    private View headerView;
    private View footerView;

    public RecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Replaces the rows and redraws.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getDataCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewsCount()) {
            return TYPE_HEADER;
        }
        if (position >= getHeaderViewsCount() + getDataCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new FixedHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedHolder(footerView);
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            return;
        }
        onBindNormalViewHolder(holder, position - getHeaderViewsCount());
    }

    static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }
}
