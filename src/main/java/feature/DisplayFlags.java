package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Counters shown in the score list.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class DisplayFlags extends ConfigGate {

    public static boolean isPrimaryCountEnabled() {
        return isAllowed(IdCodes.getCodeM0());
    }

    public static boolean isSecondaryCountEnabled() {
        return isAllowed(IdCodes.getCodeM1());
    }
}
