/*
 * Notified when an item is swiped, with the direction of the swipe.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {
    void onSwiped(RecyclerView.ViewHolder source, int direction);
}
