// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.MultiItemEntity (renamed package
// adapternew): an item that names its row type, for BaseMultiItemQuickAdapter.
package com.chad.library.adapternew.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
