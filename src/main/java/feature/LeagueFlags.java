package feature;

import app.ids.ConfigGate;

/**
 * One switch per league id.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class LeagueFlags extends ConfigGate {

    /**
     * The menu item whose id is the key, for example a league id.
     */
    public static boolean isKeyEnabled(String key) {
        return isAllowed(key);
    }
}
