/*
 * Displays a title bar over the video with a back button and a scrolling title, hidden at
 * construction. Play state codes and lock changes decide its visibility and stacking. When
 * setPortratHintBack is on, player state codes decide whether the back button shows, and
 * adjustView pads the title container by orientation. The back button leaves full screen when the
 * wrapper is in it, and otherwise hands off to a host listener or finishes the hosting activity.
 * mPlayState, recorded by onPlayStateChanged, lets hide keep the bar visible in play states 1 and
 * 6.
 */
package com.dueeeke.videocontroller.component.news;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.MarqueeTextView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class NewsTitleView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; the back handler and onPlayerStateChanged use it without a null check, so
     * attach must come first.
     */
    private ControlWrapper mControlWrapper;
    /**
     * When true, the back button is visible only in player state 11 and invisible otherwise; it
     * defaults to false, which keeps the button always visible.
     */
    private boolean isPortratHintBack;

    /**
     * Starts GONE; all three constructors share this body, so edits must be copied to each.
     */
    public NewsTitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.x4, this, true);
        mTitleContainer = findViewById(R.id.fn);
        back = findViewById(R.id.fr);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When PlayerUtils.scanForActivity returns null, a tap does nothing, even in full
                // screen.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    // Orientation is forced to portrait before leaving full screen, so the first
                    // back tap only exits full screen and a later tap reaches the listener or
                    // finish.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }else {
                    if (activity != null) {
                        // A host listener replaces finishing the activity; it is never called
                        // while in full screen.
                        if (backListener != null) {
                            backListener.onClick(v);
                        } else {
                            activity.finish();
                        }
                    }
                }
            }
        });

        mTitle = findViewById(R.id.wd);

    }

    /**
     * Same setup as the single-argument constructor.
     */
    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.x4, this, true);
        mTitleContainer = findViewById(R.id.fn);
        back = findViewById(R.id.fr);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }else {
                    if (activity != null) {
                        if (backListener != null) {
                            backListener.onClick(v);
                        } else {
                            activity.finish();
                        }
                    }
                }
            }
        });

        mTitle = findViewById(R.id.wd);

    }

    /**
     * Same setup as the single-argument constructor.
     */
    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(R.layout.x4, this, true);
        mTitleContainer = findViewById(R.id.fn);
        back = findViewById(R.id.fr);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }else {
                    if (activity != null) {
                        if (backListener != null) {
                            backListener.onClick(v);
                        } else {
                            activity.finish();
                        }
                    }
                }
            }
        });

        mTitle = findViewById(R.id.wd);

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
    public void onPlayStateChanged(int playState) {
        // Stored for hide, which keeps the bar up in states 1 and 6.
        mPlayState = playState;
        // Every handled code shows the bar, and -1, 1, 5 and 6 also raise it above sibling
        // components; unlisted codes such as 3 leave it as it was.
        switch (playState) {
            case -1:
                setVisibility(VISIBLE);
                bringToFront();
                break;
            case 0:
                setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                break;
            case 2:
                setVisibility(VISIBLE);

                break;
            case 5:
                setVisibility(VISIBLE);
                bringToFront();
                break;
            case 6:
                bringToFront();
                setVisibility(VISIBLE);

                break;
            case 8:
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any player state change reshows the bar when the wrapper's isShowing is true.
        if (mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
        if (isPortratHintBack) {
            if (playerState == 11) {
                back.setVisibility(VISIBLE);
                mTitle.setNeedFocus(true);
            } else {
                back.setVisibility(INVISIBLE);
                mTitle.setNeedFocus(true);
            }
        } else {
            back.setVisibility(VISIBLE);
            mTitle.setNeedFocus(true);
        }
    }

    private int mPlayState;

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, whatever the play state.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Null by default, in which case back finishes the activity.
     */
    protected View.OnClickListener backListener;

    public void setOnBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setPortratHintBack(boolean isPortratHintBack) {
        this.isPortratHintBack = isPortratHintBack;
    }

    protected ImageView back;
    protected MarqueeTextView mTitle;

    /**
     * Both landscape orientations get the same dp_26 padding on left and right, with the float
     * truncated to whole pixels, e.g. 78.75 px becomes 78; the padding comes from the dimension
     * rather than from valueByType.
     */
    @Override
    public void adjustView(int flag, int valueByType) {
        if (flag == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { //portrait
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (flag == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {  //landscape
            int padding = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(padding, 0, padding, 0);

        } else if (flag == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) { //landscape
            int padding = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void show(Animation anim) {
        // Acts only when GONE, so an INVISIBLE bar is not shown, and repeated calls do not restart
        // the animation.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        // In play states 6 and 1 the bar is raised and kept visible while the animation still
        // plays; in other states it becomes GONE before the animation starts; with a null anim
        // nothing changes.
        if (getVisibility() == VISIBLE) {
            if (anim != null) {
                if (mPlayState == 6 || mPlayState == 1) {
                    bringToFront();
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);

                }
                startAnimation(anim);
            }

        }
    }

    /**
     * Receives the orientation padding from adjustView.
     */
    private LinearLayout mTitleContainer;

    /**
     * Text goes to the MarqueeTextView, on which onPlayerStateChanged calls setNeedFocus(true) for
     * every player state.
     */
    public void setTitle(String title) {
        mTitle.setText(title);

    }
}
