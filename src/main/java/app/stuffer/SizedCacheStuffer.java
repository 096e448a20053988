package app.stuffer;

import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * Lays out every danmaku in a box of one fixed size (in px), whatever its text, for the image
 * danmaku drawn into that box.
 */
public class SizedCacheStuffer extends SpannedCacheStuffer {

    private final float width;
    private final float height;

    public SizedCacheStuffer(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        danmaku.paintWidth = width;
        danmaku.paintHeight = height;
    }
}
