package app.ui.element;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A size-bounded disk cache of streams by key, kept by Glide's DiskLruCache: the least recently
 * used entries go once the total passes the limit.
 */
public final class ImageDiskCache {

    private final DiskLruCache cache;

    private ImageDiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    public static ImageDiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        return new ImageDiskCache(DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    /** The entry for key, or null when there is none yet. */
    public Snapshot get(String key) throws IOException {
        DiskLruCache.Value value = cache.get(key);
        return value == null ? null : new Snapshot(value);
    }

    /** An editor for the entry of key, or null while another edit of it is open. */
    public Editor edit(String key) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        return editor == null ? null : new Editor(editor);
    }

    public static final class Snapshot {

        private final DiskLruCache.Value value;

        Snapshot(DiskLruCache.Value value) {
            this.value = value;
        }

        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(value.getFile(index));
        }
    }

    /** Streams written through newOutputStream are closed by commit, then the entry is published. */
    public static final class Editor {

        private final DiskLruCache.Editor editor;
        private final List<Closeable> streams = new ArrayList<>();

        Editor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            OutputStream out = new FileOutputStream(editor.getFile(index));
            streams.add(out);
            return out;
        }

        public void commit() throws IOException {
            for (Closeable stream : streams) {
                stream.close();
            }
            streams.clear();
            editor.commit();
        }
    }
}
