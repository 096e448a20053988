/*
 * A no-op handler for type 9. launch and handleIntent do nothing, so the stored AuthCallback never
 * gets a success, failure or cancel from it.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import auth.AuthCallback;

public class EmptyShareHandler implements ShareHandler {

    private AuthCallback listener;
    private Activity activity;

    public EmptyShareHandler(Activity activity, AuthCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void launch() {
        // 登录留空
    }

    @Override
    public int getType() {
        // Matches the 9 that ShareHandlerFactory uses to pick this class.
        return 9;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 登录留空
    }
}
