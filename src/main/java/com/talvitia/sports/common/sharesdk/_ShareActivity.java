package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Relay activity of ShareHelper: runs the share that ShareHelper holds, hands the target app's
 * result back to ShareHelper and then finishes.
 */
public class _ShareActivity extends Activity {

    private static final String EXTRA_TYPE = "share_activity_type";
    private static final String EXTRA_PLATFORM = "share_activity_platform";

    /** type: the kind of action (ShareHelper.share passes 798); platform: ShareHelper's share type. */
    public static Intent createIntent(Context context, int type, int platform) {
        Intent intent = new Intent(context, _ShareActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PLATFORM, platform);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity does not share a second time.
        if (savedInstanceState == null) {
            ShareHelper.startShare(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareHelper.handleResult(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.handleResult(data);
        finish();
    }
}
