package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs of the tennis live-score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class TennisTabConfig extends ConfigGate {

    public static boolean showIndex() {
        return isAllowed(IdCodes.getCodeLowerD());
    }

    public static boolean showLive() {
        return isAllowed(IdCodes.getCodeLowerD0());
    }

    public static boolean showOuts() {
        return isAllowed(IdCodes.getCodeLowerD1());
    }
}
