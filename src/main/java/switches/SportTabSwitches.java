package switches;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The sport tabs of the Scores tab.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class SportTabSwitches extends ConfigGate {

    public static boolean isBasketballTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerF0());
    }

    public static boolean isEsportsTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerF1());
    }

    public static boolean isFootballTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerG());
    }
}
