package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatRelativeLayout extends android.widget.RelativeLayout {
    public SkinCompatRelativeLayout(android.content.Context context) { super(context); }
    public SkinCompatRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatRelativeLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
