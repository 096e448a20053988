// Stands in for RxHttp's rxhttp.wrapper.utils.LogUtil: request/response logging to logcat, on only
// while setDebug is set. log takes a request, a failure or a response body; c (obfuscated) a message.
package rxhttp.wrapper.utils;

import android.util.Log;

import okhttp3.Response;

public final class LogUtil {
    private static final String TAG = "RxHttp";
    private static boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void c(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    /** Logs a request about to be sent (its toString). */
    public static void log(Object request) {
        if (debug && request != null) {
            Log.i(TAG, "<------ " + request);
        }
    }

    public static void log(String url, Throwable error) {
        if (debug) {
            Log.e(TAG, "request failed: " + url, error);
        }
    }

    public static void log(Response response, String body) {
        if (debug && response != null) {
            Log.i(TAG, "------> " + response.code() + " " + response.request().url() + "\n" + body);
        }
    }
}
