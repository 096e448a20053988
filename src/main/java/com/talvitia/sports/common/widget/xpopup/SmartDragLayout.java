package com.talvitia.sports.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a bottom popup's content.
 */
public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context) {
        super(context);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
