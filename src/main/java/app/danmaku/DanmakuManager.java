/*
 * Wraps a danmaku library view. The constructor builds the view, tunes a shared DanmakuContext and
 * adds the view to a container. After that, displayItem turns each DanmakuItem into a
 * right-to-left scrolling danmaku timed 1.2 s after the view's current time. The view starts
 * itself only in its prepared callback, so prepare must be called before playback begins. The
 * other public methods forward playback, visibility, alpha and line-limit changes to the view or
 * config, and they guard against a null context or container having left both unset.
 */
package app.danmaku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stuffer.SizedCacheStuffer;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuManager {
    private Context context;
    private DanmakuView view;
    private DanmakuContext config;
    private BaseDanmakuParser parser;
    private float textSize;

    /**
     * If the context or the container is null, attachView is skipped and view, config and context
     * stay null. Otherwise the application context is stored instead of the one passed in.
     */
    public DanmakuManager(Context context, ViewGroup container) {
        if (context != null && container != null) {
            this.context = context.getApplicationContext();

            attachView(container);
        }

    }

    /**
     * Returns silently unless the item has text and all three bitmaps, and the view exists and is
     * currently shown.
     */
    private void addBitmapDanmaku(DanmakuItem item) {
        if (TextUtils.isEmpty(item.getText())
                || item.getSecondaryBitmap() == null
                || item.getPrimaryBitmap() == null
                || item.getTertiaryBitmap() == null) {
            return;
        }

        if (view == null) {
            return;
        }

        if (!view.isShown()) {
            return;
        }

        // The factory belongs to the shared config that attachView created. If it returns null,
        // nothing is added.
        BaseDanmaku danmaku = config.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || view == null) {
            return;

        }

        // A 40 by 50 dp box for the stuffer; at density 2.0 this becomes 80 by 100 px after dpToPx
        // truncation.
        final float w = dpToPx(context, 40);
        final float h = dpToPx(context, 50);

        // Every call installs a new stuffer on the shared config. It replaces whatever stuffer the
        // previous add installed, including the spanned one from the text path.
        config.setCacheStuffer(new SizedCacheStuffer(w, h), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

            }

            // When the library releases a danmaku, this clears each soft reference in the tag list
            // and then drops the tag, so the bitmaps are no longer reachable through that danmaku.
            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                // 删除引用避免内存泄露
                if (danmaku != null) {
                    if (danmaku.tag != null) {
                        if (danmaku.tag instanceof List
                        ) {
                            for (Object bitmap : (List<?>) danmaku.tag) {
                                if (bitmap != null && bitmap instanceof SoftReference) {
                                    ((SoftReference<?>) bitmap).clear();
                                }
                            }
                        }
                        danmaku.tag = null;
                    }
                }
            }
        });

        danmaku.text = item.getText();
        danmaku.priority = 0;
        danmaku.isLive = false;
        // The danmaku is scheduled 1200 ms past the view's current time rather than at a time that
        // has already passed.
        danmaku.setTime(view.getCurrentTime() + 1200);
        // Bitmap danmakus always use 16 dp white text, whatever color or size the item carries.
        danmaku.textSize = dpToPx(context, 16);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;

        // The tag list order is secondary, primary, tertiary, and anything reading danmaku.tag
        // must index it in that order. Soft references let the runtime reclaim the bitmaps under
        // memory pressure.
        List<SoftReference<Bitmap>> list = new ArrayList<>();
        list.add(new SoftReference<>(item.getSecondaryBitmap()));
        list.add(new SoftReference<>(item.getPrimaryBitmap()));
        list.add(new SoftReference<>(item.getTertiaryBitmap()));

        danmaku.tag = list;

        view.addDanmaku(danmaku);

    }

    /**
     * Returns silently when the view is missing or hidden, when the factory returns null, or when
     * the item's text is empty.
     */
    private void addTextDanmaku(DanmakuItem item) {
        if (view == null) {
            return;
        }

        if (!view.isShown()) {
            return;
        }

        // Puts the spanned stuffer back on the shared config with no proxy, undoing the sized
        // stuffer that the bitmap path installs.
        config.setCacheStuffer(new SpannedCacheStuffer(), null);

        BaseDanmaku danmaku = config.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }

        if (TextUtils.isEmpty(item.getText())) {
            return;
        }

        // A color of 0 becomes white. A size of 0 falls back to this manager's textSize, which is
        // 12 dp in pixels unless setTextSize changed it; at density 3.0 that is 36 px.
        int textColor = item.getTextColor();
        if (textColor == 0) {
            textColor = Color.WHITE;
        }
        float textSize = item.getTextSize();
        if (textSize == 0) {
            textSize = this.textSize;
        }

        danmaku.text = item.getText();
        danmaku.textColor = textColor;
        danmaku.textSize = textSize;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(view.getCurrentTime() + 1200);
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = Color.TRANSPARENT;

        view.addDanmaku(danmaku);
    }

    private void configureDanmakuView(DanmakuView view, DanmakuContext config) {
        // Overlap prevention is turned on for right-to-left scrolling and fixed-top danmakus,
        // keyed by the library's type constants.
        HashMap<Integer, Boolean> duiplicateEnabled = new HashMap<>();
        duiplicateEnabled.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        duiplicateEnabled.put(BaseDanmaku.TYPE_FIX_TOP, true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Frame interval in whole milliseconds, truncated: 60 Hz gives 1000 / 60 = 16.67, stored
        // as 16, and 120 Hz gives 8.
        int rate = (int) (1000.0F / wm.getDefaultDisplay().getRefreshRate());

        if (config != null) {
            config.setFrameUpateRate(rate);
            // Stroke style of width 3, duplicate merging off, speed and text scale of 1.2, and no
            // line limit until setMaxLines sets one.
            config
                    .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                    .setDuplicateMergingEnabled(false)
                    .setScrollSpeedFactor(1.2f)
                    .setScaleTextSize(1.2f)
                    .setMaximumLines(null)
                    .preventOverlapping(duiplicateEnabled);
        }

        if (view != null) {
            // 回调
            view.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // The view is started only from this callback, which follows a call to
                    // prepare.
                    DanmakuManager.this.view.start();
                }
            });

            view.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // Consumes a tap only when it hits a danmaku. Long clicks and taps on empty
                    // view area are passed on.
                    return danmakus.last() != null;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });

            view.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * A null item is ignored. Type 0 goes to the text path, 1 to the bitmap path, and any other
     * value is ignored.
     */
    public void displayItem(DanmakuItem item) {
        if (item == null) {
            return;
        }

        int danmakuType = item.getDanmakuType();
        if (danmakuType == 0) {
            addTextDanmaku(item);

        } else if (danmakuType == 1) {
            addBitmapDanmaku(item);
        }
    }


    public void clearDanmakusOnScreen() {
        if (view != null) {
            view.clearDanmakusOnScreen();
        }
    }

    /**
     * 获取弹幕透明度
     *
     * @return 透明度 [0.0,1.0]
     */
    public float getAlpha() {
        if (view != null) {
            return view.getAlpha();
        }
        // With no view, the alpha is reported as fully opaque.
        return 1.0F;
    }

    /**
     * Must run before anything that uses view or config. The default text size is computed first,
     * and 5 dp of padding goes above and below, which is 15 px at density 3.0. Removing before
     * adding leaves the container holding exactly one copy of this view.
     */
    protected void attachView(ViewGroup parent) {
        textSize = dpToPx(context, 12);
        view = new DanmakuView(context);
        final int padding = dpToPx(context, 5);
        view.setPadding(0, padding, 0, padding);
        config = DanmakuContext.create();
        configureDanmakuView(view, config);
        parent.removeView(view);
        parent.addView(view);

    }


    public void pause() {
        if (view != null && view.isPrepared()) {
            view.pause();
        }
    }

    /**
     * Clears every danmaku with animation before releasing the view. The view field stays set
     * afterwards, so later calls still reach the released view.
     */
    public void release() {
        if (view != null) {
            removeAllDanmakus(true);
            view.release();
        }
    }

    public void removeAllDanmakus(boolean needAnimation) {
        if (view != null) {
            view.removeAllDanmakus(needAnimation);
        }
    }

    public void resume() {
        // Resumes only a view that is both prepared and paused, so a repeated call or a call
        // before prepare has no effect.
        if (view != null && view.isPrepared() && view.isPaused()) {
            view.resume();
        }
    }

    /**
     * 设置透明度
     *
     * @param alpha 透明度 [0.0,1.0]
     */
    public void setAlpha(float alpha) {
        // 透明度 0.0-1.0
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public void setMaxLines(int maxLines) {
        if (config == null) {
            return;
        }

        // 0 removes the limit. Any other value, negatives included, caps only right-to-left
        // scrolling danmakus; for example, 3 gives the map {TYPE_SCROLL_RL: 3}.
        if (maxLines == 0) {
            config.setMaximumLines(null);
            return;
        }

        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxLines); // 滚动弹幕最大显示行数
        config.setMaximumLines(maxLinesPair);
    }

    public void setVisible(boolean visible) {
        if (view != null) {
            if (visible) {
                view.show();
            } else {
                view.hide();
            }
        }
    }

    public void prepare(boolean restart) {
        if (view != null) {
            // When restart is true, the view is restarted before being prepared again.
            if (restart) {
                view.restart();
            }
            // The parser is created once and reused. It yields an empty Danmakus, so every danmaku
            // comes from displayItem.
            if (parser == null) {
                parser = new BaseDanmakuParser() {
                    @Override
                    protected IDanmakus parse() {
                        // 没有弹幕
                        return new Danmakus();
                    }
                };
            }
            view.prepare(parser, config);

        }
    }

    /**
     * Scales by display density and truncates toward zero: 5 dp at density 2.625 is 13.125,
     * returned as 13.
     */
    protected int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public void seekTo(long timeMs) {
        if (view != null) {
            view.seekTo(timeMs);
        }
    }

    /**
     * Sets the fallback pixel size for later text danmakus whose item size is 0. Danmakus already
     * added keep their size.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
