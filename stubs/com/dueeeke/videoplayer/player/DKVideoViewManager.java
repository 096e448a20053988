// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.player.DKVideoViewManager (DKPlayer's
// VideoViewManager): the global config, the play-on-mobile-network switch and player views kept by tag.
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;
import java.util.Map;

public class DKVideoViewManager {

    private static DKVideoViewConfig sConfig;
    private static DKVideoViewManager sInstance;

    private final Map<String, DKVideoView> mVideoViews = new LinkedHashMap<>();
    private boolean mPlayOnMobileNetwork;

    private DKVideoViewManager() {
        mPlayOnMobileNetwork = getConfig().mPlayOnMobileNetwork;
    }

    public static synchronized DKVideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new DKVideoViewManager();
        }
        return sInstance;
    }

    public static void setConfig(DKVideoViewConfig config) {
        synchronized (DKVideoViewManager.class) {
            sConfig = config;
            if (sInstance != null && config != null) {
                sInstance.mPlayOnMobileNetwork = config.mPlayOnMobileNetwork;
            }
        }
    }

    public static synchronized DKVideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = DKVideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    /** Keeps videoView under tag; a different view kept under the same tag is released first. */
    public void add(DKVideoView videoView, String tag) {
        DKVideoView old = mVideoViews.get(tag);
        if (old != null && old != videoView) {
            old.release();
        }
        mVideoViews.put(tag, videoView);
    }

    public DKVideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }
}
