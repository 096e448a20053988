// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView: the
// danmu settings panel of a live room, opened from the bottom bar (ControlWrapper.showDanmuSetting) and
// closed by a tap or when the controls hide.
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.StandInComponent;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;

public class AnchorDanmuSettingView extends StandInComponent implements IDanmuSettingComponent {

    public AnchorDanmuSettingView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorDanmuSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetting(false);
            }
        });
    }

    @Override
    public void showSetting(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (show) {
            bringToFront();
        }
    }

    @Override
    public void onDanmuStateChange(int status) {
        // The stand-in panel has no mode buttons to bring in line.
    }

    @Override
    public void hide(Animation anim) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0 || playState == -1 || playState == 5) {
            setVisibility(GONE);
        }
    }
}
