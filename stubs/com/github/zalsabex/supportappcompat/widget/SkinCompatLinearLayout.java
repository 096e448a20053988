package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatLinearLayout extends android.widget.LinearLayout {
    public SkinCompatLinearLayout(android.content.Context context) { super(context); }
    public SkinCompatLinearLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatLinearLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
