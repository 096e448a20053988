package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatTextView extends androidx.appcompat.widget.AppCompatTextView {
    public SkinCompatTextView(android.content.Context context) { super(context); }
    public SkinCompatTextView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatTextView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
