/*
 * Static helpers that read a picker or capture result back out of the returned Intent, each by its
 * own fixed extra key. Each returns null when that extra is absent. Callers must pick the getter
 * matching what was requested, since selection lists and captured image or video entries use
 * separate keys.
 */
package app.capture.result;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public final class CaptureResults {
    public static List<Uri> getSelectionUris(Intent result) {
        // The list's element type is inferred from the declared return type; the Intent does not
        // check it.
        return result.getParcelableArrayListExtra("extra_result_selection");
    }

    public static List<String> getSelectionPaths(Intent result) {
        return result.getStringArrayListExtra("extra_result_selection_path");
    }

    public static List<Item> getSelectionItems(Intent result) {
        return result.getParcelableArrayListExtra("extra_result_selection_item");
    }

    public static String getCaptureImagePath(Intent result) {
        return result.getStringExtra("extra_result_capture_image_path");
    }

    public static Uri getCaptureImageUri(Intent result) {
        return result.getParcelableExtra("extra_result_capture_image_uri");
    }

    public static String getCaptureVideoPath(Intent result) {
        return result.getStringExtra("extra_result_capture_video_path");
    }

    public static Uri getCaptureVideoUri(Intent result) {
        return result.getParcelableExtra("extra_result_capture_video_uri");
    }
}
