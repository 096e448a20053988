package com.talvitia.sports.common.widget;

/**
 * 一个单元格：文字，以及可选的文字颜色（颜色值，0 表示用 MultTextView 的默认色）、宽度（像素，
 * 0 表示与其它格等分）和字号（像素，0 表示默认）。各 setter 返回自身以便链式调用。
 */
public class TableCell {

    private String text;
    private int textColor;
    private int width;
    private int textSize;
    private int padding;

    public TableCell(String text) {
        this.text = text;
    }

    public TableCell(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getTextSize() {
        return textSize;
    }

    /** Left and right padding of the cell's text, in px (0: none). */
    public int getPadding() {
        return padding;
    }

    public TableCell textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Same as {@link #textColor(int)}.
     */
    public TableCell setTextColor(int textColor) {
        return textColor(textColor);
    }

    public TableCell width(int width) {
        this.width = width;
        return this;
    }

    /**
     * Same as {@link #width(int)}.
     */
    public TableCell setWidth(int width) {
        return width(width);
    }

    public TableCell textSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Same as {@link #textSize(int)}.
     */
    public TableCell setTextSize(int textSize) {
        return textSize(textSize);
    }

    public TableCell padding(int padding) {
        this.padding = padding;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
