// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode as the renamed code names
// it ("NodeItem"): the interface every BaseNode implements.
package node;

public interface NodeItem {
}
