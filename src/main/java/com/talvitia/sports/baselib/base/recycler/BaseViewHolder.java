package com.talvitia.sports.baselib.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of a BaseRecyclerAdapter, inflated from a layout. Subclasses bind one item in
 * onBindData, set up their views once in onBindView and react to a row click in onItemClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;
    private BaseRecyclerAdapter<T> adapter;
    private T item;

    public BaseViewHolder(Context context, ViewGroup parent, int res) {
        super(LayoutInflater.from(context).inflate(res, parent, false));
        this.context = context;
        itemView.setOnClickListener(v -> {
            if (item != null) {
                onItemClick(item);
            }
        });
        onBindView(context);
    }

    void attach(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    void bind(T item) {
        this.item = item;
        onBindData(item);
    }

    public abstract void onBindData(T item);

    /**
     * Called once when the holder is created, after the row is inflated.
     */
    protected void onBindView(Context context) {
    }

    /**
     * Called when the row is clicked.
     */
    protected void onItemClick(T item) {
    }

    public Context getContext() {
        return context;
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        View view = findView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setViewTextSize(int id, float sp) {
        View view = findView(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(sp);
        }
    }

    public void setImageResource(ImageView view, int res) {
        if (view != null) {
            view.setImageResource(res);
        }
    }

    public void setVisible(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the view selected or not and returns the state given.
     */
    public boolean setViewSelectedStatus(int id, boolean selected) {
        View view = findView(id);
        if (view != null) {
            view.setSelected(selected);
        }
        return selected;
    }

    public int getDataPosition() {
        return getBindingAdapterPosition();
    }

    public int getDataCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public List<T> getAllData() {
        return adapter == null ? null : adapter.getAllData();
    }
}
