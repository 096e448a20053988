package l5;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the image loading and saving code: where pictures are saved and cached, file copies,
 * GIF detection, and running work off or on the main thread.
 */
public class DisplayHelper {

    private static final String TAG = "ImageLoader";
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void logLoadError(String message) {
        Log.e(TAG, message);
    }

    public static void logSaveError(String message) {
        Log.e(TAG, message);
    }

    /**
     * Whether the source (a url, path or file) names a GIF.
     */
    public static boolean isGif(Object any) {
        if (any == null) return false;
        String name = any instanceof File ? ((File) any).getName() : String.valueOf(any);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    /**
     * The app's picture folder, ending with a separator (created when missing).
     */
    public static String getDefaultSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Where an image the user saves goes: the picture folder.
     */
    public static String getTarget(Context context) {
        return getDefaultSaveDir(context);
    }

    /**
     * Where files the web pages save go: the picture folder.
     */
    public static String getSaveDirectory(Context context) {
        return getDefaultSaveDir(context);
    }

    /**
     * The folder for cached pictures (created when missing).
     */
    public static File getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Whether the path names an existing file.
     */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Copies src to dst (replacing it); false when src is missing or the copy fails.
     */
    public static boolean copyFile(File src, File dst) {
        if (src == null || !src.isFile() || dst == null) return false;
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile", e);
            return false;
        }
    }
}
