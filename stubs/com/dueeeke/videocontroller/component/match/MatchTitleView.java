// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.component.match.MatchTitleView: the top bar of
// a match stream: back button, title, signal (source) name that switches source when tapped, and the
// screen-cast button. Shown with the other controls.
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.StandInComponent;

import cn.jzvd.R;

public class MatchTitleView extends StandInComponent {

    public interface OnSwitchListener {
        void onSwitch(TextView view);
    }

    private final LinearLayout mTitleContainer;
    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mSignalName;
    private final ImageView mShareScreen;
    private OnSwitchListener mOnSwitchListener;

    public MatchTitleView(@NonNull Context context) {
        this(context, null);
    }

    public MatchTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mSignalName = new TextView(context);
        mSignalName.setTextColor(Color.WHITE);
        mSignalName.setVisibility(GONE);
        mTitleContainer.addView(mSignalName, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mShareScreen = new ImageView(context);
        mShareScreen.setId(R.id.w5); // the id of the library's cast button, as in AnchorTitleView
        mShareScreen.setImageResource(android.R.drawable.ic_menu_share);
        GradientDrawable casting = new GradientDrawable();
        casting.setColor(Color.rgb(0x2E, 0xAD, 0x5B));
        casting.setCornerRadius(dp(6));
        StateListDrawable castStates = new StateListDrawable();
        castStates.addState(new int[]{android.R.attr.state_selected}, casting);
        mShareScreen.setBackground(castStates);
        mTitleContainer.addView(mShareScreen, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));
        mSignalName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchListener != null) {
                    mOnSwitchListener.onSwitch(mSignalName);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnBackListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mOnSwitchListener = listener;
    }

    public void showSignalNameView(boolean show) {
        mSignalName.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSignalName(String signalName) {
        mSignalName.setText(signalName);
    }

    /** The screen-cast button; callers mark it selected while casting, which shows it on green. */
    public View getShareSreenView() {
        return mShareScreen;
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
        if (playState == 0 || playState == 8) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
