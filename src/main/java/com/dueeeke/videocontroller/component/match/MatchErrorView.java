/*
 * Error overlay for the player. When the play state becomes -1 it picks a message from the current
 * network type, brings itself to the front and becomes visible, and a later state of 0, 1 or 3
 * hides it again. Tapping the retry area, or calling replay, asks the attached ControlWrapper to
 * replay. Its touch handling keeps the parent from intercepting taps but hands control back once
 * the finger drags past the touch slop.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class MatchErrorView extends LinearLayout implements IControlComponent {

    /**
     * Set by attach and null until then, so both replay paths check it before use.
     */
    private ControlWrapper mControlWrapper;
    private TextView errorTIp;
    private ViewGroup layoutBt;
    private float mDownX;
    private float mDownY;

    public MatchErrorView(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // On touch-down the parent is told not to intercept, so a scrolling container
                // around the player cannot steal taps meant for the retry area.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - mDownX);
                float moveY = Math.abs(ev.getY() - mDownY);
                // Once the finger has moved farther than the system touch slop on either axis,
                // interception is allowed again so the parent can take the gesture as a scroll;
                // with a slop of 24 px, for example, a 30 px horizontal drag releases it.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The two- and three-argument constructors repeat the same setup; the one-argument constructor
     * delegates here.
     */
    public MatchErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xq, this, true);
        errorTIp = (TextView) findViewById(R.id.v8);
        layoutBt = (ViewGroup) findViewById(R.id.vs);
        layoutBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(false);
                }
            }
        });
    }

    public MatchErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xq, this, true);
        errorTIp = (TextView) findViewById(R.id.v8);
        layoutBt = (ViewGroup) findViewById(R.id.vs);
        layoutBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(false);
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1) {
            // Network type 0 or 1 selects the no-network message; any other type selects the
            // generic playback-error message.
            int type = PlayerUtils.getNetworkType(getContext());
            switch (type) {
                case 0:
                case 1:
                    errorTIp.setText(PlayerConstant.Have_No_Net_Please_Check_Net);
                    break;
                default:
                    errorTIp.setText(PlayerConstant.Play_Have_Error);
                    break;
            }
            // bringToFront draws the overlay above sibling components that may also be visible.
            bringToFront();
            this.setVisibility(VISIBLE);
        } else if (playState == 0
                || playState == 3
                || playState == 1) {
            // States 0, 1 and 3 hide the overlay; any other state leaves its visibility as it was.
            this.setVisibility(GONE);
        }
    }

    /**
     * Public entry to the same replay the retry area triggers; does nothing before attach.
     */
    public void replay() {
        if (mControlWrapper != null) mControlWrapper.replay(false);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {
    }
}
