/*
 * Describes one tab as a title and four int icon values, a normal and an "Un" variant for each
 * side. The constructor requires all five values, and the getters return them unchanged.
 */
package com.talvitia.sports.common.data.bean;

public class TabBean {
    private String title;
    private int leftIcon;
    private int leftIconUn;

    private int rightIcon;
    private int rightIconUn;
    /**
     * All four icon arguments are ints in the order leftIcon, leftIconUn, rightIcon, rightIconUn,
     * so swapping two of them still compiles and only shows up at run time.
     */
    public TabBean(String title, int leftIcon, int leftIconUn, int rightIcon, int rightIconUn) {
        this.title = title;
        this.leftIcon = leftIcon;
        this.leftIconUn = leftIconUn;
        this.rightIcon = rightIcon;
        this.rightIconUn = rightIconUn;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public int getLeftIconUn() {
        return leftIconUn;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public int getRightIconUn() {
        return rightIconUn;
    }

    public String getTitle() {
        return title;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setLeftIconUn(int leftIconUn) {
        this.leftIconUn = leftIconUn;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setRightIconUn(int rightIconUn) {
        this.rightIconUn = rightIconUn;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
