package sportconfig;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The sports the anchor match tabs offer.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class SportsTypeConfig extends ConfigGate {

    public static boolean isFootballEnabled() {
        return isAllowed(IdCodes.getCodeLowerH1());
    }

    public static boolean isBasketballEnabled() {
        return isAllowed(IdCodes.getCodeLowerI());
    }

    public static boolean isBaseballEnabled() {
        return isAllowed(IdCodes.getCodeLowerI0());
    }

    public static boolean isTennisEnabled() {
        return isAllowed(IdCodes.getCodeLowerI1());
    }
}
