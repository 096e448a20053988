// Stand-in for BaseMultiItemQuickAdapter2 (a local addition to BaseRecyclerViewAdapterHelper 2.x):
// a BaseMultiItemQuickAdapter that shows an empty MyTempView row, instead of failing to inflate,
// for a missing item or an item type with no registered layout.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter2<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter2(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        int type = super.getDefItemViewType(position);
        return mData.get(position) == null || getLayoutId(type) < 0 ? BaseQuickAdapter2.EMPTY_ROW : type;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseQuickAdapter2.EMPTY_ROW) {
            return createBaseViewHolder(new MyTempView(parent.getContext()));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
