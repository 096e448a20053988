// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode under its obfuscated
// name v1.a_2, which the renamed beans extend; it is a BaseExpandNode.
package v1;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;

public abstract class a_2 extends BaseExpandNode {
}
