// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode as the renamed code
// names it ("ExpandableNode"); it is a BaseExpandNode (so also a TreeNode).
package node;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;

public abstract class ExpandableNode extends BaseExpandNode {
}
