// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.util.SideBlackBarManager: works out the black
// bars beside a video in landscape. The stand-in decodes no video frames, so the bars are 0 px wide.
package com.dueeeke.videoplayer.util;

public final class SideBlackBarManager {

    private static final SideBlackBarManager INSTANCE = new SideBlackBarManager();

    private int mSideBlackBarWidth;

    private SideBlackBarManager() {
    }

    public static SideBlackBarManager getInstance() {
        return INSTANCE;
    }

    /** Recomputes the bar width, then runs onCalculated. */
    public void calculateBlackBarsForVideo(Runnable onCalculated) {
        mSideBlackBarWidth = 0;
        if (onCalculated != null) {
            onCalculated.run();
        }
    }

    public int getSideBlackBarWidth() {
        return mSideBlackBarWidth;
    }

    public void clear() {
        mSideBlackBarWidth = 0;
    }
}
