/*
 * Holds one pending share request in static fields and passes it to a share activity. share()
 * fills the link-mode fields, wraps the caller's callback and starts _ShareActivity. Given an
 * activity, startShare picks a SharePlatform by share type and dispatches by share mode, and
 * handleResult forwards a result intent to that platform. The wrapper calls reset() on success,
 * failure or cancel, and a new share() overwrites whatever request is still stored, so only one
 * request is held at a time.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import shareplatform.DefaultSharePlatform;
import shareplatform.ShareCallback;
import shareplatform.ShareImage;
import shareplatform.SharePlatform;
import shareplatform.ThirdPartySharePlatform;
import app.constants.Constants;

public class ShareHelper {
    /**
     * These fields are static and shared by every caller. reset() clears title, description,
     * callback, thumbnail and platform, but leaves url, text, shareType and shareMode as they
     * were.
     */
    private static String title, description, url, text;
    private static ShareImage thumbnail;
    private static int shareType, shareMode;
    public static ShareCallback callback;
    private static SharePlatform platform;

    /**
     * A null callback means no request is stored (for example after reset()), so the activity is
     * simply finished. When the platform reports that its app is missing, the failure reason is
     * picked by share type: 1–2, 3–4, 5, or a fallback. Otherwise the share mode selects the call,
     * and any mode other than 1, 2 or 3 does nothing.
     */
    static void startShare(Activity activity) {
        platform = createPlatform(shareType, activity);
        if (callback == null) {
            activity.finish();
        } else if (!platform.isInstalled(activity)) {
            String reason;
            switch (shareType) {
                case 1:
                case 2:
                    reason = Constants.wechatNotInstalledTip;
                    break;
                case 3:
                case 4:
                    reason = Constants.qqNotInstalledTip;
                    break;
                case 5:
                    reason = Constants.systemShareNotInstalledTip;
                    break;
                default:
                    reason = "检查是否安装App";
            }
            // callback is the wrapper built in share(), so onFailure also runs reset() before
            // reaching the caller's callback.
            callback.onFailure(new Exception(reason));
            activity.finish();
        } else {
            // share mode: 1 image, 2 text, 3 link
            switch (shareMode) {
                case 1:
                    platform.shareImage(shareType, thumbnail, activity, callback);
                    break;
                case 2:
                    platform.shareText(shareType, text, activity, callback);
                    break;
                case 3:
                    platform.shareLink(shareType, title, url, description, thumbnail, activity, callback);
                    break;
            }
        }
    }

    /**
     * Types 3 and 4 get a ThirdPartySharePlatform built with the app id from ShareManager.config.
     * Types 1, 2 and 5 yield null here, and any other type falls back to DefaultSharePlatform.
     */
    private static SharePlatform createPlatform(int shareType, Context context) {
        switch (shareType) {
            case 1:
            case 2:
                return null;
            case 3:
            case 4:
                return new ThirdPartySharePlatform(context, ShareManager.config.getAppId());
            case 5:
                return null;
            default:
                return new DefaultSharePlatform();
        }
    }

    /**
     * Forwards the intent only when a platform exists. A null intent is logged with an app-id hint
     * unless the share type is 5, and a non-null intent with no platform is logged as an unknown
     * error.
     */
    public static void handleResult(Intent data) {
        if (platform != null && data != null) {
            platform.handleResult(data);
        } else if (data == null) {
            if (shareType != 5) {
                ShareLog.logError("Handle the result, but the data is null, please check you " +
                        "app id");
            }
        } else {
            ShareLog.logError("Unknown error");
        }
    }

    public static void reset() {
        title = null;
        description = null;
        callback = null;
        // The bitmap is recycled only if it exists and is not already recycled, so a second
        // reset() skips it.
        if (thumbnail != null && thumbnail.getBitmap() != null &&
                !thumbnail.getBitmap().isRecycled()) {
            thumbnail.getBitmap().recycle();
        }
        thumbnail = null;
        if (platform != null) {
            platform.recycle();
        }
        platform = null;
    }

    /**
     * Always uses link mode (3). Example: share(ctx, 3, ...) stores type 3, builds a ShareImage
     * from the shareImage string and starts the intent from _ShareActivity.createIntent(context,
     * 798, 3).
     */
    public static void share(Context context, int sharePlatform, String shareTitle,
                             String shareDescription, String shareUrl, String shareImage,
                             ShareCallback listener) {
        shareMode = 3;
        shareType = sharePlatform;
        thumbnail = new ShareImage(shareImage);
        description = shareDescription;
        url = shareUrl;
        title = shareTitle;
        callback = wrapCallback(listener);
        context.startActivity(_ShareActivity.createIntent(context, 798, shareType));
    }

    private static ShareCallback wrapCallback(ShareCallback callback) {
        return new ShareCallbackWrapper(callback);
    }

    /**
     * Logs each event. On cancel, failure and success it calls reset() before delegating, so the
     * static request state is already cleared when the caller's callback runs; onRequest only logs
     * and delegates. The wrapped callback is called without a null check, so share() expects a
     * non-null listener.
     */
    private static class ShareCallbackWrapper extends ShareCallback {
        private final ShareCallback callback;

        ShareCallbackWrapper(ShareCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCancel() {
            ShareLog.logInfo("call share cancel");
            reset();
            callback.onCancel();
        }

        @Override
        public void onFailure(Exception e) {
            ShareLog.logInfo("call share failure");
            reset();
            callback.onFailure(e);
        }

        @Override
        public void onRequest() {
            ShareLog.logInfo("call share request");
            callback.onRequest();
        }

        @Override
        public void onSuccess() {
            ShareLog.logInfo("call share success");
            reset();
            callback.onSuccess();
        }
    }
}
