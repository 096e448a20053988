package com.talvitia.sports.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.talvitia.sports.baselib.R;

import skin.SkinAware;

/**
 * 通用标题栏：左侧返回按钮/文字，居中标题，右侧按钮/文字，以及可选的左、中、右自定义视图。
 * 点击各部分时通过 {@link TitleBarListener} 回调动作码：1 左侧文字，2 左侧按钮，3 右侧文字，
 * 4 右侧按钮，9 居中标题。
 * A layout may name custom views with the res-auto attributes leftCustomView, centerCustomView and
 * rightCustomView (layout references); a custom view replaces the built-in views on its side.
 * leftType="textView" shows the left title that the code fills.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener, SkinAware {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private static final int ACTION_LEFT_TEXT = 1;
    private static final int ACTION_LEFT_BUTTON = 2;
    private static final int ACTION_RIGHT_TEXT = 3;
    private static final int ACTION_RIGHT_BUTTON = 4;
    private static final int ACTION_CENTER_TEXT = 9;

    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageButton leftImageButton;
    private TextView leftTextView;
    private TextView centerTextView;
    private ImageButton rightImageButton;
    private TextView rightTextView;

    private View leftCustomView;
    private View centerCustomView;
    private View rightCustomView;

    private TitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(44));
        initViews(context);
        if (attrs != null) {
            // leftType="textView": the left title (getLeftTextView) shows beside the back button
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            if (ta.getInt(R.styleable.CommonTitleBar_leftType, 0) == 1) leftTextView.setVisibility(VISIBLE);
            ta.recycle();
            inflateCustomViews(context,
                    attrs.getAttributeResourceValue(RES_AUTO, "leftCustomView", 0),
                    attrs.getAttributeResourceValue(RES_AUTO, "centerCustomView", 0),
                    attrs.getAttributeResourceValue(RES_AUTO, "rightCustomView", 0));
        }
    }

    private void initViews(Context context) {
        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftParams);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackground(null);
        leftImageButton.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftImageButton.setColorFilter(Color.parseColor("#1e1e1e"));
        leftImageButton.setPadding(dp(12), dp(10), dp(8), dp(10));
        leftImageButton.setOnClickListener(this);
        leftLayout.addView(leftImageButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        leftTextView = new TextView(context);
        leftTextView.setTextColor(Color.parseColor("#1e1e1e"));
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setSingleLine(true);
        leftTextView.setEllipsize(TextUtils.TruncateAt.END);
        leftTextView.setVisibility(GONE);
        leftTextView.setOnClickListener(this);
        leftLayout.addView(leftTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setId(View.generateViewId());
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightParams);

        rightTextView = new TextView(context);
        rightTextView.setTextColor(Color.parseColor("#1e1e1e"));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(dp(8), 0, dp(12), 0);
        rightTextView.setVisibility(GONE);
        rightTextView.setOnClickListener(this);
        rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Without an image the button has no size and shows nothing.
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        rightImageButton.setPadding(dp(8), dp(10), dp(12), dp(10));
        rightImageButton.setOnClickListener(this);
        rightLayout.addView(rightImageButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.parseColor("#1e1e1e"));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        centerTextView.setOnClickListener(this);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerParams);
    }

    private void inflateCustomViews(Context context, int leftLayoutId, int centerLayoutId, int rightLayoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (leftLayoutId != 0) {
            leftCustomView = inflater.inflate(leftLayoutId, leftLayout, false);
            leftLayout.removeAllViews();
            leftLayout.addView(leftCustomView);
        }
        if (rightLayoutId != 0) {
            rightCustomView = inflater.inflate(rightLayoutId, rightLayout, false);
            rightLayout.removeAllViews();
            rightLayout.addView(rightCustomView);
        }
        if (centerLayoutId != 0) {
            setCenterView(inflater.inflate(centerLayoutId, this, false));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, leftTextView.getText().toString());
        } else if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        } else if (v == centerTextView) {
            listener.onClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
        }
    }

    public void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public void setCenterTitle(String title) {
        if (centerCustomView != null) {
            removeView(centerCustomView);
            centerCustomView = null;
        }
        centerTextView.setVisibility(VISIBLE);
        centerTextView.setText(title);
    }

    /**
     * Left text shows beside the back button.
     */
    public void setLeftTitle(String title) {
        leftTextView.setText(title);
        leftTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * Right text shows before the right button.
     */
    public void setRightTitle(String title) {
        rightTextView.setText(title);
        rightTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /**
     * The center view takes the place of the center title.
     */
    public void setCenterView(View view) {
        if (centerCustomView != null && centerCustomView != view) {
            removeView(centerCustomView);
        }
        centerCustomView = view;
        centerTextView.setVisibility(GONE);
        if (view.getParent() == this) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
    }

    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public void setRightImageResource(Drawable drawable) {
        rightImageButton.setImageDrawable(drawable);
    }

    public void setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * 状态栏模式：0 深色图标（浅色标题栏），1 浅色图标（深色标题栏）。
     */
    public void setStatusBarMode(int mode) {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) return;
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(mode == 0);
    }

    /**
     * Colours the window's status bar.
     */
    public void setStatusBarColor(int color) {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().setStatusBarColor(color);
    }

    @Override
    public void applySkin() {
        // The plain bar keeps the colors it was given; SkinCommonTitleBar re-reads its skin colors.
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface TitleBarListener {
        /**
         * @param v      the view clicked
         * @param action 1 left text, 2 left button, 3 right text, 4 right button, 9 center title
         * @param extra  the text of a clicked text view, null for buttons
         */
        void onClicked(View v, int action, String extra);
    }
}
