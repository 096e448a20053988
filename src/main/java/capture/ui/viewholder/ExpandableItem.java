/*
 * A row base that remembers its bound ParentItem and adapter position. Taps route through toggle,
 * which checks whether the parent is expanded and then asks the registered listener to collapse or
 * expand that position. The icon animation runs only when a listener exists. Subclasses must call
 * bindData through super, and setListener must be called before toggling has any effect.
 */
package capture.ui.viewholder;

import androidx.annotation.CallSuper;

import capture.ui.ParentItem;

public abstract class ExpandableItem extends AdapterItem {
    private ParentItem parent;
    /**
     * Stays -1 until bindData runs, and that value would be passed to the listener.
     */
    private int position = -1;
    private ExpandListener listener;

    @Override
    @CallSuper
    public void bindData(Object data, int position) {
        this.position = position;
        if (data instanceof ParentItem) {
            parent = (ParentItem) data;
        }
    }

    protected void collapse() {
        // With no listener, nothing happens: neither the animation nor the state change.
        if (null != listener) {
            animateIcon(false);
            listener.onParentListItemCollapsed(position);
        }
    }

    protected void toggle() {
        // A parent with a null or empty child list is never toggled.
        if (null == parent || null == parent.getChildList() || parent.getChildList().isEmpty()) {
            return;
        }
        if (getParent().isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    protected void expand() {
        if (null != listener) {
            animateIcon(true);
            listener.onParentListItemExpanded(position);
        }
    }

    public ParentItem getParent() {
        return parent;
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public abstract void animateIcon(boolean toExpand);

    public interface ExpandListener {
        void onParentListItemCollapsed(int position);

        void onParentListItemExpanded(int position);
    }
}
