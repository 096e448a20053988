package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * News-area switches: the News tab (isEnabled), information, data library and micro-video.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class DeviceGate extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeD1());
    }

    public static boolean isInformationEnabled() {
        return isAllowed(IdCodes.getCodeE());
    }

    public static boolean isMatchLibEnabled() {
        return isAllowed(IdCodes.getCodeE0());
    }

    public static boolean isObriBexEnabled() {
        return isAllowed(IdCodes.getCodeE1());
    }
}
