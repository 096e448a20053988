package sticky;

import android.view.View;

/**
 * Tells a sticky-header decoration which group an adapter position belongs to (items with the same
 * name form one group; an empty name means no header) and gives the header view of a group.
 * Callers implement one of the name methods (getGroupName, getHeaderText or getHeaderTitle) and
 * one of the view methods (getGroupView, getHeaderView or createHeaderView); the decoration asks
 * getGroupName and getGroupView, which hand on to the others.
 */
public interface StickyHeaderCallback {

    default String getGroupName(int position) {
        return getHeaderText(position);
    }

    default String getHeaderText(int position) {
        return getHeaderTitle(position);
    }

    default String getHeaderTitle(int position) {
        return null;
    }

    default View getGroupView(int position) {
        return getHeaderView(position);
    }

    default View getHeaderView(int position) {
        return createHeaderView(position);
    }

    default View createHeaderView(int position) {
        return null;
    }
}
