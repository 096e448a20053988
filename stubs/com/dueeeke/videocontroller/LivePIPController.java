// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.LivePIPController: the bare controller of the
// floating (picture-in-picture) player; it only carries the components added to it.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class LivePIPController extends BaseVideoController {

    public LivePIPController(@NonNull Context context) {
        super(context);
    }

    public LivePIPController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePIPController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
