/*
 * Base for providers that each bind one hot-match row. It keeps the Context that subclasses use
 * for colors and images, pairs view types with layouts through LayoutItem, and lets a row hold a
 * single detach listener by remembering it under a view tag.
 */
package com.talvitia.sports.gsb.ui.hotmatch;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.talvitia.sports.gsb.R;

/**
 * 描述: 一个赛事数据类型对应可以可以有多个UI类型
 */
public abstract class BaseHotMatchProvider {
    protected Context context;

    public BaseHotMatchProvider(Context context) {
        this.context = context;
    }

    /**
     * Adds a row's detach listener, removing the one that an earlier bind of the same row added.
     */
    public static void setDetachListener(View itemView, View.OnAttachStateChangeListener listener) {
        Object old = itemView.getTag(R.id.sj5);
        if (old instanceof View.OnAttachStateChangeListener) {
            itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) old);
        }
        itemView.addOnAttachStateChangeListener(listener);
        // Remembering the listener here is what lets the next bind find and remove it, so a
        // recycled row carries one listener instead of piling them up.
        itemView.setTag(R.id.sj5, listener);
    }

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
