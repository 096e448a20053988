/*
 * Full-screen, transparent, undimmed progress dialog with a spinning icon and an optional message.
 * onCreate binds the views and applies the content, which starts an endless rotation. onStop
 * cancels the rotation and onStart restarts it on a later show. showDialog closes a visible
 * instance before showing it again.
 */
package com.talvitia.sports.common.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.sports.baselib.utils.ActivityStack;

public class LoadingDialog2 extends Dialog {

    private ImageView loadingIcon;
    private TextView loadingText;
    private int iconResId;
    private String message;
    private ObjectAnimator rotationAnimator;

    public LoadingDialog2(){

        // Uses the context returned by ActivityStack.top() as the dialog's owner.
        this(ActivityStack.top());
    }

    public LoadingDialog2(Context context) {
        super(context);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.0f);
    }

    protected void bindViews() {
        loadingIcon = findViewById(com.talvitia.sports.baselib.R.id.s0);
        loadingText = findViewById(com.talvitia.sports.baselib.R.id.se);
    }

    protected void bindContent() {
        // An empty or null message keeps the layout's text, and an icon id of 0 or less keeps the
        // layout's image.
        if (!TextUtils.isEmpty(message)) {
            loadingText.setText(message);
        }

        if (iconResId > 0) {
            loadingIcon.setImageResource(iconResId);
        }

        startRotation(loadingIcon);
    }

    private void startRotation(ImageView icon) {
        if (icon == null) return;
        // Turns from 0 to 359 degrees every 1200 ms at constant speed, repeating until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0, 359);
        rotationAnimator.setDuration(1200);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
    }

    public void showDialog() {
        // Dismissing first makes a repeated call close and reopen the dialog.
        if (isShowing()) this.dismiss();
        show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvitia.sports.baselib.R.layout.ld);
        bindViews();
        bindContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already started the animator, so this only restarts one
        // that onStop cancelled.
        if (rotationAnimator != null && !rotationAnimator.isStarted()) {
            rotationAnimator.start();
        }
    }

    @Override
    protected void onStop() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onStop();
    }


    public void dismissDialog() {
        dismiss();
    }
}
