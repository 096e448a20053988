/*
 * Builds a title bar from a fixed layout with a centre title, a right-hand text, left and right
 * icons, a background and an underline, all set from XML attributes. Every constructor ends in the
 * three-argument one, which calls initAttributes once. The attributes are read into fields first.
 * The layout is then inflated into this view, and each field is applied only when it was given or
 * is positive, so the layout's own values otherwise stay.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;

public class CommonTitleView extends FrameLayout {
    private FrameLayout titleBackground;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private String centerText;
    private int centerTextColor;
    private int centerTextSize;

    private String rightText;
    private int rightTextColor;
    private int rightTextSize;

    private int leftSrc;
    private int rightSrc;
    private int backgroundColor;
    private boolean hasBackgroundColor;
    private boolean hasRightTextColor;

    private boolean showUnderline;
    private boolean fullCenterTitle;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Reads the attributes, then inflates the layout and applies them. Without attrs every field
     * keeps its Java default, and the layout's background and centre text colour stay.
     */
    private void initAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
            centerText = a.getString(R.styleable.CommonTitleView_ctvCenterText);
            // 0 means not given, and then the layout's text size stays, because only sizes above 0
            // are applied below.
            centerTextSize = a.getDimensionPixelSize(R.styleable.CommonTitleView_ctvCenterTextSize, 0);
            centerTextColor = a.getColor(R.styleable.CommonTitleView_ctvCenterTextColor, 0xFF555555);

            rightText = a.getString(R.styleable.CommonTitleView_ctvRightText);
            // The white default never reaches the view, because the colour is applied only when
            // hasValue reports it set.
            rightTextColor = a.getColor(R.styleable.CommonTitleView_ctvRightTextColor, 0xFFffffff);
            hasRightTextColor = a.hasValue(R.styleable.CommonTitleView_ctvRightTextColor);
            rightTextSize = a.getDimensionPixelSize(R.styleable.CommonTitleView_ctvRightTextSize, 0);

            // Resource id 0 means no drawable, which is why the icons below are set only for ids
            // above 0.
            leftSrc = a.getResourceId(R.styleable.CommonTitleView_ctvLeftSrc, 0);
            rightSrc = a.getResourceId(R.styleable.CommonTitleView_ctvRightSrc, 0);

            // The underline shows by default and is hidden only when this attribute is false.
            showUnderline = a.getBoolean(R.styleable.CommonTitleView_ctvShowUnderline, true);
            // When no colour is given, the layout's own background stays.
            backgroundColor = a.getColor(R.styleable.CommonTitleView_ctvBackgroundColor, -1);
            hasBackgroundColor = a.hasValue(R.styleable.CommonTitleView_ctvBackgroundColor);
            fullCenterTitle = a.getBoolean(R.styleable.CommonTitleView_ctvFullCenterTitle, false);
            a.recycle();
        }


        // Attaches the inflated children to this FrameLayout, and the ids looked up below are
        // searched among them.
        LayoutInflater.from(getContext()).inflate(R.layout.lx, this, true);
        titleBackground = findViewById(R.id.qc);
        centerTextView = findViewById(R.id.q5);
        rightTextView = findViewById(R.id.q3);
        leftIcon = findViewById(R.id.qd);
        rightIcon = findViewById(R.id.qh);
        View underline = findViewById(R.id.qk);
        // Fake bold thickens the title through the paint without needing a bold typeface.
        centerTextView.getPaint().setFakeBoldText(true);
        if (hasBackgroundColor) {
            titleBackground.setBackgroundColor(backgroundColor);
        }

        if (!TextUtils.isEmpty(centerText)) {
            // Unless full titles are requested, the title passes through TextTruncateUtils with a
            // limit of 10.
            centerTextView.setText(fullCenterTitle ? centerText : TextTruncateUtils.truncateWithEllipsis(centerText, 10));
        }
        // Runs whenever attrs exist, so a title declared in XML without a colour still gets the
        // 0xFF555555 default instead of the layout's colour.
        if (attrs != null) {
            centerTextView.setTextColor(centerTextColor);
        }
        if (centerTextSize > 0) {
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        }
        // When no colour is given, the layout's colour stays in place.
        if (hasRightTextColor) {
            rightTextView.setTextColor(rightTextColor);
        }
        if (rightTextSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        if (leftSrc > 0) {
            leftIcon.setImageResource(leftSrc);
        }
        if (rightSrc > 0) {
            rightIcon.setImageResource(rightSrc);
        }
        if (!showUnderline) {
            // INVISIBLE keeps the underline's space in the layout, so the bar height does not
            // change.
            underline.setVisibility(INVISIBLE);
        }
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Returns the right text view found after inflation, for callers that change it after
     * construction.
     */
    public TextView getRightTextTv() {
        return rightTextView;
    }
}
