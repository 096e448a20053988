// Stand-in for com.tencent.superplayer.SuperPlayerView as this app uses it: the live player view, a
// DKVideoView (DanmukuVideoView extends it). Tencent's LiteAV player is native and not served, so like
// DKVideoView it runs the play-state machine and decodes nothing.
package com.tencent.superplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.DKVideoView;

public class SuperPlayerView extends DKVideoView<AbstractPlayer> {

    public SuperPlayerView(@NonNull Context context) {
        super(context);
    }

    public SuperPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
