// Stands in for the share library's image holder (renamed package shareplatform; served by no
// registry): an image given by a local path or a link, decoded when it is a readable file.
package shareplatform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ShareImage {
    private final String pathOrUrl;
    private Bitmap bitmap;

    public ShareImage(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
        if (pathOrUrl != null && new File(pathOrUrl).isFile()) {
            bitmap = BitmapFactory.decodeFile(pathOrUrl);
        }
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }

    /** The decoded image, or null for a link or a missing file. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
