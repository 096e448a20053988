package com.talvitia.sports.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a drop-down popup's content below its anchor.
 */
public class PartShadowContainer extends FrameLayout {

    public PartShadowContainer(Context context) {
        super(context);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
