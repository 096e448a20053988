package app.switches;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The region switch.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class RegionGate extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeJ0());
    }
}
