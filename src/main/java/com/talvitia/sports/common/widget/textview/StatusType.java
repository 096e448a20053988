package com.talvitia.sports.common.widget.textview;

/**
 * Whether an {@link ExpandableTextView} shows its text in full (expanded) or cut to its first
 * lines (contracted).
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
