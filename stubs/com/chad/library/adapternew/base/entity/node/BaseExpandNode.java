// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode (renamed package
// adapternew): a node whose children show only while it is expanded (it starts expanded).
package com.chad.library.adapternew.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {

    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
