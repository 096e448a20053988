/*
 * ItemDragHelperCallback calls adapters that implement this to reorder their data during a drag.
 */
package com.talvitia.sports.baselib.widget.drag;

public interface OnItemMoveListener {

    /**
     * 数据交换
     */
    void onItemMove(int fromPosition, int toPosition);
}
