package com.talvitia.sports.common.utils;

import android.content.Context;

import com.talvitia.sports.baselib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File helpers for the chunked video upload: the app's working folder, file names, and cutting a
 * file into parts.
 */
public class FileIntents {

    /**
     * The app's own working folder: its external files folder, or the internal one when there is
     * no external storage.
     */
    public static File getRootDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The last path segment; the path itself when it has no separator, "" for null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * Copies size bytes starting at offset from the open source file into a new file of the given
     * name in the "split" folder under {@link #getRootDir()}. Null when the copy fails.
     */
    public static File splitPart(long offset, File source, long size, String name, RandomAccessFile raf) {
        File dir = new File(getRootDir(), "split");
        dir.mkdirs();
        File part = new File(dir, name);
        byte[] buffer = new byte[64 * 1024];
        try (FileOutputStream out = new FileOutputStream(part)) {
            raf.seek(offset);
            long remaining = size;
            while (remaining > 0) {
                int read = raf.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
            return part;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
