/*
 * Shows a prompt naming a definition; the host calls show(String) and hide(), and play state 3
 * also hides it. The Animation-based show and hide from the component interface do nothing, so the
 * controller's own show and hide passes leave the prompt as it is.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 清晰度切换提示
 */
public class ResolutionPromptView extends FrameLayout implements IControlComponent {

    /**
     * The only inner view, filled by show(String).
     */
    private TextView resolutionNameTv;

    public ResolutionPromptView(@NonNull Context context) {
        this(context, null);
    }

    public ResolutionPromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xl, this, true);
        resolutionNameTv = (TextView) findViewById(R.id.vp);
    }

    /**
     * The Auto name is displayed as the Suit_Quality text; any other name is displayed as passed.
     * The view becomes visible even before the text is set.
     */
    public void show(String name) {
        setVisibility(VISIBLE);
        if (resolutionNameTv != null) {
            if (PlayerConstant.Auto.equals(name)) {
                name = PlayerConstant.Suit_Quality;
            }
            resolutionNameTv.setText(name);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void adjustView(int orientation, int extra) {

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only play state 3 hides the prompt; other states leave it showing until hide() is
        // called.
        switch (playState) {
            case 3:
                setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        //ignore
    }

    @Override
    public void show(Animation showBreathingAnim) {

    }

    @Override
    public void hide(Animation hideBreathingAnim) {

    }
}
