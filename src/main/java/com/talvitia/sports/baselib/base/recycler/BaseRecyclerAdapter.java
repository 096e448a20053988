package com.talvitia.sports.baselib.base.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are BaseViewHolders: subclasses only create the holder for a view
 * type; binding, positions and clicks go through the holder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract BaseViewHolder<T> onCreateHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    /**
     * The adapter's own list; changes to it show after notifyDataSetChanged.
     */
    public List<T> getAllData() {
        return data;
    }

    /**
     * Replaces the rows (null empties the list) and redraws.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = onCreateHolder(parent, viewType);
        holder.attach(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
