// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.OnItemClickListener (renamed package
// adapternew): a tap on a row; position is the item's index in the data.
package com.chad.library.adapternew.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
