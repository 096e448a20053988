package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs and the settings button of the tennis score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class ScoreTabConfig extends ConfigGate {

    public static boolean isAllTabShown() {
        return isAllowed(IdCodes.getCodeLowerA());
    }

    public static boolean isAttentionTabShown() {
        return isAllowed(IdCodes.getCodeLowerA0());
    }

    public static boolean isGoingTabShown() {
        return isAllowed(IdCodes.getCodeLowerA1());
    }

    public static boolean isResultTabShown() {
        return isAllowed(IdCodes.getCodeLowerA2());
    }

    public static boolean isScheduleTabShown() {
        return isAllowed(IdCodes.getCodeLowerB());
    }

    public static boolean isSettingBtnShown() {
        return isAllowed(IdCodes.getCodeLowerB0());
    }
}
