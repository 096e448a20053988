// Stands in for an obfuscated debug-log helper (eb.a_2) that UpFileVM calls as b(tag, message):
// hands the line on to android.util.Log at debug level.
package eb;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
