package com.talvitia.sports.gsb.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Body of a started football match in the zqp row layout (teams and score).
 * The row views of the list place their own children in it.
 */
public class ScoreFootHadStartItemView extends FrameLayout {
    public ScoreFootHadStartItemView(@NonNull Context context) {
        super(context);
    }

    public ScoreFootHadStartItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootHadStartItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
