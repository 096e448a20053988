/*
 * Holds one comparison row: left and right text, an int progress value for each side, three top
 * labels and a flag for the left side. Every String getter routes through isNotNull, so callers
 * get "" instead of null or empty text, while the setters store whatever they receive.
 */
package com.talvitia.sports.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TechProgressBean implements Serializable {

    private String id;
    private String left;
    private int leftProgress;
    private String right;
    private int rightProgress;
    private String topCenter;
    private String topLeft;
    private String topRight;
    private boolean isShowLeft;

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so both collapse to ""; any
     * other string, including whitespace only, is returned unchanged.
     */
    private String isNotNull(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        } else {
            return src;
        }
    }

    public String getId() {
        return isNotNull(id);
    }

    public String getLeft() {
        return isNotNull(left);
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public String getRight() {
        return isNotNull(right);
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public String getTopCenter() {
        return isNotNull(topCenter);
    }

    public String getTopLeft() {
        return isNotNull(topLeft);
    }

    public String getTopRight() {
        return isNotNull(topRight);
    }

    public boolean isShowLeft() {
        return isShowLeft;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    /**
     * Writes the isShowLeft field, whose getter is isShowLeft() rather than a get-prefixed name.
     */
    public void setShowLeft(boolean showLeft) {
        isShowLeft = showLeft;
    }

    public void setTopCenter(String topCenter) {
        this.topCenter = topCenter;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public void setTopRight(String topRight) {
        this.topRight = topRight;
    }

}
