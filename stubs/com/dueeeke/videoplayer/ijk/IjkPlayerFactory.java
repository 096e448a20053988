// Stand-in for DKPlayer's com.dueeeke.videoplayer.ijk.IjkPlayerFactory. ijkplayer is native code, so the
// engine it makes decodes nothing (see AbstractPlayer).
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AbstractPlayer() {
        };
    }
}
