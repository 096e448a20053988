/*
 * Preloads chat images with Glide into a static, URL-keyed cache of weak references, then hands a
 * caller-supplied LoadResult to onNext so the caller can redraw what needed them. loadDrawables
 * fetches every missing URL in one SubThreadTask run through RxAsyncHelper and returns its
 * Disposable, which disposeQuietly can end. getCachedDrawable reads the cache when the message is
 * drawn. Only weak references are held, so a loaded drawable can be collected later, and a read
 * then gives null.
 */
package app.executor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatImageLoader {
    private Context context;
    /**
     * Static, so every loader instance shares it; synchronizedMap guards each single get and put
     * made from the worker and from callers.
     */
    private static Map<String, WeakReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, WeakReference<Drawable>>());

    public ChatImageLoader(Context context) {
        this.context = context;

    }

    public void disposeQuietly(io.reactivex.disposables.Disposable disposable) {
        try {
            // Only live disposables are disposed; null or already disposed ones are left alone,
            // and an exception from dispose is printed rather than thrown.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed into loadDrawables and returned unchanged to onNext, so the caller knows which view,
     * message and position to refresh; the index-only constructor leaves view and message null.
     */
    public static class LoadResult {
        public LoadResult(int index) {
            this.index = index;
        }

        public LoadResult(TextView view, ChatMsgBody message, int index) {
            this.view = view;
            this.message = message;
            this.index = index;
        }

        public TextView view;
        public ChatMsgBody message;
        public int index;
    }

    /**
     * 如果缓存当中有就直接获取，若没有就返回null
     */
    public Drawable getCachedDrawable(String url) {
        // An empty url, an unknown url and a collected drawable all give null.
        if (!TextUtils.isEmpty(url)) {
            WeakReference<Drawable> weakReference = drawableCache.get(url);
            if (weakReference != null) {
                return weakReference.get();
            }
        }
        return null;
    }

    /**
     * 通过Glide加载并填充到缓存当中，之后显示优先获取在缓存当中的
     */
    public io.reactivex.disposables.Disposable loadDrawables(final List<ImageSpec> specs, final LoadResult result, ResultConsumer<LoadResult> onNext) {
        // An empty list returns null at once and onNext is never called.
        if (specs.isEmpty()) return null;
        return RxAsyncHelper.runAsync(new SubThreadTask<LoadResult>() {
            @Override
            public LoadResult onSubThread() throws Exception {
                for (ImageSpec imageSpec : specs) {
                    if (imageSpec == null || TextUtils.isEmpty(imageSpec.getUrl()))
                        continue;
                    WeakReference<Drawable> dr = drawableCache.get(imageSpec.getUrl());
                    // Skips a spec whose drawable is still cached and goes on to the next one.
                    if (dr != null && dr.get() != null) continue;
                    try {
                        // get() blocks this thread until Glide finishes, so images load one after
                        // another; the spec's width and height are the size asked of Glide.
                        Drawable drawable = Glide.with(context).asDrawable().load(imageSpec.getUrl()).submit(imageSpec.getWidth(), imageSpec.getHeight()).get();
                        if (drawable != null) {
                            drawableCache.put(imageSpec.getUrl(), new WeakReference<>(drawable));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returned whether or not every image loaded, so onNext cannot tell a full load
                // from a partial one.
                return result;
            }
        }, onNext);
    }

    /**
     * One image to fetch: its URL is the cache key, and its width and height are the target size
     * for Glide.
     */
    public static class ImageSpec {
        private String url;
        private int width;
        private int height;

        public ImageSpec(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return ValueUtils.nonNullString(url);
        }

        public int getWidth() {
            return width;
        }
    }
}
