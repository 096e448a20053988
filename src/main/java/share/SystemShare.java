package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talvitia.sports.baselib.utils.FileUriUtils;

import java.io.File;

/**
 * Shares through the system share sheet.
 */
public final class SystemShare {

    private SystemShare() {
    }

    /** Offers an image file to the apps that take images, under the chooser title. */
    public static void shareImage(Activity activity, String title, File file) {
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        Uri uri = FileUriUtils.Provider.getUriForFile(activity, file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
