/*
 * MatchDragAdapter reports a long click outside edit mode and a press-and-move inside edit mode
 * here.
 */
package com.talvitia.sports.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnDragAdapterListener {
    void onLongPress(BaseViewHolder helper, int pos);
    void onPress(BaseViewHolder helper,  int pos);
}
