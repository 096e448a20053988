/*
 * Callbacks for dragging list items: onMove reports a source moved onto a target, and clearView
 * runs for the source afterwards.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveCallback {
    boolean onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);
    void clearView(RecyclerView.ViewHolder source);
}
