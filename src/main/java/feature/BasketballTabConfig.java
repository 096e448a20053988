package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs of the basketball live-score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class BasketballTabConfig extends ConfigGate {

    public static boolean showAnalysis() {
        return isAllowed(IdCodes.getCodeK());
    }

    public static boolean showIndex() {
        return isAllowed(IdCodes.getCodeK0());
    }

    public static boolean showLineup() {
        return isAllowed(IdCodes.getCodeL());
    }

    public static boolean showLive() {
        return isAllowed(IdCodes.getCodeL0());
    }

    public static boolean showOuts() {
        return isAllowed(IdCodes.getCodeM());
    }
}
