/*
 * Maps a numeric platform code to a handler: 9 gives EmptyShareHandler and 7 gives
 * WechatShareHandler. Any other code returns null, which callers must check.
 */
package app.share;

import android.app.Activity;

import auth.AuthCallback;

public class ShareHandlerFactory {

    /**
     * 创建处理器
     */
    public static ShareHandler create(Activity activity, int shareTo, AuthCallback callback) {
        if (9 == shareTo) {
            return new EmptyShareHandler(activity, callback);
        } else if (7 == shareTo) {
            return new WechatShareHandler(activity, callback);
        }
        return null;
    }
}
