package com.talvitia.sports.common.widget.multiview;

/**
 * One picture of a nine-grid: its address.
 */
public class ImageItem {

    public String url;
}
