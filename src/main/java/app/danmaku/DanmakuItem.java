/*
 * Mutable holder for one danmaku request. DanmakuManager.displayItem reads danmakuType to choose
 * the text path or the bitmap path, and each path reads only the fields it needs.
 */
package app.danmaku;

import android.graphics.Bitmap;

public class DanmakuItem {
    private String text;

    // 0 文字 1图片
    private int danmakuType;

    /**
     * For a type 1 item, all three bitmaps and the text must be set. If any of them is missing,
     * the manager drops the item without showing anything.
     */
    private Bitmap secondaryBitmap;
    private Bitmap primaryBitmap;

    private Bitmap tertiaryBitmap;

    /**
     * The text path treats 0 as unset and substitutes white, so 0 cannot select a fully
     * transparent color.
     */
    private int textColor;

    /**
     * The text path reads this as a pixel size and treats 0 as a request for the manager's default
     * size.
     */
    private int textSize;

    public Bitmap getPrimaryBitmap() {
        return primaryBitmap;
    }

    public Bitmap getSecondaryBitmap() {
        return secondaryBitmap;
    }

    public Bitmap getTertiaryBitmap() {
        return tertiaryBitmap;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getDanmakuType() {
        return danmakuType;
    }

    public void setPrimaryBitmap(Bitmap primaryBitmap) {
        this.primaryBitmap = primaryBitmap;
    }

    public void setSecondaryBitmap(Bitmap secondaryBitmap) {
        this.secondaryBitmap = secondaryBitmap;
    }

    public void setTertiaryBitmap(Bitmap tertiaryBitmap) {
        this.tertiaryBitmap = tertiaryBitmap;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDanmakuType(int danmakuType) {
        this.danmakuType = danmakuType;
    }
}
