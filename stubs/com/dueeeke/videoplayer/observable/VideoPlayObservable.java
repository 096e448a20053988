// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.observable.VideoPlayObservable: process-wide
// observers told whenever any player view starts playing.
package com.dueeeke.videoplayer.observable;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoPlayObservable {

    private static final List<VideoObserver<View>> OBSERVERS = new CopyOnWriteArrayList<>();

    private VideoPlayObservable() {
    }

    public static void register(VideoObserver<View> observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void unregister(VideoObserver<View> observer) {
        OBSERVERS.remove(observer);
    }

    /** Called by a player view when it starts playing. */
    public static void notifyStart(View player) {
        for (VideoObserver<View> observer : OBSERVERS) {
            observer.onStart(player);
        }
    }
}
