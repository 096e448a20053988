// Stand-in for DKPlayer's com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory. ExoPlayer is not on the
// class path, so the engine it makes decodes nothing (see AbstractPlayer).
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AbstractPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AbstractPlayer() {
        };
    }
}
