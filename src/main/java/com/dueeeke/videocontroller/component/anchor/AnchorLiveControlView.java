/*
 * A live-stream control overlay for the video player: it turns clicks on its buttons into
 * ControlWrapper calls and mirrors the player's state back into its own visibility and button
 * states. The wrapper passed to attach is used by nearly every handler, so clicks and state
 * callbacks expect attach to have run first. The bullet-comment button cycles through three modes,
 * which are shown on screen, saved in shared preferences and reported to the wrapper. adjustView
 * and adjustQrCodeView together set the bottom bar's padding and margins, so that it stays clear
 * of an optional QR-code view and of the side black bars in landscape.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.dueeeke.videoplayer.util.SideBlackBarManager;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 直播控制面板
 */
public class AnchorLiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
                                                                  IDanmuSettingComponent {

    /**
     * Set from outside through setOnEmojiBtListener and setOnKeyboardListner; while null, clicking
     * the emoji icon or the message box only restarts the fade-out.
     */
    private View.OnClickListener emojiListener;
    private View.OnClickListener keyBoardListener;

    /**
     * Assigned in attach; onClick, initDanmuStyle and onPlayStateChanged dereference it without a
     * null check.
     */
    private ControlWrapper mControlWrapper;

    private TextView tvOnlineNun;            //live_simple直播在线人数
    private TextView tvText;                 //消息框
    private ImageView ivDanmu;               //live_simple直播禁止和打开弹幕设置
    private ImageView ivSetting;             //live_simple直播设置
    private RelativeLayout mBottomContainer; //live_simple底部布局
    private ImageView mFullScreen;           //live_simple全屏按钮
    private ImageView mPlayButton;           //live_simple播放/暂停按钮
    private ImageView centerPlayBt;          //live_simple播放/暂停按钮
    private ImageView ivRefresh;             //live_simple刷新
    private ImageView ivRefresh2;            //live_simple全屏刷新
    private ImageView ivEmoji;               //live_simple表情
    /**
     * The landscape and portrait groups; onPlayerStateChanged shows the landscape group only in
     * player state 11, and neither group is ever made visible otherwise.
     */
    private LinearLayout layoutLandscaop, layoutPortrait;

    /**
     * Written by onPlayerStateChanged on every call.
     */
    private int playerState;

    /**
     * Each constructor starts the view as GONE, inflates the layout into this view and wires every
     * clickable child to onClick; the three bodies are identical apart from the super call.
     */
    public AnchorLiveControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.co, this, true);
        layoutLandscaop = findViewById(R.id.w0);
        layoutPortrait = findViewById(R.id.wb);
        mFullScreen = findViewById(R.id.ws);
        tvOnlineNun = findViewById(R.id.w1);
        ivDanmu = findViewById(R.id.wt);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(R.id.hh);
        ivRefresh2 = findViewById(R.id.wl);
        ivSetting = findViewById(R.id.w8);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.wj);
        mPlayButton = findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(R.id.w2);
        centerPlayBt.setOnClickListener(this);
        ivEmoji = findViewById(R.id.wa);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(R.id.m8);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.co, this, true);
        layoutLandscaop = findViewById(R.id.w0);
        layoutPortrait = findViewById(R.id.wb);
        mFullScreen = findViewById(R.id.ws);
        tvOnlineNun = findViewById(R.id.w1);
        ivDanmu = findViewById(R.id.wt);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(R.id.hh);
        ivRefresh2 = findViewById(R.id.wl);
        ivSetting = findViewById(R.id.w8);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.wj);
        mPlayButton = findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(R.id.w2);
        centerPlayBt.setOnClickListener(this);
        ivEmoji = findViewById(R.id.wa);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(R.id.m8);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    /**
     * Same setup again, passing the style attribute on to FrameLayout.
     */
    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.co, this, true);
        layoutLandscaop = findViewById(R.id.w0);
        layoutPortrait = findViewById(R.id.wb);
        mFullScreen = findViewById(R.id.ws);
        tvOnlineNun = findViewById(R.id.w1);
        ivDanmu = findViewById(R.id.wt);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(R.id.hh);
        ivRefresh2 = findViewById(R.id.wl);
        ivSetting = findViewById(R.id.w8);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.wj);
        mPlayButton = findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(R.id.w2);
        centerPlayBt.setOnClickListener(this);
        ivEmoji = findViewById(R.id.wa);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(R.id.m8);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    /**
     * Exposes the online-count text so the host can fill it in; this class never writes to it.
     */
    public TextView getFollowCountView() {
        return tvOnlineNun;
    }

    private static final String TAG = "AnchorLiveControlView";

    /**
     * Optional; while null, adjustQrCodeView does nothing and adjustView uses symmetric landscape
     * padding.
     */
    private QrCodeViewTarget qrCodeViewTarget;

    public void setQrCodeViewTarget(QrCodeViewTarget qrCodeViewTarget) {
        this.qrCodeViewTarget = qrCodeViewTarget;
    }

    /**
     * 横屏时按黑边宽度和二维码宽度设置底部布局的左右边距，竖屏时清除边距
     *
     * @param isFullScreen 是否横屏
     */
    private void adjustQrCodeView(boolean isFullScreen) {
        // Both guards come first so that no margin is changed without the bar and a QR target to
        // measure against.
        if (mBottomContainer == null)
            return;
        if (qrCodeViewTarget == null)
            return;
        if (isFullScreen) {//todo 横屏
            // In landscape the margins are computed inside the callback handed to
            // calculateBlackBarsForVideo, so the black-bar width is read only when that callback
            // runs.
            SideBlackBarManager.getInstance().calculateBlackBarsForVideo(() -> {
                // Location "0" puts the offset on the left margin, and any other value puts it on
                // the right; the opposite margin is left as it was.
                if (TextUtils.equals(qrCodeViewTarget.getLocation(), "0")) {//todo 左边
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    // The old margin is kept so that setLayoutParams, which triggers a new layout,
                    // is called only when the value changes; for example, a 120 px black bar plus
                    // a 200 px QR width gives 320, and a second call with the same numbers skips
                    // the relayout.
                    int leftMargin = layoutParams.leftMargin;
                    //todo 之前设置过了就不需要再设置了
                    layoutParams.leftMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth();
                    if (layoutParams.leftMargin != leftMargin) {
                        mBottomContainer.setLayoutParams(layoutParams);
                    }

                } else {//todo 右边
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
                    int rightMargin = layoutParams.rightMargin;
                    layoutParams.rightMargin = SideBlackBarManager.getInstance().getSideBlackBarWidth() + qrCodeViewTarget.getBigWidth();
                    if (layoutParams.rightMargin != rightMargin) {
                        mBottomContainer.setLayoutParams(layoutParams);
                    }

                }
            });
        } else {//todo 竖屏显示，需要把margin去掉
            // The portrait path runs at once, without the black-bar callback, and resets both
            // margins only if either one is non-zero.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
            if (layoutParams.leftMargin != 0 || layoutParams.rightMargin != 0) {
                layoutParams.rightMargin = 0;
                layoutParams.leftMargin = 0;
                mBottomContainer.setLayoutParams(layoutParams);
            }
        }
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The wrapper has to be stored before initDanmuStyle runs, because that method calls
        // showDanmu, hideDanmu and setDanmuMaxLines on it.
        mControlWrapper = controlWrapper;

        if (mControlWrapper != null && null != ivDanmu) {
            /**
             * 初始化还有缓存
             */
            int key = SharedPreferenceUtil.getInstance(getContext()).getInt("key_danmu_swictch");
            // Applying the stored mode also writes the resulting tag back to preferences through
            // initDanmuStyle.
            initDanmuStyle(ivDanmu, key);
        }
    }

    @Override
    public void adjustView(int orientation, int width) {

        // The same dimension is used as the QR-side padding in both landscape orientations.
        int rightMargin = (int) getResources().getDimension(R.dimen.dp_81);//todo 右边部分距离
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//todo 竖屏时
            int landscapeStart = 0, landscapeEnd = 0;
            // Padding goes on one side only: when location is "0" the QR target's normal width
            // becomes the left padding, and otherwise it becomes the right padding.
            if (qrCodeViewTarget != null) {
                final boolean isRight = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                if (isRight) {
                    landscapeStart = qrCodeViewTarget.getNormalWidth();
                    landscapeEnd = 0;
                } else {
                    landscapeStart = 0;
                    landscapeEnd = qrCodeViewTarget.getNormalWidth();
                }
            }
            //设置底部距离左右的padding
            mBottomContainer.setPadding(landscapeStart, 0, landscapeEnd, 0);
            // In portrait, any landscape margins left over from adjustQrCodeView are cleared after
            // the padding is set.
            adjustQrCodeView(false);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏时 90
            int leftMargin = (int) getResources().getDimension(R.dimen.dp_26);//todo 左边部分距离
            int landscapeStart = 0, landscapeEnd = 0;
            // With a QR target, the dp_81 padding goes on the right when location is "0" and on
            // the left otherwise. Without one, both sides get dp_26.
            if (qrCodeViewTarget != null) {
                final boolean isRight = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                if (isRight) {
                    landscapeStart = 0;
                    landscapeEnd = rightMargin;
                } else {
                    landscapeStart = rightMargin;
                    landscapeEnd = 0;
                }
            } else {
                landscapeStart = leftMargin;
                landscapeEnd = leftMargin;
            }
            //设置底部距离左右的padding
            mBottomContainer.setPadding(landscapeStart, 0, landscapeEnd, 0);
            adjustQrCodeView(true);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {//横屏时 270
            int leftMargin = (int) getResources().getDimension(R.dimen.dp_26); //todo 左边部分距离
            int landscapeEnd = 0, landscapeStart = 0;
            if (qrCodeViewTarget != null) {
                final boolean isRight = TextUtils.equals(qrCodeViewTarget.getLocation(), "0");
                if (isRight) {
                    landscapeEnd = rightMargin;
                    landscapeStart = 0;
                } else {
                    landscapeEnd = 0;
                    landscapeStart = rightMargin;
                }
            } else {
                landscapeStart = leftMargin;
                landscapeEnd = leftMargin;
            }
            //设置底部距离左右的padding
            mBottomContainer.setPadding(landscapeStart, 0, landscapeEnd, 0);
            adjustQrCodeView(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, since this single listener serves every button inflated in the
        // constructors.
        int id = v.getId();
        if (id == R.id.ws) {  //全屏
            toggleFullScreen();
        } else if (id == R.id.we || id == R.id.w2) {
            // The small and the centre play buttons share the toggle; their selected state is
            // updated later, when onPlayStateChanged reports the new state.
            mControlWrapper.togglePlay();//播放/暂停
        } else if (id == R.id.hh || id == R.id.wl) {
            // Both refresh icons restart playback with replay(true).
            mControlWrapper.replay(true);//重播
        } else if (id == R.id.wt) {//弹幕设置
            try {
                // The tag holds the current bullet-comment mode set by initDanmuStyle. Each click
                // advances it null/0 → 1 → 2 → 0, and a toast names the mode just entered.
                Integer tag = (Integer) v.getTag();
                if (tag == null || tag == 0) {//开启弹幕设置
                    setDanmuByTag((ImageView) v, 1);
                    ToastUtils.show(PlayerConstant.Had_Open_DanMu);
                } else if (tag == 1) { //关闭普通弹幕设置
                    setDanmuByTag((ImageView) v, 2);
                    ToastUtils.show(PlayerConstant.Had_Close_DanMu);
                } else if (tag == 2) {//TODO 打开精简弹幕
                    setDanmuByTag((ImageView) v, 0);
                    ToastUtils.show(PlayerConstant.Had_Open_Simple_DanMu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.w8) {//设置
            // The lower controls are hidden before the settings page is shown.
            mControlWrapper.hideInner();//影藏下面的控制设置
            mControlWrapper.showDanmuSetting(true);//控制弹幕设置页面的显示
        } else if (id == R.id.wa) {//表情
            // The wrapper's controls are hidden only when a listener was registered.
            if (emojiListener != null) {
                emojiListener.onClick(v);
                mControlWrapper.hideInner();
            }
        } else if (id == R.id.m8) {//弹框
            if (keyBoardListener != null) {
                keyBoardListener.onClick(v);
                mControlWrapper.hideInner();
            }
        }
        // Reached after every branch, including ids that match none of them, so any click restarts
        // the auto-hide timer.
        mControlWrapper.startFadeOut();
    }

    private void initDanmuStyle(ImageView ivDanmu, @Nullable Integer key) {
        try {
            if (key == null || key == 0) {//精简弹幕，最多两行
                ivDanmu.setImageResource(R.drawable.b1);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(2);
                ivDanmu.setTag(0);
            } else if (key == 1) { //开启弹幕
                ivDanmu.setImageResource(R.drawable.bb);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(0);
                ivDanmu.setTag(1);
            } else if (key == 2) {//关闭弹幕
                ivDanmu.setImageResource(R.drawable.b2);
                mControlWrapper.hideDanmu();
                ivDanmu.setTag(2);

            }
            // Any other key leaves the previous tag in place and saves that. If no tag was ever
            // set, unboxing the null tag throws, and the catch below only logs it.
            SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_swictch", (Integer) ivDanmu.getTag());
        } catch (Exception e) {
            Log.e(TAG, "initDanmuStyle: ", e);
        }
    }

    /**
     * Used for user clicks: it applies the mode locally and then reports it to the wrapper, with
     * null reported as 0.
     */
    private void setDanmuByTag(ImageView iv, @Nullable Integer status) {

        initDanmuStyle(iv, status);
        // The wrapper is notified only after the icon, tag and preference have been updated.
        mControlWrapper.onDanmuStateChange(status == null ? 0 : status);
    }

    @Override
    public void showSetting(boolean b) {

    }

    @Override
    public void onDanmuStateChange(int status) {
        if (null != ivDanmu) {
            initDanmuStyle(ivDanmu, status);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the whole panel and unlocking shows it again, both without animation; show
        // and hide act only if the visibility actually changes.
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {

        // The centre button is hidden in states 6 and 1. In every other state it is made visible,
        // but only when the player is not full screen; in full screen it is left as it is.
        if (playState != 6 && playState != 1) {
            if (!mControlWrapper.isFullScreen()) {
                centerPlayBt.setVisibility(VISIBLE);
            }
        } else {
            if (centerPlayBt.getVisibility() == VISIBLE) {
                centerPlayBt.setVisibility(GONE);
            }
        }
        // Only state 3 makes the panel visible and calls showInner. States -1, 0, 1, 2, 5 and 8
        // hide it, and states 4, 6 and 7 only update the play buttons.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                setVisibility(VISIBLE);

                mControlWrapper.showInner();
                setPlayBtStatu(true);
                break;
            case 4:
                setPlayBtStatu(false);
                break;
            case 6:
            case 7:
                // For 6 and 7 the selected state is read back from the wrapper instead of being
                // fixed.
                setPlayBtStatu(mControlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only modes 10 and 11 change the layout; any other value is stored and nothing more
        // happens.
        this.playerState = playerState;
        switch (playerState) {
            case 10://普通模式
                mFullScreen.setSelected(false);
                layoutPortrait.setVisibility(GONE);
                layoutLandscaop.setVisibility(GONE);
                centerPlayBt.setVisibility(VISIBLE);
                ivRefresh2.setVisibility(VISIBLE);
                // The listener gets false for mode 10 and true for mode 11, after the visibility
                // changes are applied.
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(false);
                }
                break;
            case 11: //全屏模式
                mFullScreen.setSelected(true);
                layoutPortrait.setVisibility(GONE);
                layoutLandscaop.setVisibility(VISIBLE);
                centerPlayBt.setVisibility(GONE);
                ivRefresh2.setVisibility(GONE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(true);
                }
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void hide(Animation anim) {
        // The animation is started only when the panel goes from VISIBLE to GONE, so a repeated
        // hide does not replay it.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void show(Animation anim) {
        // The same rule applies here: only a change from GONE to VISIBLE shows the panel and
        // starts the animation.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }


    /**
     * 设置播放/暂停按钮的状态
     *
     * @param isPlaying 是否播放
     */
    private void setPlayBtStatu(boolean isPlaying) {
        // Both play buttons always share one selected state.
        centerPlayBt.setSelected(isPlaying);
        mPlayButton.setSelected(isPlaying);
    }

    /**
     * 切换全屏和半屏
     */
    private void toggleFullScreen() {
        // The Activity is found from this view's context, so the wrapper can change orientation or
        // window mode on the right screen.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    //设置表情点击事件
    public void setOnEmojiBtListener(OnClickListener listener) {
        // Replaces any earlier listener; passing null turns the emoji action off.
        emojiListener = listener;
    }

    public void setOnKeyboardListner(View.OnClickListener listner) {
        this.keyBoardListener = listner;
    }

    //监听屏幕旋转事件
    public interface ScreenOrientationChangeListener {

        /**
         * Called from onPlayerStateChanged with true in mode 11 and false in mode 10.
         */
        void onChange(boolean isLandScape);
    }

    private ScreenOrientationChangeListener screenOrientationChangeListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnScreenOrientationListener(ScreenOrientationChangeListener listener) {
        this.screenOrientationChangeListener = listener;
    }
}
