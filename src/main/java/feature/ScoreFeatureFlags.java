package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs and the settings button of the basketball score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class ScoreFeatureFlags extends ConfigGate {

    public static boolean isAllTabEnabled() {
        return isAllowed(IdCodes.getCodeY());
    }

    public static boolean isCollectionTabEnabled() {
        return isAllowed(IdCodes.getCodeY0());
    }

    public static boolean isEventTabEnabled() {
        return isAllowed(IdCodes.getCodeY1());
    }

    public static boolean isFinishedTabEnabled() {
        return isAllowed(IdCodes.getCodeZ());
    }

    public static boolean isGoingTabEnabled() {
        return isAllowed(IdCodes.getCodeZ0());
    }

    public static boolean isSettingBtnEnabled() {
        return isAllowed(IdCodes.getCodeZ1());
    }
}
