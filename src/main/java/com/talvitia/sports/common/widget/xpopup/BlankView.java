package com.talvitia.sports.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder of a popup layout that only takes space (and shows its background).
 */
public class BlankView extends View {

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
