/*
 * Builds RecyclerView layout managers: horizontal or vertical lists, never in reverse order, and
 * grids. createGrid and createLinear only forward to the longer-named methods.
 */
package com.talvitia.sports.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvitia.sports.baselib.widget.SmoothScrollLayoutManager;

/**
 * 布局管理器工厂类
 */
public class LayoutManagerFactory {

    /**
     * 创建平滑滚动的水平线性布局管理器
     *
     * @param context 上下文
     * @return LinearLayoutManager 配置为水平方向和平滑滚动
     */
    public static LinearLayoutManager createHorizontalSmoothLayoutManager(Context context) {
        // The smooth-scrolling manager is built with just the context and then switched to
        // horizontal.
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // spanCount must be at least 1, because GridLayoutManager rejects smaller values.
        return new GridLayoutManager(context, spanCount);
    }

    public static LinearLayoutManager createHorizontalLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static GridLayoutManager createGrid(Context context, int spanCount) {
        return createGridLayoutManager(context, spanCount);
    }

    public static LinearLayoutManager createLinear(Context context) {
        // createLinear gives a vertical list, not a horizontal one.
        return createVerticalLinearLayoutManager(context);
    }

    public static LinearLayoutManager createVerticalLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

}
