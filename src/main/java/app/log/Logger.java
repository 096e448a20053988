/*
 * Static logging front end over android.util.Log. Every logging method goes through formatLog,
 * which prefixes the message with "--x--", the calling class's simple name and an optional key.
 * printLog then drops the message when logging is disabled or the level is below the minimum;
 * otherwise it sends levels 4 to 0 to Log.e, w, i, d and v. Tags come from the caller or from a
 * shared table of eight slots. configure changes process-wide static state, so calls made before
 * it use the defaults: enabled, level 0 and tags t0 to t7.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    /**
     * Minimum level printed: 0 lets all five levels through, 4 lets only errors through.
     */
    private static int logLevel = 0;

    private static boolean enabled = true;

    /**
     * Tag table read by the numbered Tagged helpers, with the unsuffixed Tagged variants using
     * slot 0; configure overwrites slots in place and never changes its length of 8.
     */
    private static String[] tags = {"t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7"};

    /**
     * The frame depth is fixed at 3 (this method, formatLog, the public method), so a public
     * method that reached formatLog through another helper would report the wrong class.
     */
    private static String callerSimpleName() {
        // frame 3 is the code that called the public logging method
        StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
        // With fewer than four frames there is no caller to name.
        if (stackTrace.length <= 3) return "";
        String callerClassName = stackTrace[3].getClassName();
        if (TextUtils.isEmpty(callerClassName)) return "";

        // Example: "app.feed.FeedParams" gives pos 9 and returns "FeedParams"; a name with no dot
        // gives pos 0 and an empty string, as does a name ending in a dot.
        int pos = callerClassName.lastIndexOf(".") + 1;
        if (pos > 0 && pos < callerClassName.length()) {
            return callerClassName.substring(pos);
        } else return "";
    }

    /**
     * Level and enabled are always applied. Tags are copied slot by slot: a shorter array replaces
     * only the leading slots and keeps the rest, entries past eight are ignored, and a null array
     * leaves the table as it is. Null entries are copied too, and printLog later swaps them for
     * "LOGAN".
     */
    public static void configure(boolean enabled, int loglevel, String[] tags) {
        Logger.logLevel = loglevel;
        Logger.enabled = enabled;
        if (tags == null) return;
        for (int i = 0; i < tags.length; i++) {
            if (i < Logger.tags.length) {
                Logger.tags[i] = tags[i];
            } else {//error  ignore
                break;
            }
        }


    }

    private static void printLog(String tag, String msg, int loglevel) {
        if (!enabled) return;
        // The untagged overloads pass "", so they all log under "LOGAN".
        if (TextUtils.isEmpty(tag)) {
            tag = "LOGAN";
        }

        // Each branch needs an exact level match, so a level outside 0 to 4 prints nothing;
        // example: logLevel 2 lets info, warn and error through and drops debug and verbose.
        if (loglevel == 4 && loglevel >= logLevel)
            Log.e(tag, msg);
        else if (loglevel == 3 && loglevel >= logLevel)
            Log.w(tag, msg);
        else if (loglevel == 2 && loglevel >= logLevel)
            Log.i(tag, msg);
        else if (loglevel == 1 && loglevel >= logLevel)
            Log.d(tag, msg);
        else if (loglevel == 0 && loglevel >= logLevel)
            Log.v(tag, msg);
    }

    private static void formatLog(String tag, String key, Object msg, int loglevel) {
        String message;
        // Example: key "net" and msg 42 from FeedParams give "--x--FeedParams--:net:42"; with a
        // null or empty key the result is "--x--FeedParams--:42".
        if (TextUtils.isEmpty(key)) {
            message = "--x--" + callerSimpleName() + "--:" + msg;
        } else {
            message = "--x--" + callerSimpleName() + "--:" + key + ":" + msg;
        }
        printLog(tag, message, loglevel);
    }


    //错误
    public static void errorTagged4(Object data) {
        // Error level under table slot 4, with no key.
        formatLog(tags[4], "", data, 4);
    }

    public static void error(String tag, String key, Object data) {
        formatLog(tag, key, data, 4);
    }

    public static void error(String tag, Object data) {
        formatLog(tag, "", data, 4);
    }

    public static void error(Object data) {
        formatLog("", "", data, 4);
    }

    public static void errorTagged(Object data) {
        formatLog(tags[0], "", data, 4);
    }


    //警报
    public static void warnTagged4(Object data) {
        formatLog(tags[4], "", data, 3);
    }

    /**
     * The tag argument becomes the message key; the log tag is always tags[4].
     */
    public static void warnTagged4(String tag, Object data) {
        formatLog(tags[4], tag, data, 3);
    }

    public static void warnTagged3(String tag, Object data) {
        // As in the slot-4 variant, the String argument becomes the message key and the log tag
        // comes from the table.
        formatLog(tags[3], tag, data, 3);
    }

    public static void warnTagged3(Object data) {
        formatLog(tags[3], "", data, 3);
    }


    public static void warnTagged(String tag, Object data) {
        formatLog(tags[0], tag, data, 3);
    }

    public static void warnTagged(Object data) {
        formatLog(tags[0], "", data, 3);
    }

    public static void warnTagged2(String tag, Object data) {
        formatLog(tags[2], tag, data, 3);
    }

    public static void warnTagged2(Object data) {
        formatLog(tags[2], "", data, 3);
    }

    public static void warnTagged1(String tag, Object data) {
        formatLog(tags[1], tag, data, 3);
    }

    public static void warnTagged5(String tag, Object data) {
        formatLog(tags[5], tag, data, 3);
    }

    public static void warn(String tag, Object data) {
        // Unlike the Tagged variants, this tag is the actual log tag and no key is added.
        formatLog(tag, "", data, 3);
    }

    public static void warn(Object data) {
        formatLog("", "", data, 3);
    }

    //信息
    public static void infoTagged(String tag, Object data) {
        // Info level under slot 0; the String argument is the key, not the log tag.
        formatLog(tags[0], tag, data, 2);
    }

    public static void infoTagged(Object data) {
        formatLog(tags[0], "", data, 2);
    }

    public static void infoTagged2(String tag, Object data) {
        formatLog(tags[2], tag, data, 2);
    }

    /**
     * Info line whose "{}" placeholders are filled with args in order; a placeholder without an
     * argument stays as it is.
     */
    public static void infoFormat(String tag, String format, Object... args) {
        StringBuilder message = new StringBuilder();
        int from = 0;
        int argIndex = 0;
        int at;
        // Example: format "a{}b{}" with the single arg 1 gives "a1b{}", because the loop stops
        // when the args run out and the rest is appended as it is; extra args are ignored, and a
        // null format logs an empty message.
        while (format != null && argIndex < args.length && (at = format.indexOf("{}", from)) >= 0) {
            // Appends the literal text before the placeholder, then the argument through
            // StringBuilder.append(Object), so a null argument prints "null".
            message.append(format, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        if (format != null) {
            message.append(format.substring(from));
        }
        formatLog(tag, "", message.toString(), 2);
    }

    public static void info(String tag, String key, Object data) {
        formatLog(tag, key, data, 2);
    }

    public static void info(String tag, Object data) {
        formatLog(tag, "", data, 2);
    }

    public static void info(Object data) {
        formatLog("", "", data, 2);
    }

    /**
     * Short alias with the same output as info(tag, data).
     */
    public static void i(String tag, Object data) {
        formatLog(tag, "", data, 2);
    }


    /**
     * Module log line: the module name becomes the message key under the caller's tag.
     */
    public static void logModule(String tag, String module, Object data) {
        formatLog(tag, module, data, 2);
    }

    //debug信息
    public static void debug(String tag, String key, Object data) {
        formatLog(tag, key, data, 1);
    }

    public static void debug(String tag, Object data) {
        formatLog(tag, "", data, 1);
    }

    public static void debug(Object data) {
        formatLog("", "", data, 1);
    }

    /**
     * Short alias of debug(data), logged under "LOGAN".
     */
    public static void d(Object data) {
        formatLog("", "", data, 1);
    }

    //verbose
    public static void verbose(String tag, Object data) {
        formatLog(tag, "", data, 0);
    }

    /**
     * Short alias at verbose level under the default "LOGAN" tag.
     */
    public static void v(Object data) {
        formatLog("", "", data, 0);
    }

    /**
     * Plain trace lines at debug level: log and print take the text alone, log and printTag a tag
     * and the text.
     */
    public static void log(Object data) {
        formatLog("", "", data, 1);
    }

    public static void log(String tag, Object data) {
        formatLog(tag, "", data, 1);
    }

    public static void print(Object data) {
        formatLog("", "", data, 1);
    }

    public static void printTag(String tag, Object data) {
        formatLog(tag, "", data, 1);
    }

}
