// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.observable.VideoObserver: a listener with empty
// defaults; subclasses override the events they want (start of playback, mute, definition change).
package com.dueeeke.videoplayer.observable;

public class VideoObserver<T> {

    /** A player started playing; observable is the player view. */
    public void onStart(T observable) {
    }

    public void onMute(boolean isMute) {
    }

    public void onDefinitionChange(String definition) {
    }
}
