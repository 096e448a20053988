/*
 * Implements a player overlay that shows a thumbnail with a start icon, a loading panel or a
 * network warning, choosing among them from the play state codes the controller reports. The
 * controller hands in a ControlWrapper through attach. Each later start call and the simple-mode
 * lookup depend on that wrapper. The simple-mode flag is read from the wrapper's data under a
 * fixed string key, and it decides whether the simple-mode layout shows and whether this view is
 * raised above its siblings. Two optional host callbacks receive the thumbnail ImageView together
 * with the URL set by setThumbURL: one fires on a tap of the warning's continue control, the other
 * on player state 11 while not playing.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoViewManager;

/**
 * 准备播放界面
 */
public class NewsPrepareView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; the warning tap handler checks for that, and isSimpeMode returns
     * false without it.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Last play state code received, set to 0 at construction.
     */
    private int mPlayState;
    /**
     * Passed unchanged to both host callbacks; it stays null until setThumbURL is called, so
     * callbacks must accept null.
     */
    private String mThumbURL;

    /**
     * All three constructors run the same steps: inflate layout xa into this view, look up the
     * child views and wire the warning's continue control.
     */
    public NewsPrepareView(@NonNull Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.xa, this, true);
        mThumb = findViewById(R.id.w7);
        mStartPlay = findViewById(R.id.k2);
        layoutLoading = findViewById(R.id.ve);
        mLoading = findViewById(R.id.wz);
        tvLoading = findViewById(R.id.qz);
        mNetWarning = findViewById(R.id.wg);
        simpleModeLayout = findViewById(R.id.va);
        // The continue control is optional in the layout; when it is absent, the warning gets no
        // tap handler here.
        if (findViewById(R.id.wu) != null) {
            findViewById(R.id.wu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap notifies the host first, then hides the warning, allows mobile-network
                    // playback and starts playback if a wrapper is attached.
                    if (mOnClickPlayListener != null) {
                        mOnClickPlayListener.onClickPlay(mThumb, mThumbURL);
                    }
                    mNetWarning.setVisibility(GONE);
                    // The setting goes to the shared DKVideoViewManager instance, not to this
                    // view's wrapper.
                    DKVideoViewManager.instance().setPlayOnMobileNetwork(true);
                    if (mControlWrapper != null)
                        mControlWrapper.start();
                }
            });
        }
        mPlayState = 0;
    }

    /**
     * Same setup as the single-argument constructor; a change to one body must be copied to the
     * other two.
     */
    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.xa, this, true);
        mThumb = findViewById(R.id.w7);
        mStartPlay = findViewById(R.id.k2);
        layoutLoading = findViewById(R.id.ve);
        mLoading = findViewById(R.id.wz);
        tvLoading = findViewById(R.id.qz);
        mNetWarning = findViewById(R.id.wg);
        simpleModeLayout = findViewById(R.id.va);
        if (findViewById(R.id.wu) != null) {
            findViewById(R.id.wu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickPlayListener != null) {
                        mOnClickPlayListener.onClickPlay(mThumb, mThumbURL);
                    }
                    mNetWarning.setVisibility(GONE);
                    DKVideoViewManager.instance().setPlayOnMobileNetwork(true);
                    if (mControlWrapper != null)
                        mControlWrapper.start();
                }
            });
        }
        mPlayState = 0;
    }

    /**
     * Same setup as the single-argument constructor.
     */
    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.xa, this, true);
        mThumb = findViewById(R.id.w7);
        mStartPlay = findViewById(R.id.k2);
        layoutLoading = findViewById(R.id.ve);
        mLoading = findViewById(R.id.wz);
        tvLoading = findViewById(R.id.qz);
        mNetWarning = findViewById(R.id.wg);
        simpleModeLayout = findViewById(R.id.va);
        if (findViewById(R.id.wu) != null) {
            findViewById(R.id.wu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickPlayListener != null) {
                        mOnClickPlayListener.onClickPlay(mThumb, mThumbURL);
                    }
                    mNetWarning.setVisibility(GONE);
                    DKVideoViewManager.instance().setPlayOnMobileNetwork(true);
                    if (mControlWrapper != null)
                        mControlWrapper.start();
                }
            });
        }
        mPlayState = 0;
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
    public void setProgress(int duration, int position) {

    }

    /**
     * Reads a Boolean from the wrapper's data under the key below; a missing wrapper or a missing
     * value both count as false, so simple mode is opt-in.
     */
    protected boolean isSimpeMode() {
        if (mControlWrapper != null) {
            Boolean v = mControlWrapper.getData(
                    "KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
            if (v != null) {
                return v;
            }
        }

        return false;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The simple-mode layout shows only when the flag is set and the player is not full
        // screen; isFullScreen is reached only when isSimpeMode returned true, which implies an
        // attached wrapper.
        if (isSimpeMode() && !mControlWrapper.isFullScreen()) {
            simpleModeLayout.setVisibility(VISIBLE);
        } else {
            simpleModeLayout.setVisibility(GONE);
        }
        mPlayState = playState;
        switch (playState) {
            // the prepare view is hidden in these states
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
                setVisibility(GONE);
                break;
            // State 0 resets to thumbnail plus start icon and clears loading and warning; outside
            // simple mode the view is raised above sibling components.
            case 0:
                setVisibility(VISIBLE);
                if (!isSimpeMode()) {
                    bringToFront();
                }
                layoutLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            // State 1 swaps the start icon for the loading panel and leaves the thumbnail as it
            // was.
            case 1:
                if (!isSimpeMode()) {
                    bringToFront();
                }
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
                break;
            // State 6 differs from 1 by also hiding the thumbnail and by never raising the view.
            case 6:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
                break;
            // State 8 overlays the warning without touching the other children, so whatever an
            // earlier state left visible stays beneath it; outside simple mode only the warning,
            // not the whole view, is raised.
            case 8:
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(VISIBLE);
                if (!isSimpeMode()) {
                    mNetWarning.bringToFront();
                }
                break;
            // Other codes, 2 included, leave visibility unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 11 asks the host to load the thumbnail when nothing is playing and hides
        // the simple-mode layout; state 10 shows that layout only when the flag is set; other
        // codes change nothing.
        if (playerState == 11) {
            if (playerState == 11 && !mControlWrapper.isPlaying()) {
                if (mOnLoadThumbCallback != null) {
                    mOnLoadThumbCallback.onLoadThumb(mThumb, mThumbURL);
                }
            }

            simpleModeLayout.setVisibility(GONE);

        } else if (playerState == 10) {

            if (isSimpeMode()) {
                simpleModeLayout.setVisibility(VISIBLE);
            } else {
                simpleModeLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Makes a tap anywhere on this view start playback; attach must have run before such a tap,
     * since the wrapper is used without a null check.
     */
    public void setClickStart() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int w, int h) {

    }


    /**
     * Filled by findViewById in every constructor from layout xa.
     */
    private ImageView mThumb;
    private ImageView mStartPlay;
    private ViewGroup layoutLoading;
    private ProgressBar mLoading;
    private TextView tvLoading;
    private FrameLayout mNetWarning;
    private ViewGroup simpleModeLayout;

    /**
     * Receives the thumbnail view and current URL when the warning's continue control is tapped,
     * before the warning is hidden and playback starts.
     */
    public interface OnClickPlayListener {
        void onClickPlay(ImageView playerThumb, String thumb);
    }

    private OnClickPlayListener mOnClickPlayListener;

    public void setOnClickPlayListener(OnClickPlayListener l) {
        this.mOnClickPlayListener = l;
    }

    private OnLoadThumbCallback mOnLoadThumbCallback;

    /**
     * Receives the same pair on player state 11 while the wrapper reports not playing, so the host
     * can put an image into the thumbnail view.
     */
    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView iv, String thumb);
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback l) {
        this.mOnLoadThumbCallback = l;
    }

    /**
     * A null listener is ignored rather than clearing an earlier one.
     */
    public void setOnSimpleModeClickListener(View.OnClickListener listener) {
        if (listener != null) {
            if (simpleModeLayout != null) {
                simpleModeLayout.setOnClickListener(listener);
            }
        }
    }

    /**
     * Only stored; the new URL reaches the host on the next callback, and nothing is reloaded at
     * once.
     */
    public void setThumbURL(String url) {
        this.mThumbURL = url;
    }
}
