package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;

import androidx.annotation.LayoutRes;

/**
 * 描述: 一个赛事数据类型对应可以可以有多个UI类型
 */
public abstract class BaseHotMatchProvider {
    protected Context context;

    public BaseHotMatchProvider(Context context) {
        this.context = context;
    }

    /**
     * Pairs an adapter view type with the layout inflated for it. Providers return one for each
     * layout they bind.
     */
    public static class LayoutItem {
        public int viewType;
        public @LayoutRes
        int layoutRes;

        public LayoutItem(int viewType, @LayoutRes int layoutRes) {
            this.viewType = viewType;
            this.layoutRes = layoutRes;
        }
    }
}
