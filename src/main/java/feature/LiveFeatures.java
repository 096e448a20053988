package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Animated live in the score lists; isKeyEnabled asks about one league id.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class LiveFeatures extends ConfigGate {

    public static boolean isAnimLiveEnabled() {
        return isAllowed(IdCodes.getCodeW0());
    }

    /**
     * The menu item whose id is the key, for example a league id.
     */
    public static boolean isKeyEnabled(String key) {
        return isAllowed(key);
    }
}
