// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.ErrorView: covers the player on a
// playback error; a tap retries.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorView extends StandInComponent {

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        ImageView retry = new ImageView(context);
        retry.setImageResource(android.R.drawable.ic_menu_rotate);
        addView(retry, new LayoutParams(dp(48), dp(48), Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (mControlWrapper != null) {
                    mControlWrapper.replay(false);
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1) {
            setVisibility(VISIBLE);
            bringToFront();
        } else if (playState == 0) {
            setVisibility(GONE);
        }
    }
}
