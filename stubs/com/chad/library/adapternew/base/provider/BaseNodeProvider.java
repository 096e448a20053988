// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider (renamed package
// adapternew): lays out and binds the rows of one view type in a BaseNodeAdapter, and gets taps
// on them.
package com.chad.library.adapternew.base.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

public abstract class BaseNodeProvider {

    private BaseNodeAdapter adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, BaseNode item);

    /** A tap on a row of this type; position is the node's index in the adapter's data. */
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
    }

    public void setAdapter(BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public Context getContext() {
        return adapter.getContext();
    }
}
