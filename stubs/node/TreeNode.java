// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode as the renamed code names it
// ("TreeNode"); it is the obfuscated v1.b_2, so a BaseNode, and every BaseExpandNode is one.
package node;

public abstract class TreeNode extends v1.b_2 {
}
