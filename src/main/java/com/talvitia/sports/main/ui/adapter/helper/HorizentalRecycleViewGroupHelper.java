/*
 * Sets up a horizontal RecyclerView and leaves per-item binding to subclasses through template
 * methods. On first use, the constructor installs a horizontal LinearLayoutManager, builds an
 * adapter from the subclass item layout, inflates an optional header and attaches the adapter. If
 * the RecyclerView already has an adapter, the constructor only swaps that adapter's data. The
 * inner adapter's convert calls convertItem each time an item is bound. getItemLayoutId,
 * getHeaderLayoutId and initHeaderView run inside this constructor, so fields declared in a
 * subclass are not yet assigned when they run.
 */
package com.talvitia.sports.main.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class HorizentalRecycleViewGroupHelper<T> {
    public abstract int getItemLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract void initHeaderView(View view);

    public abstract void convertItem(BaseViewHolder helper, T t, int position);

    protected RecyclerView recyclerView;
    protected Context context;
    protected AnchorGroupAdapter adapter;
    protected ItemClickListener<T> listener;


    public HorizentalRecycleViewGroupHelper(RecyclerView recyclerView, List<T> items, ItemClickListener<T> listener) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.listener = listener;
        // The existing adapter is cast to AnchorGroupAdapter. Because that adapter is an inner
        // instance of the helper that created it, binding still goes through that earlier helper's
        // convertItem and listener.
        if (recyclerView.getAdapter() != null) {
            adapter = (AnchorGroupAdapter) recyclerView.getAdapter();
            adapter.setNewData(items);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AnchorGroupAdapter(getItemLayoutId(), items);
        // A header layout id of zero means no header is inflated.
        if (getHeaderLayoutId() != 0) {
            View view = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
            initHeaderView(view);
            if (view != null) {
                adapter.addHeaderView(view);
            }
        }
        recyclerView.setAdapter(adapter);

    }

    /**
     * A non-static inner class, so each adapter is tied to one helper instance and calls that
     * instance's convertItem.
     */
    public class AnchorGroupAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public AnchorGroupAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            convertItem(helper, item, position);

        }

    }

}
