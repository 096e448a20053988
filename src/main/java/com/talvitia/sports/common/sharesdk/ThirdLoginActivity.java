/*
 * Pass-through activity for third-party login. It reads the platform from the
 * "login_activity_platform" extra, with -1 as the default. It hands the start intent (platform 0)
 * or the returned intent to ShareIntentHelper.launchForResult. On finish it returns the helper's
 * stored intent as RESULT_OK when there is one.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ThirdLoginActivity extends Activity {

    private int loginPlatform;

    @Override
    public void finish() {

        if (ShareIntentHelper.getInstance().getIntent() != null) {

            // With no stored intent no result is set, so the caller receives the default
            // RESULT_CANCELED.
            setResult(Activity.RESULT_OK, ShareIntentHelper.getInstance().getIntent());
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Request and result codes are ignored; whatever data intent arrives, possibly null, goes
        // to the helper before closing.
        ShareIntentHelper.getInstance().launchForResult(data, loginPlatform);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loginPlatform = getIntent().getIntExtra("login_activity_platform", -1);
        if (loginPlatform == 0) {

            ShareIntentHelper.getInstance().launchForResult(getIntent(), loginPlatform);
            finish();
        }
        // Reached for every platform, including platform 0 after finish() was already called.
        ShareIntentHelper.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes as soon as the helper holds an intent, for example when coming back from another
        // screen.
        if (ShareIntentHelper.getInstance().getIntent() != null) {

            finish();
        }
    }
}
