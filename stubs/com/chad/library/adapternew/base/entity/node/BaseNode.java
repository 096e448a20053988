// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode (renamed package
// adapternew): a node of the tree a BaseNodeAdapter shows; its children (or null) follow it.
package com.chad.library.adapternew.base.entity.node;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseNode {

    @Nullable
    public abstract List<? extends BaseNode> getChildNode();
}
