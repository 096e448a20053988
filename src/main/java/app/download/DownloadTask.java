/*
 * Preloads the first part of a URL into the proxy cache by reading it through the proxy URL on an
 * executor thread and discarding the bytes. Callers set cache and url, then call start, which
 * submits the task once; cancel only sets a flag, which the read loop checks after each chunk. run
 * clears both flags when it ends, so the same task can be started again.
 */
package app.download;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class DownloadTask implements Runnable {
    public HttpProxyCacheServer cache;
    public String url;
    public int maxSize;
    private volatile boolean cancelled;
    private volatile boolean running;

    private void download() {
        InputStream in = null;
        HttpURLConnection urlConnection = null;
        try {
            String cachedUrlProxy = cache.getProxyUrl(url);
            urlConnection =
                    (HttpURLConnection) new URL(cachedUrlProxy).openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            in = new BufferedInputStream(urlConnection.getInputStream());
            byte[] buffer = new byte[8192];
            int len;
            // Starts at -1 so that it stays -1 only when the stream gave no bytes at all, which
            // the check after the loop relies on.
            int read = -1;
            while ((len = in.read(buffer)) != -1) {
                read += len;
                if (cancelled) {
                    break;
                }
                // stop after preloading 512 KB
                if (read >= 524288) {
                    break;
                }
            }
            // Only an empty response deletes the file that cache.getCacheFile returns for the url.
            if(read==-1){
                File f = cache.getCacheFile(url);
                if(f.exists()){
                    f.delete();
                }
            }

        } catch (Exception e) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Has no effect unless start has been called and run has not yet finished.
     */
    public void cancel() {
        if (running) {
            cancelled = true;
        }
    }

    public void start(ExecutorService executor) {
        if (running) {
            return;
        }
        running = true;
        executor.submit(this);
    }

    @Override public void run() {
        if (!cancelled) {
            download();
        }
        // Resetting both flags here also discards a cancel that arrived after download returned.
        cancelled = false;
        running = false;
    }
}
