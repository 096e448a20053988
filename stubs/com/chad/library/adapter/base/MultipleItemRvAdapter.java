// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultipleItemRvAdapter: a BaseQuickAdapter whose
// rows are laid out and bound by providers (adapter.BaseItemAdapter) chosen by getViewType(item).
// The subclass registers its providers in registerItemProvider(), which runs the first time a row
// is needed. A tap or long tap on a row also goes to its provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

import adapter.BaseItemAdapter;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    private SparseArray<BaseItemAdapter> providers;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    public abstract void registerItemProvider();

    protected abstract int getViewType(T t);

    private SparseArray<BaseItemAdapter> providers() {
        if (providers == null) {
            mProviderDelegate = new ProviderDelegate();
            registerItemProvider();
            providers = mProviderDelegate.getItemProviders();
        }
        return providers;
    }

    @SuppressWarnings("unchecked")
    private BaseItemAdapter<T, V> provider(int viewType) {
        BaseItemAdapter<T, V> provider = providers().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider for view type " + viewType);
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        providers();
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemAdapter<T, V> provider = provider(viewType);
        provider.context = parent.getContext();
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void convert(V helper, T item, int position) {
        BaseItemAdapter<T, V> provider = provider(helper.getItemViewType());
        provider.items = mData;
        provider.convert(helper, item, position);
        helper.itemView.setOnClickListener(v -> {
            OnItemClickListener listener = getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(this, v, position);
            }
            provider.onItemChildClick(helper, item, position);
        });
        helper.itemView.setOnLongClickListener(v -> provider.onItemChildLongClick(helper, item, position));
    }
}
