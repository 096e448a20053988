package helper;

import android.app.Activity;

import com.talvitia.sports.common.sharesdk.ShareContent;

/**
 * Asked by ShareHelper2 before it opens a share panel: while active, the share is handed over here
 * instead of the panel. Nothing in the app turns it on, so the panels always open.
 */
public class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private boolean active;

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Offers the content's title and link through the system share sheet.
     */
    public void handleShare(Activity activity, ShareContent shareContent) {
        share.ShareHelper.getInstance().share(activity, shareContent);
    }
}
