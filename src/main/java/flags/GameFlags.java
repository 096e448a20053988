package flags;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The e-sports games followed by the match-follow manager.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class GameFlags extends ConfigGate {

    public static boolean isCsEnabled() {
        return isAllowed(IdCodes.getCodeLowerG0());
    }

    public static boolean isDotaEnabled() {
        return isAllowed(IdCodes.getCodeLowerG1());
    }

    public static boolean isKogEnabled() {
        return isAllowed(IdCodes.getCodeLowerH());
    }

    public static boolean isLolEnabled() {
        return isAllowed(IdCodes.getCodeLowerH0());
    }
}
