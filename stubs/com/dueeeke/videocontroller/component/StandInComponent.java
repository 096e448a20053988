// Part of the stand-in for DKPlayer's controller components (com.dueeeke.videocontroller.component.*):
// the common base of the stand-in components, a FrameLayout keeping its ControlWrapper, with empty
// reactions that each component overrides. Components are built in code; they use no app resources.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

public abstract class StandInComponent extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;

    public StandInComponent(@NonNull Context context) {
        super(context);
    }

    public StandInComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandInComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int orientation, int extra) {
    }

    protected int dp(float dp) {
        return PlayerUtils.dp2px(getContext(), dp);
    }

    /** Shows or hides view, running anim when one is given. */
    protected static void setShown(View view, boolean shown, Animation anim) {
        int visibility = shown ? VISIBLE : GONE;
        if (view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
        if (anim != null) {
            view.startAnimation(anim);
        }
    }
}
