package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Odds in the basketball score views.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class OddsFeatures extends ConfigGate {

    public static boolean isOddsEnabled() {
        return isAllowed(IdCodes.getCodeX1());
    }
}
