package auth;

import android.app.Activity;
import android.content.Intent;

import app.share.ShareHandler;
import app.share.ShareHandlerFactory;

/**
 * Runs one third-party sign-in of the given platform type through its ShareHandler: start opens
 * the platform's authorisation, handleResult passes the platform's answer back to the handler.
 * A type without a handler fails at start.
 */
public class AuthProvider {
    private final int authType;
    private final AuthCallback callback;
    private final ShareHandler handler;

    public AuthProvider(Activity activity, int authType, AuthCallback callback) {
        this.authType = authType;
        this.callback = callback;
        this.handler = ShareHandlerFactory.create(activity, authType, callback);
    }

    public int getAuthType() {
        return authType;
    }

    public void start() {
        if (handler != null) {
            handler.launch();
        } else if (callback != null) {
            callback.onAuthFailed(authType, 100, null);
        }
    }

    public void handleResult(Intent intent) {
        if (handler != null) {
            handler.handleIntent(intent);
        }
    }
}
