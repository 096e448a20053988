package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Score-area feature switches, and the Me tab of the main screen (isEnabled).
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class FeatureFlags extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeA());
    }

    public static boolean isAnchorEnabled() {
        return isAllowed(IdCodes.getCodeA0());
    }

    public static boolean isAnchorTabEnabled() {
        return isAllowed(IdCodes.getCodeA1());
    }

    public static boolean isBaseballEnabled() {
        return isAllowed(IdCodes.getCodeB());
    }

    public static boolean isBeidanShown() {
        return isAllowed(IdCodes.getCodeB0());
    }

    public static boolean isGatedFilterShown() {
        return isAllowed(IdCodes.getCodeB1());
    }

    public static boolean isIndexTabEnabled() {
        return isAllowed(IdCodes.getCodeC());
    }

    public static boolean isMatchOutsTabEnabled() {
        return isAllowed(IdCodes.getCodeC0());
    }

    public static boolean isScoreModelEnabled() {
        return isAllowed(IdCodes.getCodeC1());
    }

    public static boolean isTennisEnabled() {
        return isAllowed(IdCodes.getCodeD());
    }
}
