// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.PlayerFactory: makes the engine a DKVideoView uses.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
