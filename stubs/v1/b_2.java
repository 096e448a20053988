// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode under its obfuscated name
// v1.b_2, which the renamed beans extend; it is a BaseNode.
package v1;

import com.chad.library.adapternew.base.entity.node.BaseNode;

public abstract class b_2 extends BaseNode {
}
