// Stands in for RxHttp's rxhttp.wrapper.utils.LogUtil (obfuscated e_2): request/response logging to
// logcat, on only while debug is set (f). b = request, c = message, d = failure, e = response body.
package rxhttp.wrapper.utils;

import android.util.Log;

import okhttp3.Response;

public final class e_2 {
    private static final String TAG = "RxHttp";
    private static boolean debug;

    private e_2() {
    }

    public static void f(boolean enabled) {
        debug = enabled;
    }

    public static void c(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    /** Logs a request about to be sent (its toString). */
    public static void b(Object request) {
        if (debug && request != null) {
            Log.i(TAG, "<------ " + request);
        }
    }

    public static void d(String url, Throwable error) {
        if (debug) {
            Log.e(TAG, "request failed: " + url, error);
        }
    }

    public static void e(Response response, String body) {
        if (debug && response != null) {
            Log.i(TAG, "------> " + response.code() + " " + response.request().url() + "\n" + body);
        }
    }
}
