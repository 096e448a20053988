package com.talvitia.sports.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading / empty / error placeholder of the home tabs' lists. It behaves as PlaceholderView
 * and is declared apart so the home layouts can name it.
 */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(@NonNull Context context) {
        this(context, null);
    }

    public HomePlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePlaceholderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
