/*
 * Pools views inflated from one layout. get first tops up the pool, then takes the oldest cached
 * view, and recycle returns views to it. Until maxCount views have been created, each get inflates
 * one more into the pool. After that, get adds one only when no view has been recycled for longer
 * than idleTimeoutMs and the pool is below maxCount. A null view from a failed inflation is
 * retried, up to maxRetries times.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ViewCache implements ViewPool {
    private final int minCount = 8;
    private final int checkIntervalMs = 4000;
    private final int maxRetries = 2;
    private int maxCount = 8; // 创建View的数量
    /**
     * Counts only the views inflated while the pool was still being filled for the first time.
     */
    private int createdCount;
    private LayoutInflater inflater;
    private LinkedList<View> cachedViews = new LinkedList<>();
    private int layoutRes;
    private long idleTimeoutMs = checkIntervalMs; //（单位：毫秒）
    /**
     * Because this starts at 0, once the first maxCount views are created every get adds one until
     * the first recycle.
     */
    private long lastRecycleTime = 0;//记录上次回收View的时间戳，用于判断空闲时间
    private int retryCount = 0;

    public ViewCache(LayoutInflater inflater, int layoutRes) {
        this.inflater = inflater;
        this.layoutRes = layoutRes;
    }

    private View createView() {
        View v = null;
        try {
            // Inflating with no root returns the layout's own view, not attached to any parent.
            v = inflater.inflate(layoutRes, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    private void fillCache() {
        if (createdCount < maxCount()) {
            // A failed inflation adds null to the pool, and get later removes it and retries.
            cachedViews.add(createView());
            adjustCreated(true);
        } else {
            long idleTime = System.currentTimeMillis() - lastRecycleTime;
            if (idleTime > getIdleTimeoutMs() && cachedCount() < maxCount()) {
                cachedViews.add(createView());
            }
        }

    }

    @Override
    public void recycle(View view) {
        if (isRecyclable(view)) {
            onRecycled(view);
            cachedViews.add(view);
            lastRecycleTime = System.currentTimeMillis();
        } else {
            // 允许部分View被丢弃
            WeakReference<View> viewWeakReference = new WeakReference<>(view);
        }
    }

    @Override
    public View get() {
        //在获取 View 前校准缓存大小
        fillCache();

        // When fillCache added nothing and the cache is empty, a fresh view is inflated instead.
        View view = cachedViews.isEmpty() ? createView() : cachedViews.remove();
        // Tracing a run: the first null raises retryCount to 1 and recurses, and a second null
        // raises it to 2 and recurses again. The third call resets the counter and returns
        // whatever it took, even null.
        if (retryCount >= maxRetries) {
            retryCount = 0;
            return view;
        }

        if (view == null) {
            retryCount++;
            view = get();
        } else {
            retryCount = 0;
        }
        return view;
    }


    // 判断 View 是否可回收
    private boolean isRecyclable(View view) {
        // A view is accepted only when it is non-null, the pool is below maxCount, and it is not
        // already pooled. This means the same view cannot be handed out twice.
        return view != null && cachedViews.size() < maxCount() && !cachedViews.contains(view);
    }

    private void onRecycled(View view) {
        // 可在此回调中处理 View 的回收动作
    }

    private void adjustCreated(boolean isIncrease) {
        createdCount += isIncrease ? 1 : -1;
    }


    public int cachedCount() {
        return cachedViews.size();
    }

    // Getter 方法
    public int maxCount() {
        return maxCount;
    }

    public long getIdleTimeoutMs() {
        return idleTimeoutMs;
    }

}
