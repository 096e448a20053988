// Stand-in for DKPlayer's com.dueeeke.videoplayer.player.AbstractPlayer (the decoder engine behind a
// DKVideoView). The stand-in decodes nothing: DKVideoView runs the play-state machine itself, so an
// engine here only marks which factory made it.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
