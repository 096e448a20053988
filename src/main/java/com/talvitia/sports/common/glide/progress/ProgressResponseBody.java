/*
 * Wraps an OkHttp response body so that every read through source() is counted and reported to
 * progress listeners on a Handler's thread. source() lazily builds one buffered source around a
 * forwarding source whose read tallies bytes and posts one Runnable per listener. It posts at most
 * once per updateIntervalMs, except at end of stream or when the total matches the content length.
 * Every posted Runnable fills the single shared ProgressInfo before calling onProgress, so
 * listeners see that object rewritten between updates. Read failures go to every listener's
 * onError and are rethrown.
 */
package com.talvitia.sports.common.glide.progress;

import android.os.Handler;
import android.os.SystemClock;

import progress.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    protected final ResponseBody responseBody;
    protected final ProgressListener[] listeners;
    protected Handler handler;
    protected int updateIntervalMs;
    protected final ProgressInfo progressInfo;
    private BufferedSource cachedSource;

    public ProgressResponseBody(Handler handler, ResponseBody responseBody
            , List<ProgressListener> listeners, int updateIntervalMs) {
        this.responseBody = responseBody;

        // The list is copied into an array here, so later changes to the caller's list do not
        // reach this body.
        this.listeners = listeners.toArray(new ProgressListener[listeners.size()]);
        this.handler = handler;
        this.updateIntervalMs = updateIntervalMs;
        this.progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 计算要下载的内容的总长度
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 包装原始数据源以回调下载进度
     */
    @Override
    public BufferedSource source() {
        // Built once and cached: repeated source() calls return the same buffered source, so bytes
        // are counted once and the wrapper's counters keep running.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            private long totalRead = 0L;

            private long lastUpdateTime = 0L;

            private long bytesSinceUpdate = 0L;

            @Override
            public long read(final Buffer sink, final long byteCount) throws IOException {
                long bytes;

                try {
                    bytes = super.read(sink, byteCount);
                } catch (IOException e) {
                    e.printStackTrace();
                    for (int i = 0; i < listeners.length; i++) {
                        listeners[i].onError(progressInfo.getId(), e);
                    }
                    throw e;
                }

                // The length is fetched on the first read, while the stored value is still 0. If
                // the wrapped body reports an unknown length (-1), the total-read test below never
                // matches.
                if (progressInfo.getContentLength() == 0L) {
                    progressInfo.setContentLength(contentLength());
                }

                // 读取到length小于0是读取终止标志
                totalRead += bytes != -1 ? bytes : 0L;

                bytesSinceUpdate += (bytes != -1) ? bytes : 0L;


                if (listeners != null) {

                    long curTime = SystemClock.elapsedRealtime();

                    // Example with a 100 ms interval: reads at 40 and 90 ms after the last update
                    // only add to bytesSinceUpdate. A read at 120 ms posts one update carrying all
                    // three chunks and resets the window. lastUpdateTime starts at 0, so the first
                    // read normally posts.
                    if (curTime - lastUpdateTime >= updateIntervalMs
                            || (bytes == -1) // 读取结束
                            || totalRead == progressInfo.getContentLength() /*读完*/) {


                        // Values are snapshotted into finals because the Runnables run later on
                        // the handler's thread, after these counters may have moved on.
                        final long finalBytes = bytesSinceUpdate;

                        final long finalTotalRead = totalRead;

                        final long timeDelta = curTime - lastUpdateTime;

                        for (int i = 0; i < listeners.length; i++) {
                            final ProgressListener listener = listeners[i];
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // eachBytes is -1 for the end-of-stream update, so listeners
                                    // can tell it apart from a data chunk.
                                    progressInfo.setEachBytes(bytes != -1 ? finalBytes : -1);
                                    progressInfo.setCurrentBytes(finalTotalRead);
                                    progressInfo.setIntervalTime(timeDelta);
                                    // 读取结束且已读完全部内容时标记完成
                                    progressInfo.setFinish(bytes == -1 && finalTotalRead == progressInfo.getContentLength());

                                    listener.onProgress(progressInfo);
                                }
                            });
                        }

                        lastUpdateTime = curTime;

                        bytesSinceUpdate = 0L;
                    }
                }

                return bytes;
            }
        };
    }
}
