// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.LiveControlView: the bottom bar of live
// playback (play/pause, full-screen toggle), shown with the other controls.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class LiveControlView extends StandInComponent {

    protected final LinearLayout mBottomContainer;
    protected final ImageView mPlayButton;
    protected final ImageView mFullScreen;

    public LiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
        mBottomContainer.addView(mPlayButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mBottomContainer.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        mFullScreen = new ImageView(context);
        mFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mBottomContainer.addView(mFullScreen, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.BOTTOM));
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (mControlWrapper != null) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });
    }

    @Override
    public void show(Animation anim) {
        setShown(this, true, anim);
    }

    @Override
    public void hide(Animation anim) {
        setShown(this, false, anim);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case 4:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case 0:
            case -1:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            hide(null);
        }
    }
}
