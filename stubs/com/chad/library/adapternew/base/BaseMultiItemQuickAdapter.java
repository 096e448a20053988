// Stand-in for BaseRecyclerViewAdapterHelper 3.x BaseMultiItemQuickAdapter (renamed package
// adapternew): rows take their layout from the item's type (MultiItemEntity.getItemType), each
// type registered with addItemType(type, layout).
package com.chad.library.adapternew.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.entity.MultiItemEntity;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalArgumentException("no layout for item type " + viewType);
        }
        return createBaseViewHolder(parent, layout);
    }
}
