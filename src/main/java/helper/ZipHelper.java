package helper;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded archive: a zip file, or a gzip-compressed tar such as a package tarball
 * (told apart by the gzip magic bytes).
 */
public class ZipHelper {

    /**
     * Extracts every file under targetDir, keeping the archive's folders. Entries that would land
     * outside targetDir are refused.
     */
    public static void unzip(File archive, String targetDir) throws IOException {
        File target = new File(targetDir);
        target.mkdirs();
        try (InputStream raw = new BufferedInputStream(new FileInputStream(archive))) {
            raw.mark(2);
            boolean gzip = raw.read() == 0x1f && raw.read() == 0x8b;
            raw.reset();
            if (gzip) {
                untar(new GZIPInputStream(raw), target);
            } else {
                unzipEntries(new ZipInputStream(raw), target);
            }
        }
    }

    private static File resolve(File target, String name) throws IOException {
        File out = new File(target, name);
        String base = target.getCanonicalPath();
        String path = out.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(base + File.separator)) {
            throw new IOException("archive entry outside target: " + name);
        }
        return out;
    }

    private static void unzipEntries(ZipInputStream in, File target) throws IOException {
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            File out = resolve(target, entry.getName());
            if (entry.isDirectory()) {
                out.mkdirs();
            } else {
                copy(in, out, Long.MAX_VALUE);
            }
        }
    }

    /**
     * Reads 512-byte ustar headers; regular files are written, folders created, other entries
     * skipped.
     */
    private static void untar(InputStream stream, File target) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] header = new byte[512];
        while (true) {
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return;
            }
            String name = field(header, 0, 100);
            if (name.isEmpty()) {
                return;
            }
            String prefix = field(header, 345, 155);
            if (!prefix.isEmpty()) {
                name = prefix + "/" + name;
            }
            long size = Long.parseLong(field(header, 124, 12).trim().isEmpty() ? "0" : field(header, 124, 12).trim(), 8);
            char type = (char) header[156];
            if (type == '5') {
                resolve(target, name).mkdirs();
            } else if (type == '0' || type == 0) {
                copy(in, resolve(target, name), size);
            } else {
                skipFully(in, size);
            }
            long padding = (512 - size % 512) % 512;
            skipFully(in, padding);
        }
    }

    private static String field(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset, StandardCharsets.US_ASCII);
    }

    private static void skipFully(DataInputStream in, long count) throws IOException {
        byte[] buffer = new byte[512];
        while (count > 0) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (read < 0) {
                throw new EOFException();
            }
            count -= read;
        }
    }

    private static void copy(InputStream in, File out, long size) throws IOException {
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (OutputStream os = new FileOutputStream(out)) {
            long remaining = size;
            while (remaining > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (read < 0) {
                    if (size == Long.MAX_VALUE) {
                        return;
                    }
                    throw new EOFException();
                }
                os.write(buffer, 0, read);
                remaining -= read;
            }
        }
    }
}
