// Stand-in for DKPlayer's com.dueeeke.videocontroller.MarqueeTextView: a TextView whose marquee scrolls
// while it "needs focus" (it then reports itself focused without taking real focus).
package com.dueeeke.videocontroller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    private boolean mNeedFocus;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With true the text scrolls as a marquee; with false it is ellipsized at the end. */
    public void setNeedFocus(boolean needFocus) {
        mNeedFocus = needFocus;
        setSingleLine(true);
        setEllipsize(needFocus ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return mNeedFocus || super.isFocused();
    }
}
