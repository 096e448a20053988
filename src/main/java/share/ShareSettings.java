package share;

import android.text.TextUtils;

import com.talvitia.sports.common.sharesdk.ShareManager;

/**
 * How the app shares: through the platforms' own share screens, or through the system share sheet
 * when no platform is set up (no share settings, or no app id in them).
 */
public class ShareSettings {
    private static final ShareSettings INSTANCE = new ShareSettings();

    public static ShareSettings getInstance() {
        return INSTANCE;
    }

    private ShareSettings() {
    }

    public boolean isSystemShare() {
        return ShareManager.config == null || TextUtils.isEmpty(ShareManager.config.getAppId());
    }
}
