// Stand-in for DKPlayer's (custom fork) com.dueeeke.videoplayer.controller.IControlComponent:
// a view added to a BaseVideoController that is told about play/player state, progress, lock and layout changes.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

public interface IControlComponent {

    void attach(@NonNull ControlWrapper controlWrapper);

    View getView();

    void show(Animation anim);

    void hide(Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void adjustView(int orientation, int extra);
}
