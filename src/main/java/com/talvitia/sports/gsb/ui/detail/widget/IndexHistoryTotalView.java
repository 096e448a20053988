/*
 * Plain FrameLayout subclass whose three constructors only forward to FrameLayout's, adding no
 * children, state or behaviour, so its content is whatever the layout places inside it.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndexHistoryTotalView extends FrameLayout {
    public IndexHistoryTotalView(@NonNull Context context) {
        super(context);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
