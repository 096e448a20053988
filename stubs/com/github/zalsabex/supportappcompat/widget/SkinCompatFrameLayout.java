package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatFrameLayout extends android.widget.FrameLayout {
    public SkinCompatFrameLayout(android.content.Context context) { super(context); }
    public SkinCompatFrameLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatFrameLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
