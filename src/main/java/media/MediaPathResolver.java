package media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Gives a media file the Uri a picked item carries, so a photo taken with the camera can sit in the
 * selection beside items picked from the gallery.
 */
public final class MediaPathResolver {

    private MediaPathResolver() {
    }

    /**
     * A file: Uri for file, which FilePathUtils turns back into its path; null when file is null.
     */
    public static Uri resolvePath(Context context, File file) {
        if (file == null) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
