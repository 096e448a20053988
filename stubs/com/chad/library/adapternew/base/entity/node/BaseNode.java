// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode (renamed package
// adapternew): a node of the tree a BaseNodeAdapter shows; its children (or null) follow it.
// It is also the node.NodeItem the renamed code names it by.
package com.chad.library.adapternew.base.entity.node;

import androidx.annotation.Nullable;

import java.util.List;

import node.NodeItem;

public abstract class BaseNode implements NodeItem {

    @Nullable
    public abstract List<? extends BaseNode> getChildNode();
}
