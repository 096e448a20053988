// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.match.MatchWatermarkView: the
// watermark image laid over a match stream while it plays.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.StandInComponent;

public class MatchWatermarkView extends StandInComponent {

    private final ImageView mWatermark;

    public MatchWatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mWatermark = new ImageView(context);
        mWatermark.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mWatermark, new LayoutParams(dp(72), dp(24), Gravity.TOP | Gravity.END));
    }

    public ImageView getWatermarkIv() {
        return mWatermark;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 3 || playState == 4 || playState == 6 || playState == 7) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
