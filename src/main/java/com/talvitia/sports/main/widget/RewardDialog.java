/*
 * Shows a reward result popup that closes itself three seconds after each showReward call. The
 * first show runs onCreate, which inflates dx and binds the views; showReward then sets their
 * selected state and text from the show flag. The handler, dismissTask and compact flag persist
 * across calls, and setCompact rescales the inner view right away only while the dialog is
 * visible.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.main.R;

public class RewardDialog extends Dialog {
    private ViewGroup rewardContainer;
    private TextView titleText;
    private TextView rewardText;
    private ViewGroup scaleTarget;
    private boolean compact;
    /**
     * A Handler built without a Looper argument binds to the thread that creates the dialog, so
     * dismissTask runs on that thread.
     */
    private Handler handler = new Handler();
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            // The timer can fire after a manual close, so it only dismisses a dialog that is still
            // showing.
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public RewardDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void bindViews() {
        ImageView closeView = findViewById(R.id.lp);
        rewardContainer = findViewById(R.id.ey);
        scaleTarget = findViewById(R.id.zbf);
        titleText = findViewById(R.id.z8v);
        rewardText = findViewById(R.id.zs2);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        if (isShowing()) {
            updateSize();
        }
    }

    public void showReward(boolean show, String rewardStr) {
        // Closing a visible dialog before show restarts the display; the views bound in onCreate
        // are reused because onCreate runs only on the first show.
        if (isShowing()) {
            dismiss();
        }
        show();
        // auto-dismiss after 3 seconds
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 3000);
        // This runs after show so that onCreate has already bound scaleTarget; before the first
        // show it is null and updateSize does nothing.
        updateSize();
        rewardContainer.setSelected(show);
        titleText.setSelected(show);
        rewardText.setSelected(show);
        if (show) {
            rewardText.setText("领到" + ValueUtils.nonNullString(rewardStr) + "球钻");
        } else {
            rewardText.setText("下次一定有好运!");
        }
    }

    public void updateSize() {
        if (scaleTarget != null) {
            // Posting defers the resize until the view's layout params are available; the cast
            // requires the view's parent to be a FrameLayout.
            scaleTarget.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scaleTarget.getLayoutParams();
                    if (params != null) {
                        int width = (int) AppUtils.getDimension2(R.dimen.dp_375);
                        int height = (int) AppUtils.getDimension2(R.dimen.dp_375);
                        params.width = width;
                        params.height = height;
                        params.gravity = Gravity.CENTER;
                        scaleTarget.setLayoutParams(params);
                        float scale = 1;
                        // Compact mode draws the 375dp square at 70%, about 262dp on screen, while
                        // its layout size stays 375dp.
                        if (compact) {
                            scale = 0.7f;
                        }
                        scaleTarget.setScaleY(scale);
                        scaleTarget.setScaleX(scale);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dx);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCancelable(true);
        bindViews();
    }
}
