/*
 * Shows a loading dialog with optional text and icon and a spinning image; touches outside it do
 * not close it. setContentText and setIconResId return this for chaining and only store values
 * that initData applies later. The rotation animator starts in initData and can be released on
 * three paths: the dismiss listener, dismiss(), and dismissAllowingStateLoss(). Each path nulls
 * the field, so whichever runs later skips the work.
 */
package com.talvitia.sports.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;

import skin.ColorUtils2;

public class LoadingDialog extends BaseDialogFragment {

    private ImageView loadingIv;
    private TextView contentTv;
    private View root;

    private int iconResId;
    private String contentText;

    private ObjectAnimator animator;

    @Override
    protected int getLayoutId() {
        return R.layout.lc;
    }

    @Override
    protected void initView() {
        loadingIv = (ImageView) findView(R.id.s0);
        contentTv = (TextView) findView(R.id.se);
        root = findView(R.id.ss);
    }

    @Override
    protected void initData() {
        // Null or empty text keeps the layout's default message.
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        }
        getDialog().setCanceledOnTouchOutside(false);

        // Only positive resource ids replace the layout's icon; the default field value of 0
        // leaves it unchanged.
        if (iconResId > 0) {
            loadingIv.setImageResource(iconResId);
        }
        startRotateAnim(loadingIv);

        // Covers dismissals that do not go through the two overridden dismiss methods, such as the
        // dialog being closed directly.
        setOnDismissListener(() -> {
            if (animator != null) {
                animator.end();
                animator.cancel();
                animator = null;
            }
        });
    }

    @Override
    protected void setListener() {
    }

    public LoadingDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    public LoadingDialog setIconResId(@DrawableRes int resId) {
        iconResId = resId;
        return this;
    }

    /**
     * Also swaps the root background through ColorUtils2 before animating, and does nothing at all
     * if the image is null.
     */
    private void startRotateAnim(ImageView img) {
        if (img == null) {
            return;
        }
        root.setBackground(ColorUtils2.getDrawable(getContext(), R.drawable.zy1));
        // Rotates from 0 to 359 degrees, so the frame at the loop point does not repeat the
        // 0-degree frame. One turn takes 1200 ms and repeats without end at constant speed.
        animator = ObjectAnimator.ofFloat(img, "rotation", 0, 359);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void dismiss() {
        if (animator != null) {
            // end() jumps to the final value and cancel() then stops the animation. Clearing the
            // field lets the other release paths skip it.
            animator.end();
            animator.cancel();
            animator = null;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same release as in dismiss(), for the state-loss variant.
        if (animator != null) {
            animator.end();
            animator.cancel();
            animator = null;
        }
        super.dismissAllowingStateLoss();
    }
}
