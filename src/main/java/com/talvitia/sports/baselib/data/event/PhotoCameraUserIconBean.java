package com.talvitia.sports.baselib.data.event;

import android.net.Uri;

/**
 * The result of picking the user icon: photo_or_camera 1 picked from the album (pathUri / pathStr),
 * 2 taken with the camera, 3 cropped.
 */
public class PhotoCameraUserIconBean {
    public int photo_or_camera;
    public Uri pathUri;
    public String pathStr;

    public PhotoCameraUserIconBean(int photo_or_camera, Uri pathUri, String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.pathUri = pathUri;
        this.pathStr = pathStr;
    }
}
