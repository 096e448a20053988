package com.talvitia.sports.gsb1.ui.home.bean;

/**
 * Whether the reader has the news item in favourites; the bottom bar of the detail page shows it
 * on its collect icon.
 */
public class CollectBottomBean {

    private final boolean collect;

    public CollectBottomBean(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }
}
