package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Body of a not yet started football match in the zqq row layout (teams and odds).
 * The row views of the list place their own children in it.
 */
public class ScoreFootNotStartView extends FrameLayout {
    public ScoreFootNotStartView(@NonNull Context context) {
        super(context);
    }

    public ScoreFootNotStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootNotStartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
