// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView: the danmaku layer. It keeps
// the context, the danmaku added and its own clock (prepared, started, paused, seek), reports prepared()
// to its callback and measures each danmaku with the context's stuffer, whose proxy is told when a danmaku
// is prepared and released. It draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long (ms) a danmaku stays on screen after it enters. */
    private static final long DURATION = 3800;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();

    private DrawHandler.Callback mCallback;
    private OnDanmakuClickListener mOnDanmakuClickListener;
    private DanmakuContext mConfig;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mDanmakuVisible = true;
    private boolean mDrawingCacheEnabled;
    /** Clock value (ms) when the clock last stopped or was set. */
    private long mTimeBase;
    /** Uptime when the clock last started running. */
    private long mRunningSince;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        mOnDanmakuClickListener = listener;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        mDrawingCacheEnabled = enable;
    }

    /** Takes the parser's danmaku and config, then reports prepared() to the callback. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        mConfig = config;
        IDanmakus initial = parser == null ? null : parser.getDanmakus();
        while (initial != null && initial.last() != null) {
            BaseDanmaku item = initial.last();
            if (!initial.removeItem(item)) {
                break;
            }
            addDanmaku(item);
        }
        mPrepared = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrepared && mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mTimeBase = 0;
        mRunningSince = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mTimeBase = getCurrentTime();
            mPaused = true;
        }
    }

    public void resume() {
        if (mStarted && mPaused) {
            mPaused = false;
            mRunningSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    /** Stops the clock and drops every danmaku, ready to be prepared again. */
    public void restart() {
        removeAllDanmakus(false);
        mPrepared = false;
        mStarted = false;
        mPaused = false;
        mTimeBase = 0;
    }

    public void release() {
        restart();
        mHandler.removeCallbacksAndMessages(null);
    }

    public void seekTo(Long ms) {
        mTimeBase = ms == null ? 0 : ms;
        mRunningSince = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mTimeBase;
        }
        return mTimeBase + (SystemClock.uptimeMillis() - mRunningSince);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        dropExpired();
        BaseCacheStuffer stuffer = mConfig == null ? null : mConfig.getCacheStuffer();
        if (stuffer != null) {
            stuffer.prepare(item, false);
            stuffer.measure(item, mPaint, false);
        }
        mDanmakus.add(item);
    }

    /** Drops the danmaku that have entered; those still to come stay. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        Iterator<BaseDanmaku> it = mDanmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            if (item.getTime() <= now) {
                it.remove();
                releaseResource(item);
            }
        }
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        List<BaseDanmaku> removed = new ArrayList<>(mDanmakus);
        mDanmakus.clear();
        for (BaseDanmaku item : removed) {
            releaseResource(item);
        }
    }

    public void show() {
        mDanmakuVisible = true;
    }

    public void hide() {
        mDanmakuVisible = false;
    }

    private void dropExpired() {
        long now = getCurrentTime();
        Iterator<BaseDanmaku> it = mDanmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku item = it.next();
            if (item.getTime() + DURATION < now) {
                it.remove();
                releaseResource(item);
            }
        }
    }

    private void releaseResource(BaseDanmaku item) {
        BaseCacheStuffer stuffer = mConfig == null ? null : mConfig.getCacheStuffer();
        if (stuffer != null) {
            stuffer.releaseResource(item);
        }
    }
}
