// Stand-in for BaseQuickAdapter2 (a local addition to BaseRecyclerViewAdapterHelper 2.x): a
// BaseQuickAdapter that shows an empty MyTempView row, instead of inflating its layout, for a
// position that holds no item.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    static final int EMPTY_ROW = -405;

    public BaseQuickAdapter2(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position) == null ? EMPTY_ROW : super.getDefItemViewType(position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_ROW) {
            return createBaseViewHolder(new MyTempView(parent.getContext()));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
