package helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole text file.
 */
public class FileHelper {

    /**
     * The file's text in the given charset; null when it cannot be read.
     */
    public static String readText(File file, String charset) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
