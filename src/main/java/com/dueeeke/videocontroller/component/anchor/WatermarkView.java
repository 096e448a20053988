/*
 * Player overlay that shows a watermark image once playback reaches certain play states. It
 * inflates its layout in init, starts hidden, and reacts only to play-state callbacks and to show
 * and hide calls from the controller; it keeps no reference to the ControlWrapper passed to
 * attach.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class WatermarkView extends FrameLayout implements IControlComponent {

    private ImageView watermarkIv;

    public WatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public WatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Starts GONE; only onPlayStateChanged makes it visible, and no callback in this class
        // hides it again.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xb, this, true);
        watermarkIv=(ImageView) findViewById(R.id.vt);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
        // Dims the watermark to half opacity while the controller shows; hide restores full
        // opacity. The Animation argument is ignored in both.
        if (watermarkIv != null) watermarkIv.setAlpha(0.5f);
    }

    @Override
    public void hide(Animation anim) {
        if (watermarkIv != null) watermarkIv.setAlpha(1f);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (watermarkIv == null) return;
        // States 2 and 3 reveal both this view and the image; every other state leaves visibility
        // untouched.
        switch (playState) {
            case 2:
            case 3:
                this.setVisibility(VISIBLE);
                watermarkIv.setVisibility(VISIBLE);
                break;
        }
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
    public void adjustView(int orientation, int statusBarHeight) {
    }
}
