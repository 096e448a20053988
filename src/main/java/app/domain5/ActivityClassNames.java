/*
 * Implements AppConfig by returning, from each of its ten getters, the fully qualified class name
 * of one Activity class, so callers of the interface get these names as plain strings.
 */
package app.domain5;

import com.talvitia.sports.gsb.ui.detail.activity.DataAnalyticsActivity;
import com.talvitia.sports.gsb.ui.detail.activity.ShortVideoFeedActivity;
import com.talvitia.sports.gsb.ui.detail.activity.TSetActivity;
import com.talvitia.sports.gsb.ui.detail.activity.UnRegActivity;
import com.talvitia.sports.gsb3.ui.activity.AnAWebActivity;
import com.talvitia.sports.gsb3.ui.activity.LikeHistoryActivity;
import com.talvitia.sports.gsb3.ui.activity.MAnchorActivity;
import com.talvitia.sports.gsb3.ui.activity.MatLActivity;
import com.talvitia.sports.main.liveroom.activity.WWebActivity;
import com.talvitia.sports1.app.ui.main.ULogActivity;

import app.context.AppConfig;

/**
 * 提供各 Activity 的类名。
 */
public class ActivityClassNames implements AppConfig {

    /**
     * Class.getName() returns the binary name, the package plus the class name joined by dots,
     * resolved from the import at compile time, so moving or renaming an Activity changes the
     * string returned here with no edit to this file.
     */
    @Override
    public String getLogClassName() {
        return ULogActivity.class.getName();
    }

    @Override
    public String getAnAWebClassName() {
        return AnAWebActivity.class.getName();
    }

    @Override
    public String getUnRegClassName() {
        return UnRegActivity.class.getName();
    }

    @Override
    public String getLikeHistoryClassName() {
        return LikeHistoryActivity.class.getName();
    }

    @Override
    public String getTSetClassName() {
        return TSetActivity.class.getName();
    }

    @Override
    public String getDataAnalyticsClassName() {
        return DataAnalyticsActivity.class.getName();
    }

    @Override
    public String getShortVideoFeedClassName() {
        return ShortVideoFeedActivity.class.getName();
    }

    @Override
    public String getWWebClassName() {
        return WWebActivity.class.getName();
    }

    @Override
    public String getMatLClassName() {
        return MatLActivity.class.getName();
    }

    @Override
    public String getMAnchorClassName() {
        return MAnchorActivity.class.getName();
    }
}
