// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.news.NewsVodControlView: the
// on-demand bottom bar of news videos with a mute button (see VodControlView).
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.observable.VideoObserver;

public class NewsVodControlView extends VodControlView {

    private final ImageView mMuteButton;

    public NewsVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public NewsVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMuteButton = new ImageView(context);
        mMuteButton.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        mBottomContainer.addView(mMuteButton, mBottomContainer.getChildCount() - 1,
                new LinearLayout.LayoutParams(dp(40), dp(40)));
        mMuteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.setMute(!mControlWrapper.isMute());
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        super.attach(controlWrapper);
        showMute(controlWrapper.isMute());
        controlWrapper.registerObsever(new VideoObserver() {
            @Override
            public void onMute(boolean isMute) {
                showMute(isMute);
            }
        });
    }

    private void showMute(boolean isMute) {
        mMuteButton.setImageResource(isMute ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    public void setmMuteButtonVisible(boolean visible) {
        mMuteButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
