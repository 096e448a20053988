package util;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;

/**
 * The app's version name for the ad-platform conversion reports.
 */
public class AppUtil {

    public static String getAppVersion(Context context) {
        return AppUtils.getVersionName();
    }

    public static String getVersion(Context context) {
        return AppUtils.getVersionName();
    }
}
