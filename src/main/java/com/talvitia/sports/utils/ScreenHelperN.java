package com.talvitia.sports.utils;

/**
 * Whether the match chat screen is in front: its fragment calls pause() when it leaves the screen
 * and resume() when it shows again.
 */
public class ScreenHelperN {
    public static final ScreenHelperN instance = new ScreenHelperN();

    private volatile boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
