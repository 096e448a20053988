// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.ObriBexController: the controller of the short-video feed, the
// standard controller's behaviour (see StandardVideoController).
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ObriBexController extends StandardVideoController {

    public ObriBexController(@NonNull Context context) {
        super(context);
    }

    public ObriBexController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObriBexController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
