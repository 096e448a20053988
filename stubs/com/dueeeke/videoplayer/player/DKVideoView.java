// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.player.DKVideoView (DKPlayer's VideoView): the
// player view. It keeps the url, headers, mute/loop flags, controller and state listeners, and runs the
// play-state machine (preparing -> prepared -> playing, paused, idle on release, error for an empty url)
// reporting each change to the controller and the listeners. It decodes and draws nothing of a stream:
// the picture area shows only the background image view.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DKVideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    protected P mMediaPlayer;
    protected PlayerFactory<P> mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected final FrameLayout mPlayerContainer;
    protected final ImageView mVideoBgView;
    protected final VideoObservable mObservable = new VideoObservable();

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mIsFullScreen;
    /** Playback position (ms) when playing last stopped advancing. */
    protected long mCurrentPosition;
    private long mPlayingSince;

    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPreparedTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PREPARING) {
                return;
            }
            setPlayState(STATE_PREPARED);
            startInPlaybackState();
        }
    };

    public DKVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DKVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        mVideoBgView = new ImageView(context);
        mVideoBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPlayerContainer.addView(mVideoBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- source ----

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getmUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @SuppressWarnings("unchecked")
    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        mPlayerFactory = playerFactory;
    }

    // ---- playback ----

    @Override
    public void start() {
        switch (mCurrentPlayState) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_PLAYBACK_COMPLETED:
            case STATE_START_ABORT:
                startPlay();
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                startInPlaybackState();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    protected void startPlay() {
        mHandler.removeCallbacks(mPreparedTask);
        if (showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        if (mPlayerFactory == null) {
            mPlayerFactory = DKVideoViewManager.getConfig().mPlayerFactory;
        }
        if (mMediaPlayer == null && mPlayerFactory != null) {
            mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        mHandler.post(mPreparedTask);
    }

    private boolean showNetWarning() {
        if (mUrl != null && (mUrl.startsWith("file:") || mUrl.startsWith("android.resource:") || mUrl.startsWith("/"))) {
            return false;
        }
        return !DKVideoViewManager.instance().playOnMobileNetwork()
                && PlayerUtils.getNetworkType(getContext()) == PlayerUtils.NETWORK_MOBILE;
    }

    private void startInPlaybackState() {
        mPlayingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
        VideoPlayObservable.notifyStart(this);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mCurrentPosition = getCurrentPosition();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            startInPlaybackState();
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        startPlay();
    }

    public void release() {
        mHandler.removeCallbacks(mPreparedTask);
        if (mCurrentPlayState != STATE_IDLE) {
            mMediaPlayer = null;
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING
                || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    /** Starts playback at position (ms) next time it starts from the beginning. */
    public void skipPositionWhenPlay(long position) {
        mCurrentPosition = position;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isPlaying()) {
            return mCurrentPosition + (SystemClock.uptimeMillis() - mPlayingSince);
        }
        return mCurrentPosition;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    /** Width and height of the video; 0 x 0, as no stream is decoded. */
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        mObservable.onMute(isMute);
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public ImageView getVideoBgView() {
        return mVideoBgView;
    }

    // ---- controller and listeners ----

    public void setVideoController(@Nullable BaseVideoController videoController) {
        mPlayerContainer.removeView(mVideoController);
        mVideoController = videoController;
        if (videoController != null) {
            bindController(videoController);
            mPlayerContainer.addView(videoController,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    protected void bindController(BaseVideoController videoController) {
        videoController.setMediaPlayer(this, mObservable);
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    /** Replaces every state listener with listener. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        addOnStateChangeListener(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !mOnStateChangeListeners.contains(listener)) {
            mOnStateChangeListeners.add(listener);
        }
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    // ---- full screen ----

    /** Moves the picture and controller into the activity's decor view. */
    @Override
    public void startFullScreen() {
        if (mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        if (decorView == null) {
            return;
        }
        mIsFullScreen = true;
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the picture and controller back into this view. */
    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        ViewGroup decorView = getDecorView();
        mIsFullScreen = false;
        if (decorView != null) {
            decorView.removeView(mPlayerContainer);
        } else if (mPlayerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        }
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    private ViewGroup getDecorView() {
        Activity activity = null;
        if (mVideoController != null) {
            activity = PlayerUtils.scanForActivity(mVideoController.getContext());
        }
        if (activity == null) {
            activity = PlayerUtils.scanForActivity(getContext());
        }
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }
}
