// Stand-in for BaseRecyclerViewAdapterHelper 2.x entity.MultiItemEntity under the name the app's
// callers use (ScoreListItem): an item that names its row type for BaseMultiItemQuickAdapter.
package entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ScoreListItem extends MultiItemEntity {
}
