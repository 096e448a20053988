/*
 * Describes one selectable odds option in a list: its position, title and value text, and three
 * flags saying whether it can be chosen, is chosen and is shown. All state comes in through the
 * constructor and can later be changed by setters. Title and value reads go through
 * ValueUtils.nonNullString.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import app.config.AppConstants;

public class MaterialOddViewModel {

    private boolean canSelect;
    private int     index;
    private boolean isShow;
    private boolean selected;
    private String  title;
    private String  value;

    /**
     * Arguments are stored as given and the flags are independent, so selected can be true while
     * canSelect is false unless the caller prevents it.
     */
    public MaterialOddViewModel(int index, String title, String value, boolean canSelect, boolean selected, boolean isShow) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.canSelect = canSelect;
        this.selected = selected;
        this.isShow = isShow;
    }

    // Maps the option's position (0, 1, 2) to its result constant
    public String getPtsResult(String playType) {
        // The result follows the current index, so a later setIndex call changes it. Any index
        // outside 0 to 2, such as 3 or -1, falls through to the empty return at the end.
        if (0 == index) {
            return AppConstants.PT_RESULT_FIRST;
        } else if (1 == index) {
            return AppConstants.PT_RESULT_SECOND;
        } else if (2 == index) {
            return AppConstants.PT_RESULT_THIRD;
        }
        return "";
    }


    public int getIndex() {
        return this.index;
    }

    public String getTitle() {
        return ValueUtils.nonNullString(this.title);
    }

    public String getValue() {
        return ValueUtils.nonNullString(this.value);
    }

    public boolean isCanSelect() {
        return this.canSelect;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
