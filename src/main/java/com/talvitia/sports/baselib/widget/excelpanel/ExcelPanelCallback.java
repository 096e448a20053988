package com.talvitia.sports.baselib.widget.excelpanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 这里桥接了几个adapter的回调
 */

public interface ExcelPanelCallback {
    /**
     * 获取头View
     */
    View createHeaderView();

    /**
     * 创建左部的view
     */
    RecyclerView.ViewHolder createLeftCell(ViewGroup parent, int viewType);

    /**
     * 创建内容的view
     */
    RecyclerView.ViewHolder createMajorCell(ViewGroup parent, int viewType);

    /**
     * 创建顶部的view
     */
    RecyclerView.ViewHolder createTopCell(ViewGroup parent, int viewType);

    /**
     * 绑定左上角的view
     */
    void bindCornerCell(RecyclerView.ViewHolder holder, int position);

    /**
     * 绑定左部的view
     */
    void bindLeftCell(RecyclerView.ViewHolder holder, int position);

    /**
     * 绑定内容的view
     */
    void bindMajorCell(RecyclerView.ViewHolder holder, int x, int y);

    /**
     * 绑定顶部的view
     */
    void bindTopCell(RecyclerView.ViewHolder holder, int position);


    /**
     * 获取左边的viewType
     */
    int getLeftItemViewType(int position);

    /**
     * 获取内容的viewType
     */
    int getMajorItemViewType(int x, int y);

    /**
     * 获取顶部的viewType
     */
    int getTopItemViewType(int position);
}
