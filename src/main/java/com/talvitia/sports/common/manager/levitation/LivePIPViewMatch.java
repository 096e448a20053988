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

import java.util.HashMap;
import java.util.Map;

import app.pip.FloatMediaManager;
import app.route.MatchRouter;

/**
 * 比赛小窗的控制层：右上角关闭小窗；点击小窗回到该场比赛的详情页。记录小窗播放的内容
 * （playType 1 视频、2 动画）以及视频地址、请求头、动画地址和动画方向，供回到详情页时续播。
 */
public class LivePIPViewMatch extends FrameLayout implements IControlComponent {

    private int matchId;
    private int sportType;
    private int playType;
    private String playUrl;
    private String startAnimUrl;
    private boolean is45;
    private final Map<String, String> map = new HashMap<>();

    public LivePIPViewMatch(@NonNull Context context) {
        super(context);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(Color.WHITE);
        int size = (int) (getResources().getDisplayMetrics().density * 28);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        addView(close, params);
        close.setOnClickListener(v -> FloatMediaManager.getInstance().hide(true));
        setOnClickListener(v -> {
            FloatMediaManager.getInstance().hide(false);
            MatchRouter.openMatchDetail(getContext(), matchId, sportType);
        });
    }

    public void bindMatch(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    /**
     * 1 video, 2 animation.
     */
    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setMap(Map<String, String> headers) {
        map.clear();
        if (headers != null) {
            map.putAll(headers);
        }
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public boolean isIs45() {
        return is45;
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
