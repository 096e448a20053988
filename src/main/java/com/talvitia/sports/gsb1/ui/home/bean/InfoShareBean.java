package com.talvitia.sports.gsb1.ui.home.bean;

/**
 * One share target in the news share panel; id picks its icon and label (1 to 4, other values
 * the default target).
 */
public class InfoShareBean {

    private final int id;

    public InfoShareBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
