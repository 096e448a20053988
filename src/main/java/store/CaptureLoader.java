package store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import capture.ui.adapter.CaptureContentAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a saved capture file off the main thread. Records in the file are separated by blank
 * lines; each becomes one content item under the capture's title.
 */
public class CaptureLoader {

    public interface Callback {
        void success(List<CaptureContentAdapter.ContentItem> list);
    }

    /** A file that is missing or can't be read reports nothing. */
    public static void load(Context context, final String path, final String title, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<CaptureContentAdapter.ContentItem> list = read(path, title);
            if (list != null) {
                main.post(() -> callback.success(list));
            }
        }, "capture-loader").start();
    }

    private static List<CaptureContentAdapter.ContentItem> read(String path, String title) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        List<CaptureContentAdapter.ContentItem> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path),
                StandardCharsets.UTF_8))) {
            StringBuilder record = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    if (record.length() > 0) {
                        list.add(new CaptureContentAdapter.ContentItem(title, record.toString()));
                        record.setLength(0);
                    }
                } else {
                    if (record.length() > 0) {
                        record.append('\n');
                    }
                    record.append(line);
                }
            }
            if (record.length() > 0) {
                list.add(new CaptureContentAdapter.ContentItem(title, record.toString()));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }
}
