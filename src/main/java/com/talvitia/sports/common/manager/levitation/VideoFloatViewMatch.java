/*
 * A FrameLayout for an overlay window that inflates R.layout.yr and handles every touch itself. It
 * intercepts all events from its children, moves the window while a finger drags, and when a touch
 * is released within touch slop it maps the lift point to one ControlClickListener callback by
 * comparing it with the bounds of the inflated controls. Dragging needs setParams first, because
 * position updates go through the shared WindowManager.LayoutParams; without them the window stays
 * where it is.
 */
package com.talvitia.sports.common.manager.levitation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvitia.sports.baselib.R;

/**
 * 可拖动的视频悬浮层，包含静音、关闭、放大与登录按钮。
 */
@Deprecated
public class VideoFloatViewMatch extends FrameLayout {
    /**
     * Press point inside the view, kept as an offset so the window follows the finger instead of
     * jumping its corner to it.
     */
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    /**
     * Screen position at press, compared at release with the last recorded raw position to tell a
     * tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    /**
     * When true, onTouchEvent swallows every event without moving the window or reporting clicks.
     */
    private boolean consumeTouch = false;
    private boolean showing = false;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private ImageView muteIv;
    private ImageView closeIv;
    private FrameLayout frameTop;
    private ImageView expandIv;
    private FrameLayout frameBottom;
    private Button mLogin;


    public VideoFloatViewMatch(Context context) {
        super(context);
        initViews();
    }

    private ControlClickListener controlClickListener;

    public interface ControlClickListener {

        void onLogin();

        void onMute();

        void onClose();

        void onExpand();

        void onClick();
    }

    public void setOnControlClickListener(ControlClickListener listener) {
        this.controlClickListener = listener;
    }

    private void initViews() {
        // Taken from the view's own context and used for updateViewLayout while dragging.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent and then added as this layout's only child.
        View view = View.inflate(getContext(), R.layout.yr, null);

        closeIv = view.findViewById(R.id.dr);

        muteIv = view.findViewById(R.id.du);
        frameTop = view.findViewById(R.id.d3);

        expandIv = view.findViewById(R.id.dn);
        frameBottom = view.findViewById(R.id.df);

        mLogin = view.findViewById(R.id.dk);

        addView(view);
    }

    /**
     * Switches the tap mapping: when false, mute, expand and plain clicks are reported and login
     * is ignored; when true, only close and login respond.
     */
    private boolean muteBlocked = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to this view's onTouchEvent, so the child controls
        // never get clicks and hits are resolved by coordinates instead.
        return true;//事件自己处理
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (consumeTouch) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = event.getRawX();
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                updateLayoutPosition();
                break;
            case MotionEvent.ACTION_UP:

                // Uses rawX and rawY last recorded by DOWN or MOVE, not the position carried by
                // the UP event.
                float moveX = Math.abs(downRawX - rawX);
                float moveY = Math.abs(downRawY - rawY);

                // Example: with a slop of 24 px, a press at screen (500, 800) whose last move was
                // (510, 790) has moved 10 and 10, so it counts as a tap.
                if (moveX <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && moveY <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {

                    // The tests run in order, so a point inside more than one zone, such as the
                    // mute and expand zones, goes to the first match.
                    if (event.getX() < (muteIv.getRight()) && event.getY() > (muteIv.getTop()) && !muteBlocked) {
                        if (controlClickListener != null) {
                            controlClickListener.onMute();
                        }
                    } else if (event.getX() > (closeIv.getLeft()) && event.getY() < (closeIv.getBottom())) {
                        if (controlClickListener != null) {
                            controlClickListener.onClose();
                        }
                    } else if (event.getX() > (expandIv.getLeft()) && event.getY() > (expandIv.getTop()) && !muteBlocked) {
                        if (controlClickListener != null) {
                            controlClickListener.onExpand();
                        }
                    } else if (event.getX() > (mLogin.getLeft())
                            && event.getX() < (mLogin.getRight())
                            && event.getY() > (mLogin.getTop())
                            && event.getY() < (mLogin.getBottom())
                            && muteBlocked) {
                        if (controlClickListener != null) {
                            controlClickListener.onLogin();
                        }
                    } else {
                        if (!muteBlocked) {
                            if (controlClickListener != null) {
                                controlClickListener.onClick();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void updateLayoutPosition() {
        if (layoutParams == null) {
            return;
        }
        // Subtracting the press offset keeps the pressed point under the finger: with a press at
        // (40, 30) and the finger at screen (600, 900), and top-left gravity, the window moves to
        // (560, 870).
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * The same object the caller holds is kept, so position changes made while dragging are
     * visible to it.
     */
    public void setParams(WindowManager.LayoutParams lp) {
        layoutParams = lp;
    }

    public void setIsShowing(boolean showing) {
        this.showing = showing;
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

}
