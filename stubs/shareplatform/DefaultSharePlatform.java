// Stands in for the share library's system-share platform (renamed package shareplatform; served
// by no registry): offers the content to other apps through the system share sheet.
package shareplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DefaultSharePlatform implements SharePlatform {

    @Override
    public boolean isInstalled(Context context) {
        return true;
    }

    @Override
    public void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback) {
        String path = image == null ? null : image.getPathOrUrl();
        Intent send = new Intent(Intent.ACTION_SEND);
        if (path != null && new File(path).isFile()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, path == null ? "" : path);
        }
        start(send, activity, callback);
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareCallback callback) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        start(send, activity, callback);
    }

    @Override
    public void shareLink(int platform, String title, String targetUrl, String summary, ShareImage thumbImage,
                          Activity activity, ShareCallback callback) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        String text = TextUtils.isEmpty(title) ? "" : title;
        if (!TextUtils.isEmpty(targetUrl)) {
            text = text.isEmpty() ? targetUrl : text + " " + targetUrl;
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        start(send, activity, callback);
    }

    private void start(Intent send, Activity activity, ShareCallback callback) {
        callback.onRequest();
        try {
            activity.startActivity(Intent.createChooser(send, ""));
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailure(e);
        }
        activity.finish();
    }

    @Override
    public void handleResult(Intent data) {
    }

    @Override
    public void recycle() {
    }
}
