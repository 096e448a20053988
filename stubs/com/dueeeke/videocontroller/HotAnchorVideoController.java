// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.HotAnchorVideoController: the controller of
// the featured anchor card on the home page; the lock can be turned off (see StandardVideoController).
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotAnchorVideoController extends StandardVideoController {

    private boolean mShowLock = true;

    public HotAnchorVideoController(@NonNull Context context) {
        super(context);
    }

    public HotAnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotAnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the controls may be locked; with false the lock is released and stays off. */
    public void showLock(boolean show) {
        mShowLock = show;
        if (!show && isLocked()) {
            setLocked(false);
        }
    }

    @Override
    public void toggleLockState() {
        if (mShowLock) {
            super.toggleLockState();
        }
    }
}
