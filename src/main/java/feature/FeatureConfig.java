package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The gated filter of the match filter page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class FeatureConfig extends ConfigGate {

    public static boolean isGatedFilterShown() {
        return isAllowed(IdCodes.getCodeN());
    }
}
