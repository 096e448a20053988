package com.zhihu.matisse;

/**
 * Stand-in for com.zhihu.matisse.CaptureMode (Matisse picker): whether the camera entry of the
 * picker takes a photo or records a video.
 */
public enum CaptureMode {
    Image,
    Video
}
