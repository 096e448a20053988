// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.PrepareView: the cover before playback
// (thumbnail and a start button) and the loading indicator while preparing or buffering.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PrepareView extends StandInComponent {

    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartPlay = new ImageView(context);
        mStartPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartPlay, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(dp(36), dp(36), Gravity.CENTER));
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
            case 8:
                setVisibility(VISIBLE);
                bringToFront();
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
