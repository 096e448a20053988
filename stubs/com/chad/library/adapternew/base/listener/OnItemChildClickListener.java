// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.OnItemChildClickListener (renamed package
// adapternew): a tap on a child view registered with addChildClickViewIds.
package com.chad.library.adapternew.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
