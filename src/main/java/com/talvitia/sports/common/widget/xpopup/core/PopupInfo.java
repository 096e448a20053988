package com.talvitia.sports.common.widget.xpopup.core;

import android.view.View;

import com.talvitia.sports.common.widget.xpopup.enums.PopupPosition;

import app.imageviewer.ViewerCallback;

/**
 * Settings of one popup, filled by XPopup.Builder.
 */
public class PopupInfo {

    /**
     * Whether the screen behind the popup is dimmed.
     */
    public boolean hasShadowBg = true;
    /**
     * Whether a choice in the popup closes it.
     */
    public boolean autoDismiss = true;
    /**
     * Whether a tap outside the popup closes it.
     */
    public boolean dismissOnTouchOutside = true;
    /**
     * The view an attached popup opens beside; null for a popup of the whole screen.
     */
    public View atView;
    /**
     * The view whose taps the popup follows (kept with atView).
     */
    public View watchView;
    public int offsetY;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public ViewerCallback callback;
}
