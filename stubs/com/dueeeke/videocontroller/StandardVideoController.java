// Stand-in for DKPlayer's com.dueeeke.videocontroller.StandardVideoController (custom fork): the usual
// controller with gestures. Back leaves full screen; while locked it only shows the controls. It can lay a
// QR-code view over the picture, big in full screen and small otherwise.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.GestureVideoController;

public class StandardVideoController extends GestureVideoController {

    private QrCodeViewTarget mQrCodeViewTarget;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setQrCodeViewTarget(QrCodeViewTarget target) {
        if (mQrCodeViewTarget != null && mQrCodeViewTarget.getView() != null) {
            removeView(mQrCodeViewTarget.getView());
        }
        mQrCodeViewTarget = target;
        if (target == null || target.getView() == null) {
            return;
        }
        View view = target.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int side = "0".equals(target.getLocation()) ? Gravity.START : Gravity.END;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                side | Gravity.CENTER_VERTICAL));
        showQrCode(mControlWrapper != null && mControlWrapper.isFullScreen());
    }

    private void showQrCode(boolean fullScreen) {
        if (mQrCodeViewTarget == null) {
            return;
        }
        if (fullScreen) {
            mQrCodeViewTarget.showBig();
        } else {
            mQrCodeViewTarget.showSmall();
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        showQrCode(playerState == 11);
    }

    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            showInner();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
