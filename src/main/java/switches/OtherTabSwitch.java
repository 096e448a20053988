package switches;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * The "other sports" tab of the Scores tab.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class OtherTabSwitch extends ConfigGate {

    public static boolean isOtherTabEnabled() {
        return isAllowed(IdCodes.getCodeLowerF());
    }
}
