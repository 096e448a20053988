package switches;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The match filter and the score model of the Scores tab.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class FeatureSwitches extends ConfigGate {

    public static boolean isFilterFallbackOn() {
        return isAllowed(IdCodes.getCodeLowerD2());
    }

    public static boolean isFilterFeatureOn() {
        return isAllowed(IdCodes.getCodeLowerE());
    }

    public static boolean isFilterVariantOn() {
        return isAllowed(IdCodes.getCodeLowerE0());
    }

    public static boolean isScoreModelEnabled() {
        return isAllowed(IdCodes.getCodeLowerE1());
    }
}
