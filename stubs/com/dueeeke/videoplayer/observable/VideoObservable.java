// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.observable.VideoObservable: the per-player
// list of VideoObservers, told about mute and definition changes.
package com.dueeeke.videoplayer.observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoObservable {

    private final List<VideoObserver> observers = new CopyOnWriteArrayList<>();

    public void registerObserver(VideoObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(VideoObserver observer) {
        observers.remove(observer);
    }

    public void onMute(boolean isMute) {
        for (VideoObserver observer : observers) {
            observer.onMute(isMute);
        }
    }

    public void onDefinitionChange(String definition) {
        for (VideoObserver observer : observers) {
            observer.onDefinitionChange(definition);
        }
    }
}
