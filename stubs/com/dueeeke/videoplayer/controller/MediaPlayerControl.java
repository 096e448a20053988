// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.MediaPlayerControl: what a controller may
// ask of the player view.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {

    void start();

    void pause();

    boolean isPlaying();

    void replay(boolean resetPosition);

    long getDuration();

    long getCurrentPosition();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();
}
