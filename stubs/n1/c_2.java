// Stand-in for BaseRecyclerViewAdapterHelper 2.x entity.MultiItemEntity under the renamed name
// n1.c_2 some callers use; it is the same row-type contract as entity.ScoreListItem.
package n1;

import entity.ScoreListItem;

public interface c_2 extends ScoreListItem {
}
