package privacy;

import com.talvitia.sports.common.utils.SpUtils;

/**
 * The splash permission dialog's answer. It is stored under the keys that
 * PermissionPrefs.isPermission2Due reads, with the time of the answer, so a refusal lapses after
 * a day.
 */
public class PrivacySettings {

    public static void setEnabled(boolean enabled) {
        SpUtils.putValue("Perimission2", enabled);
        SpUtils.putValue("Perimission2_Time", System.currentTimeMillis());
    }
}
