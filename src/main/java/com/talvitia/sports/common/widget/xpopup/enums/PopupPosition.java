package com.talvitia.sports.common.widget.xpopup.enums;

/**
 * Side of the anchor view an attached popup opens on.
 */
public enum PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
