package com.talvitia.sports.common.widget.textview;

/**
 * A list item whose text is shown in an {@link ExpandableTextView}: it keeps the expanded or
 * contracted state, so a recycled view shows the item the way the user left it.
 */
public interface ExpandableItem {

    StatusType getStatus();

    void setStatus(StatusType status);
}
