// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuContext: the settings a
// danmaku view is prepared with (style, speed, line limits, overlap rules, the cache stuffer) and the
// danmaku factory. The settings are kept; the stand-in view draws nothing with them.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    BaseCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    int mFrameUpdateRate = 16;
    int mDanmakuStyle;
    float[] mDanmakuStyleValues;
    boolean mDuplicateMergingEnabled;
    float mScrollSpeedFactor = 1f;
    float mScaleTextSize = 1f;
    Map<Integer, Integer> mMaximumLines;
    Map<Integer, Boolean> mPreventOverlapping;

    public BaseCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        mCacheStuffer = cacheStuffer;
        if (cacheStuffer != null) {
            cacheStuffer.setProxy(proxy);
        }
        return this;
    }

    /** Milliseconds between frames. */
    public DanmakuContext setFrameUpateRate(int rate) {
        mFrameUpdateRate = rate;
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        mDanmakuStyle = style;
        mDanmakuStyleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        mDuplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    /** Line limit per danmaku type; null for no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        mMaximumLines = maxLinesPair;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        mPreventOverlapping = preventPair;
        return this;
    }
}
