/*
 * Supplies the drag and swipe flag values for each view holder in a RecyclerView.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMovementFlags {
    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder source);
    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder source);
}
