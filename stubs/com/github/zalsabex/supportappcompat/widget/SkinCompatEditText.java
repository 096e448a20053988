package com.github.zalsabex.supportappcompat.widget;

// SKELETON
public class SkinCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public SkinCompatEditText(android.content.Context context) { super(context); }
    public SkinCompatEditText(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public SkinCompatEditText(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public void applySkin() {}
}
