package switches;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The community switches: whether all circle content is shown (when off, the lists drop posts and
 * circles whose circle name holds the blocked keyword; the other names read this same switch), and
 * the Hot and Follow tabs of the community home.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it. The codes are
 * ones no other switch uses, taken from the end of IdCodes.
 */
public class AppSwitches extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeLowerZ1());
    }

    public static boolean isAllContentVisible() {
        return isEnabled();
    }

    public static boolean isFullApk() {
        return isEnabled();
    }

    public static boolean isCircleJcEnabled() {
        return isEnabled();
    }

    public static boolean isCircleFilterEnabled() {
        return isEnabled();
    }

    public static boolean isFilterEnabled() {
        return isEnabled();
    }

    public static boolean isFilterDisabled() {
        return isEnabled();
    }

    public static boolean isHotEnabled() {
        return isAllowed(IdCodes.getCodeLowerZ0());
    }

    public static boolean isFollowEnabled() {
        return isAllowed(IdCodes.getCodeLowerZ());
    }
}
