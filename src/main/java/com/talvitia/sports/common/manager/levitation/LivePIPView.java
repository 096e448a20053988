package com.talvitia.sports.common.manager.levitation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.talvitia.sports.launcher.entity.LiveParams;

import app.pip.FloatPlayerManager;
import navigation.LiveNavigator;

/**
 * 直播间小窗的控制层：右上角关闭小窗；点击小窗回到该主播的直播间。
 */
public class LivePIPView extends FrameLayout implements IControlComponent {

    private String anchorId;

    public LivePIPView(@NonNull Context context) {
        super(context);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(Color.WHITE);
        int size = (int) (getResources().getDisplayMetrics().density * 28);
        addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> FloatPlayerManager.getInstance().close());
        setOnClickListener(v -> LiveNavigator.openLiveRoom(getContext(), new LiveParams(anchorId)));
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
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
}
