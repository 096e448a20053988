package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatImageView extends androidx.appcompat.widget.AppCompatImageView {
    public SkinCompatImageView(android.content.Context context) { super(context); }
    public SkinCompatImageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatImageView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
