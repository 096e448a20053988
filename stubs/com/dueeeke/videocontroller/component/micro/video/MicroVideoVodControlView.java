// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView:
// the bottom bar of short videos, whose thin position bar can be turned off (see VodControlView).
package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.VodControlView;

public class MicroVideoVodControlView extends VodControlView {

    public MicroVideoVodControlView(@NonNull Context context) {
        super(context);
    }

    public MicroVideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MicroVideoVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBottomProgress(boolean show) {
        mShowBottomProgress = show;
        if (!show) {
            mBottomProgress.setVisibility(GONE);
        }
    }
}
