// Stands in for the share library's QQ platform (renamed package shareplatform; served by no
// registry). The QQ SDK is not here, so QQ counts as not installed and every share fails.
package shareplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ThirdPartySharePlatform implements SharePlatform {
    public ThirdPartySharePlatform(Context context, String appId) {
    }

    @Override
    public boolean isInstalled(Context context) {
        return false;
    }

    @Override
    public void shareImage(int platform, ShareImage image, Activity activity, ShareCallback callback) {
        fail(activity, callback);
    }

    @Override
    public void shareText(int platform, String text, Activity activity, ShareCallback callback) {
        fail(activity, callback);
    }

    @Override
    public void shareLink(int platform, String title, String targetUrl, String summary, ShareImage thumbImage,
                          Activity activity, ShareCallback callback) {
        fail(activity, callback);
    }

    private void fail(Activity activity, ShareCallback callback) {
        callback.onFailure(new Exception("QQ share is not available"));
        activity.finish();
    }

    @Override
    public void handleResult(Intent data) {
    }

    @Override
    public void recycle() {
    }
}
