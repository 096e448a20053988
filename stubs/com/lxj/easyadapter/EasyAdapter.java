// Stand-in for EasyAdapter's EasyAdapter: a MultiItemTypeAdapter with one layout for every row,
// bound by the subclass's bind(holder, item, position).
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(@NonNull List<T> data, @LayoutRes int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(@NonNull ViewHolder holder, @NonNull T item, int position);

    @Override
    protected View createItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, T item, int position) {
        bind(holder, item, position);
    }
}
