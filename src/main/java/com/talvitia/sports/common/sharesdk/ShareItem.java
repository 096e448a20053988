/*
 * Model for one share-grid entry: an icon drawable resource, a label, the numeric item id that the
 * dialogs switch on, a url and a selection flag.
 */
package com.talvitia.sports.common.sharesdk;

import androidx.annotation.DrawableRes;

public class ShareItem {
    @DrawableRes
    private int iconRes;
    private String text;
    private int itemId;
    private String url;

    private boolean selected;

    public int getIconRes() {
        return iconRes;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Never returns null; an unset label reads as an empty string.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
