package com.talvitia.sports.common.widget.swiperecyclerview;

import android.content.Context;

/**
 * One button of a row's swipe menu: its width and height in pixels (height -1 = the row's), its
 * background and text colors, and its text.
 */
public class SwipeMenuItem {

    private final Context context;
    private int width;
    private int height = -1;
    private int background;
    private int textColor = 0xFFFFFFFF;
    private String text;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackground() {
        return background;
    }

    /**
     * @param color the background color value
     */
    public void setBackground(int color) {
        this.background = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
