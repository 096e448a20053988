// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.CompleteView: covers the player when
// playback completes; a tap replays from the start.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CompleteView extends StandInComponent {

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        ImageView replay = new ImageView(context);
        replay.setImageResource(android.R.drawable.ic_media_play);
        addView(replay, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(true);
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 5) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }
}
