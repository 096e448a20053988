// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.IGestureComponent: a control component
// told about slide gestures (seek, brightness, volume).
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
