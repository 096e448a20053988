/*
 * ItemDragHelperCallback calls view holders that implement this when a drag starts and when it
 * finishes.
 */
package com.talvitia.sports.baselib.widget.drag;

public interface OnDragVHListener {
    /**
     * Item被选中时候回调
     */
    void onItemSelected();

    /**
     * 拖拽结束后回调
     */
    void onItemFinish();
}
