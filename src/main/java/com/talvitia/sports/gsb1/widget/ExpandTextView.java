package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most maxLines lines, cut with an ellipsis, and the whole text when tapped.
 * initWidth gives the width the text is measured against before the view is laid out.
 */
public class ExpandTextView extends AppCompatTextView {

    private int initWidth;
    private int maxLines = 3;
    private CharSequence originText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            expanded = !expanded;
            showText();
        });
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * The text shown collapsed (and, tapped, in full).
     */
    public void setCloseText(CharSequence text) {
        originText = text;
        expanded = false;
        showText();
    }

    private void showText() {
        if (originText == null) {
            setText("");
            return;
        }
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        if (expanded || width <= 0) {
            setText(originText);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(originText, 0, originText.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        if (layout.getLineCount() <= maxLines) {
            setText(originText);
            return;
        }
        int end = layout.getLineEnd(maxLines - 1);
        CharSequence cut = originText.subSequence(0, Math.max(0, end - 1));
        setText(TextUtils.concat(cut, "…"));
    }
}
