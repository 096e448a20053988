/*
 * Configures an ItemTouchHelper that drags rows only when code calls startDrag on the helper,
 * because long-press dragging and swiping are both turned off. Grid and staggered-grid layouts may
 * drag in all four directions; any other layout may drag only up and down. Each accepted move is
 * passed to the adapter if it implements OnItemMoveListener. View holders that implement
 * OnDragVHListener are told when a drag starts and when the helper clears them.
 */
package com.talvitia.sports.baselib.widget.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags ;
        // For a GridLayoutManager or StaggeredGridLayoutManager the flags allow UP, DOWN, LEFT and
        // RIGHT; for a LinearLayoutManager, another manager or null, only UP and DOWN.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A row can only take the place of a row with the same view type; returning false leaves
        // both rows where they are.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // The backing data is reordered only when the adapter implements OnItemMoveListener, yet
        // true is returned either way, so the helper treats the move as done.
        if(recyclerView.getAdapter() instanceof OnItemMoveListener){
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        }

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes the IDLE state, usually with no holder, when a drag ends, so
        // selection feedback is applied only for an active state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if(viewHolder instanceof OnDragVHListener){
                ((OnDragVHListener) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs after the drag is released and its settle animation ends, so the holder's
        // own background is restored there.
        if(viewHolder instanceof OnDragVHListener){
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
