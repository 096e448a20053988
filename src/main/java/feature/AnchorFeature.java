package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Anchor entries in the baseball score list.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class AnchorFeature extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeJ1());
    }
}
