package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs of the football live-score page.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class FootballTabConfig extends ConfigGate {

    public static boolean showAnalysis() {
        return isAllowed(IdCodes.getCodeT1());
    }

    public static boolean showIndex() {
        return isAllowed(IdCodes.getCodeU());
    }

    public static boolean showLineup() {
        return isAllowed(IdCodes.getCodeU0());
    }

    public static boolean showLive() {
        return isAllowed(IdCodes.getCodeU1());
    }

    public static boolean showMatchTips() {
        return isAllowed(IdCodes.getCodeV());
    }

    public static boolean showMaterial() {
        return isAllowed(IdCodes.getCodeV0());
    }

    public static boolean showOuts() {
        return isAllowed(IdCodes.getCodeW());
    }
}
