package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * rv item 点击
 */
public abstract class BaseItemClickListener<T> {
    /**
     * Subclasses must implement both callbacks. position is the item's index in the adapter.
     */
    public abstract void onItemClick(T item,int position);
    /**
     * Item里面控件的点击
     *
     * @param adapter 适配器
     * @param view View
     * @param position 索引
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter,View view,int position);

}
