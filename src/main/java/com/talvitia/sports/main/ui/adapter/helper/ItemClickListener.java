/*
 * Callback for item taps, with a required onItemClick and an optional child-click hook that does
 * nothing unless overridden.
 */
package com.talvitia.sports.main.ui.adapter.helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ItemClickListener<T> {
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
    public abstract void onItemClick(T t, int position);
}
