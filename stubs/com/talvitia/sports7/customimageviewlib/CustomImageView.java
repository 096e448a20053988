package com.talvitia.sports7.customimageviewlib;

// SKELETON
public class CustomImageView extends androidx.appcompat.widget.AppCompatImageView {
    public CustomImageView(android.content.Context context) { super(context); }
    public CustomImageView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public CustomImageView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
