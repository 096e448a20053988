package com.talvitia.sports.common.manager.levitation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.webview.LiveWebview;

/**
 * 直播小窗：可拖动的悬浮层，播放器（和直播网页）铺在控制层之下；控制层有静音、关闭、放大，
 * 需要登录时只显示登录按钮，静音和放大不可用。点击其余区域回到直播间。
 */
public class VideoFloatView extends FrameLayout {

    private final WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ImageView muteIv;
    private ImageView closeIv;
    private ImageView expandIv;
    private Button loginButton;
    private View controls;
    private boolean showing;
    private boolean loginRequired;
    private DanmukuVideoView videoView;
    private LiveWebview webview;
    private ControlClickListener controlClickListener;

    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;
    private float rawX;
    private float rawY;

    public VideoFloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        controls = View.inflate(context, R.layout.yr, null);
        closeIv = controls.findViewById(R.id.dr);
        muteIv = controls.findViewById(R.id.du);
        expandIv = controls.findViewById(R.id.dn);
        loginButton = controls.findViewById(R.id.dk);
        addView(controls);
    }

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

    public void setParams(WindowManager.LayoutParams lp) {
        layoutParams = lp;
    }

    public void setIsShowing(boolean showing) {
        this.showing = showing;
    }

    public ImageView getMuteIv() {
        return muteIv;
    }

    /**
     * While a login is required only the login button works.
     */
    public void setLoginRequired(boolean required) {
        loginRequired = required;
        if (loginButton != null) {
            loginButton.setVisibility(required ? VISIBLE : GONE);
        }
    }

    public void attachVideoView(DanmukuVideoView videoView) {
        this.videoView = videoView;
        attachBehindControls(videoView);
    }

    public void attachWebview(LiveWebview webview) {
        this.webview = webview;
        attachBehindControls(webview);
    }

    public void detachVideoView() {
        if (videoView != null && videoView.getParent() == this) {
            removeView(videoView);
        }
        videoView = null;
    }

    public void detachWebview() {
        if (webview != null && webview.getParent() == this) {
            removeView(webview);
        }
        webview = null;
    }

    private void attachBehindControls(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup && parent != this) {
            ((ViewGroup) parent).removeView(view);
        }
        if (view.getParent() == null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = downRawX;
                rawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                if (layoutParams != null && showing) {
                    layoutParams.x = (int) (rawX - downX);
                    layoutParams.y = (int) (rawY - downY);
                    windowManager.updateViewLayout(this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(downRawX - rawX) <= slop && Math.abs(downRawY - rawY) <= slop) {
                    onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean hit(View view, float x, float y) {
        return view != null && view.getVisibility() == VISIBLE
                && x >= view.getLeft() && x <= view.getRight() && y >= view.getTop() && y <= view.getBottom();
    }

    private void onTap(float x, float y) {
        if (controlClickListener == null) return;
        if (hit(closeIv, x, y)) {
            controlClickListener.onClose();
        } else if (loginRequired) {
            if (hit(loginButton, x, y)) {
                controlClickListener.onLogin();
            }
        } else if (hit(muteIv, x, y)) {
            controlClickListener.onMute();
        } else if (hit(expandIv, x, y)) {
            controlClickListener.onExpand();
        } else {
            controlClickListener.onClick();
        }
    }
}
