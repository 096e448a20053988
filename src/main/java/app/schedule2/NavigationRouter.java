/*
 * Maps an integer type code to an Activity class and launches it through
 * AppUtils.startActivityClass with the given context.
 */
package app.schedule2;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.ui.y.baseball.SecurityCenterActivity;
import com.talvitia.sports.gsb.ui.y.basketball.ColActivity;
import com.talvitia.sports.gsb.ui.y.football.CacheCleanActivity;
import com.talvitia.sports.gsb.ui.y.football.PerHomeActivity;
import com.talvitia.sports.gsb.ui.y.tennis.MatRActivityDialog;

public class NavigationRouter {
    /**
     * Codes 2, 3, 5 and 10 each pick their own screen. Any other value, including 0 or negative
     * numbers, falls back to PerHomeActivity, so an unknown code still opens a screen instead of
     * failing.
     */
    public static void openActivityByType(int type, Context context) {
        Class<?> activityClass;
        switch (type) {
            case 2:
                activityClass = ColActivity.class;
                break;
            case 3:
                activityClass = SecurityCenterActivity.class;
                break;
            case 5:
                activityClass = MatRActivityDialog.class;
                break;
            case 10:
                activityClass = CacheCleanActivity.class;
                break;
            default:
                activityClass = PerHomeActivity.class;
                break;
        }

        // Use AppUtils.startActivityClass for activity launch
        AppUtils.startActivityClass(context, activityClass);
    }
}
