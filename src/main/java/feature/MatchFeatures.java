package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Anchor, hot and tips entries of the basketball score views.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class MatchFeatures extends ConfigGate {

    public static boolean isAnchorEnabled() {
        return isAllowed(IdCodes.getCodeW1());
    }

    public static boolean isHotEnabled() {
        return isAllowed(IdCodes.getCodeX());
    }

    public static boolean isTipsEnabled() {
        return isAllowed(IdCodes.getCodeX0());
    }
}
