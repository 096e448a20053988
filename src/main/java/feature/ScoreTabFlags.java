package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs and the settings button of the football score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class ScoreTabFlags extends ConfigGate {

    public static boolean isAllTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerB1());
    }

    public static boolean isCollectionTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerB2());
    }

    public static boolean isGoingTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerC());
    }

    public static boolean isResultTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerC0());
    }

    public static boolean isScheduleTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerC1());
    }

    public static boolean isSettingBtnEnabled() {
        return isAllowed(IdCodes.getCodeLowerC2());
    }
}
