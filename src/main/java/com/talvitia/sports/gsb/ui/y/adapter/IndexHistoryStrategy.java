/*
 * Contract for one kind of multi-market odds history. Each implementation supplies a title, a
 * header view inflated from a given layout, the opening values as a string array taken from
 * IndexHistoryData, a name, and a list adapter for IndexHistoryItem rows built on a given layout.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb.data.IndexHistoryData;
import com.talvitia.sports.gsb.data.IndexHistoryItem;

/**
 *复式盘策略
 */
public interface IndexHistoryStrategy {

    /**
     * 获取标题
     */
    String getTitle();

    /**
     * 获取标题id
     * @param parent 主View
     * @param headTitleLayoutId 标题布局
     */
    View getTitleView(Context context, ViewGroup parent, int headTitleLayoutId);

    /**
     *
     * @param ct     初始复试盘赔率
     */
    String[] getMultTV03(IndexHistoryData ct);

    String getName();

    /**
     *
     * @param layoutId  列表布局视图
     */
    BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int layoutId);

}
