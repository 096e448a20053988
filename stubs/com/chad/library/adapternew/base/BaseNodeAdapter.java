// Stand-in for BaseRecyclerViewAdapterHelper 3.x BaseNodeAdapter (renamed package adapternew): shows
// a tree of BaseNodes as a flat list (each node followed by its children; an expand node's
// children only while it is expanded). Rows are laid out and bound by the BaseNodeProvider
// registered for the type getItemType gives; a tap on a row goes to its provider, and
// expandOrCollapse opens or closes an expand node in place.
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {

    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    private final Set<Integer> fullSpanTypes = new HashSet<>();

    public BaseNodeAdapter() {
        super(0);
    }

    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    /** Registers the provider; in a grid its rows take the whole width. */
    public void addFullSpanNodeProvider(BaseNodeProvider provider) {
        fullSpanTypes.add(provider.getItemViewType());
        addNodeProvider(provider);
    }

    private BaseNodeProvider provider(int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no provider for item type " + viewType);
        }
        return provider;
    }

    // ---- the tree as a list ----

    private static List<BaseNode> flatten(Collection<?> nodes) {
        List<BaseNode> out = new ArrayList<>();
        for (Object element : nodes) {
            BaseNode node = (BaseNode) element;
            out.add(node);
            boolean open = !(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded();
            List<? extends BaseNode> children = node.getChildNode();
            if (open && children != null && !children.isEmpty()) {
                out.addAll(flatten(children));
            }
        }
        return out;
    }

    /** Shows these nodes and, under each, the children that are open. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setNewInstance(@Nullable List list) {
        super.setNewInstance(list == null ? null : flatten(list));
    }

    /** Adds these nodes and, under each, the children that are open. */
    @Override
    @SuppressWarnings("rawtypes")
    public void addData(@NonNull Collection newData) {
        super.addData(flatten(newData));
    }

    /** Opens or closes the expand node at data index position; other nodes are left alone. */
    public void expandOrCollapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode)) {
            return;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        List<? extends BaseNode> children = expandNode.getChildNode();
        int row = position + getHeaderLayoutCount();
        if (expandNode.isExpanded()) {
            expandNode.setExpanded(false);
            int count = children == null ? 0 : flatten(children).size();
            for (int i = 0; i < count; i++) {
                getData().remove(position + 1);
            }
            notifyItemChanged(row);
            notifyItemRangeRemoved(row + 1, count);
        } else {
            expandNode.setExpanded(true);
            List<BaseNode> shown = children == null ? new ArrayList<>() : flatten(children);
            getData().addAll(position + 1, shown);
            notifyItemChanged(row);
            notifyItemRangeInserted(row + 1, shown.size());
        }
    }

    // ---- rows ----

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected boolean isFullSpanType(int type) {
        return fullSpanTypes.contains(type);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, provider(viewType).getLayoutId());
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected boolean isRowClickable() {
        return true;
    }

    @Override
    protected void onRowClick(BaseViewHolder holder, View view, int position) {
        super.onRowClick(holder, view, position);
        provider(holder.getItemViewType()).onClick(holder, view, getData().get(position), position);
    }
}
