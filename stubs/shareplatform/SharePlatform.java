// Stands in for the share library's platform interface (renamed package shareplatform; served by
// no registry): one share target (system sheet, QQ, WeChat...).
package shareplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface SharePlatform {

    boolean isInstalled(Context context);

    void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback);

    void shareText(int platform, String text, Activity activity, ShareCallback callback);

    void shareLink(int platform, String title, String targetUrl, String summary, ShareImage thumbImage,
                   Activity activity, ShareCallback callback);

    /** The result the target app sent back to the share activity. */
    void handleResult(Intent data);

    void recycle();
}
