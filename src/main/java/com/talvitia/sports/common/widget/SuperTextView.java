package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 设置行：左侧标题，右侧文字；需要时右侧显示开关（设置开关状态或监听后出现，文字随之左移）。
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;
    private SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));
        setGravity(Gravity.CENTER_VERTICAL);

        leftTextView = new TextView(context);
        leftTextView.setId(View.generateViewId());
        leftTextView.setTextColor(Color.parseColor("#333333"));
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        rightTextView = new TextView(context);
        rightTextView.setId(View.generateViewId());
        rightTextView.setTextColor(Color.parseColor("#999999"));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(END_OF, leftTextView.getId());
        rightParams.setMarginStart(dp(16));
        addView(rightTextView, rightParams);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftString(String text) {
        leftTextView.setText(text);
    }

    public void setRightString(String text) {
        rightTextView.setText(text);
    }

    /**
     * Same as {@link #setRightString(String)}.
     */
    public void setRightText(String text) {
        setRightString(text);
    }

    public void setSwitchIsChecked(boolean checked) {
        ensureSwitch().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        ensureSwitch().setOnCheckedChangeListener(listener);
    }

    private SwitchCompat ensureSwitch() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            switchView.setId(View.generateViewId());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_END);
            params.addRule(CENTER_VERTICAL);
            addView(switchView, params);
            LayoutParams rightParams = (LayoutParams) rightTextView.getLayoutParams();
            rightParams.removeRule(ALIGN_PARENT_END);
            rightParams.addRule(START_OF, switchView.getId());
            rightTextView.setLayoutParams(rightParams);
        }
        return switchView;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
