// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.MultiItemEntity (renamed package
// adapternew) under its obfuscated name u1.a_2: an item that names its row type.
package u1;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

public interface a_2 extends MultiItemEntity {
}
