// Stand-in for BaseRecyclerViewAdapterHelper 2.x util.ProviderDelegate: the row providers of a
// MultipleItemRvAdapter, each kept under the view type it reports. In this code base a provider
// is an adapter.BaseItemAdapter, whose getCount() is its view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import adapter.BaseItemAdapter;

public class ProviderDelegate {

    private final SparseArray<BaseItemAdapter> providers = new SparseArray<>();

    public void registerProvider(BaseItemAdapter provider) {
        providers.put(provider.getCount(), provider);
    }

    public SparseArray<BaseItemAdapter> getItemProviders() {
        return providers;
    }
}
