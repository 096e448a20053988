package com.talvitia.sports.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器，给 {@link TabSelector} 提供各项的视图。子类实现 getView；选中态变化时
 * TabSelector 调 setSelectedState，数据刷新时对已有视图调 bindItemView 和 refreshView。
 */
public abstract class BaseAdapter2<T> extends BaseAdapter {

    private final List<T> dataList = new ArrayList<>();

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Marks an item view selected or not; by default the view's own selected state.
     */
    public void setSelectedState(View view, boolean isSelected, int pos) {
        if (view != null) {
            view.setSelected(isSelected);
        }
    }

    /**
     * Re-binds an existing item view after the data changed; isLastItem tells the last item.
     */
    public void bindItemView(View view, boolean isLastItem, int position) {
    }

    /**
     * Refreshes an existing item view after the data changed; selected tells the current item.
     */
    public void refreshView(View view, boolean selected, int position) {
    }
}
