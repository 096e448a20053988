// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode (renamed package
// adapternew): a node whose children show only while it is expanded (it starts expanded).
// It extends node.TreeNode (which is v1.b_2): the renamed code names the node type TreeNode and
// v1.b_2 and puts expand nodes into lists of both.
package com.chad.library.adapternew.base.entity.node;

public abstract class BaseExpandNode extends node.TreeNode {

    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
