/*
 * Static wrappers over android.util.Log for error and info output, gated by a private enabled flag
 * that starts true. Null tags and messages become empty strings before logging. A helper also logs
 * a description of a caller stack frame, covering thread, file, class, method and line, under the
 * fixed tag PreLoader.
 */
package app.log2;

import android.util.Log;

public class PreLoaderLogger {

    private static boolean enabled = true;

    /**
     * Log error message
     */
    public static void logError(String tag, String message) {
        if (enabled) {
            // Ensure tag and message are not null
            tag = tag != null ? tag : "";
            message = message != null ? message : "";
            Log.e(tag, message);
        }
    }

    public static void logCallerTrace(Throwable throwable) {
        // The throwable argument is not read; instead the current thread's stack frame at index 3
        // is described and logged under the default tag.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String throwableInfo = describeStackTrace(stackTraceElement);
        logErrorDefault(throwableInfo);
    }

    /**
     * Builds one bracketed line from the frame's file, class, method and line number, but the
     * thread id and name come from the calling thread, not from the frame.
     */
    public static String describeStackTrace(StackTraceElement s) {
        String threadName = Thread.currentThread().getName();
        String fileName = s.getFileName();
        String className = s.getClassName();
        String methodName = s.getMethodName();
        int lineNumber = s.getLineNumber();
        return "["
                + "ThreadId=" + Thread.currentThread().getId()
                + " & ThreadName=" + threadName
                + " & FileName=" + fileName
                + " & ClassName=" + className
                + " & MethodName=" + methodName
                + " & LineNumber=" + lineNumber
                + " ] ";
    }

    /**
     * Log info message
     */
    public static void logInfo(String tag, String message) {
        if (enabled) {
            // Ensure tag and message are not null
            tag = tag != null ? tag : "";
            message = message != null ? message : "";
            Log.i(tag, message);
        }
    }

    /**
     * Log error with default tag
     */
    public static void logErrorDefault(String message) {
        // Routes through logError, so the enabled check and null replacement still apply.
        logError(defaultTag(), message);
    }

    /**
     * Get default log tag
     */
    public static String defaultTag() {
        return "PreLoader";
    }

    /**
     * Log info with default tag
     */
    public static void logInfoDefault(String msg) {
        logInfo(defaultTag(), msg);
    }
}
