// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.TitleView: the top bar with a back button
// and the title, shown with the other controls in full screen only.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class TitleView extends StandInComponent {

    protected final LinearLayout mTitleContainer;
    protected final ImageView mBack;
    protected final TextView mTitle;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTitleContainer.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        mBack = new ImageView(context);
        mBack.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleContainer.addView(mBack, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        mTitleContainer.addView(mTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    protected boolean shownInState() {
        return mControlWrapper != null && mControlWrapper.isFullScreen();
    }

    @Override
    public void show(Animation anim) {
        if (shownInState()) {
            setShown(this, true, anim);
        }
    }

    @Override
    public void hide(Animation anim) {
        setShown(this, false, anim);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == 0 || playState == -1 || playState == 1 || playState == 5 || playState == 8) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState != 11) {
            setVisibility(GONE);
        } else if (mControlWrapper != null && mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
