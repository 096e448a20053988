package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Header row of a football match in the zqp/zqq row layouts (league, start time and status).
 * The row views of the list place their own children in it.
 */
public class ScoreFootTopView extends FrameLayout {
    public ScoreFootTopView(@NonNull Context context) {
        super(context);
    }

    public ScoreFootTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
