/*
 * Swaps a text view's text, pixel size and bold style when its selected state changes, using
 * paired values from XML attributes. obtainStyleAttr reads the values once at construction, with
 * -1 or null meaning not given. setSelected applies whichever pairs are complete, then passes the
 * state to the parent class. The text setters only store new strings; these take effect on the
 * next setSelected call.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.talvitia.sports.baselib.R;

/**
 * @description: 支持设置选中后的文字 和 未选中时的文字
 */

public class SelectorTextView extends SkinCompatTextView {

    private String selectedText;
    private String unSelectedText;
    /**
     * Sizes are in pixels from getDimension, and -1 when the attribute is missing.
     */
    private float unSelectedTextSize;
    private float selectedTextSize;
    /**
     * Read as integers into floats: 1 means bold, -1 means not given, and any other value means
     * normal.
     */
    private float selectedBold;
    private float unSelectedBold;

    public SelectorTextView(Context context) {
        this(context, null);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyleAttr(context, attrs, defStyleAttr);
    }

    private void obtainStyleAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            TypedArray obtainTA = context.obtainStyledAttributes(attrs, R.styleable.SelectorTextView, defStyleAttr, 0);
            selectedText = obtainTA.getString(R.styleable.SelectorTextView_selectedText);
            unSelectedText = obtainTA.getString(R.styleable.SelectorTextView_unselectedText);
            unSelectedTextSize = obtainTA.getDimension(R.styleable.SelectorTextView_unselectedTextSize, -1);
            selectedTextSize = obtainTA.getDimension(R.styleable.SelectorTextView_selectedTextSize, -1);
            unSelectedBold = obtainTA.getInteger(R.styleable.SelectorTextView_unselectedBold, -1);
            selectedBold = obtainTA.getInteger(R.styleable.SelectorTextView_selectedBold, -1);

            obtainTA.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        // The text swap needs both strings non-null. An empty string keeps the current text, and a
        // size is applied here when that side's size was given.
        if (selectedText != null && unSelectedText != null) {
            if (selected) {
                if (!TextUtils.isEmpty(selectedText)) {
                    setText(selectedText);
                }
                if (selectedTextSize != -1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                }
            } else {
                if (!TextUtils.isEmpty(unSelectedText)) {
                    setText(unSelectedText);
                }
                if (unSelectedTextSize != -1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
                }
            }
        }

        // px
        if (selectedTextSize != -1 && unSelectedTextSize != -1) {
            if (selected) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
            }
        }

        // 字体粗体加粗
        if (selectedBold != -1 && unSelectedBold != -1) {
            if (selected) {
                if (selectedBold == 1) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            } else {
                if (unSelectedBold == 1) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
        // Called last, so the selected state and drawable state change only after the text and
        // style are ready.
        super.setSelected(selected);
    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getUnSelectedText() {
        return unSelectedText;
    }

    /**
     * Only stores the string; call setSelected to show it.
     */
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setUnSelectedText(String unSelectedText) {
        this.unSelectedText = unSelectedText;
    }
}
