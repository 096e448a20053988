package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * News category switches (leagues, basketball, featured, insider, hot list, video list); isEnabled is the channel mode switch.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class ModeGate extends ConfigGate {

    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeF());
    }

    public static boolean isBasketballEnabled() {
        return isAllowed(IdCodes.getCodeF0());
    }

    public static boolean isBundesligaEnabled() {
        return isAllowed(IdCodes.getCodeF1());
    }

    public static boolean isDomesticEnabled() {
        return isAllowed(IdCodes.getCodeG());
    }

    public static boolean isFeaturedEnabled() {
        return isAllowed(IdCodes.getCodeG0());
    }

    public static boolean isHotListEnabled() {
        return isAllowed(IdCodes.getCodeG1());
    }

    public static boolean isInsiderEnabled() {
        return isAllowed(IdCodes.getCodeH());
    }

    public static boolean isInternationalEnabled() {
        return isAllowed(IdCodes.getCodeH0());
    }

    public static boolean isLaLigaEnabled() {
        return isAllowed(IdCodes.getCodeH1());
    }

    public static boolean isLigue1Enabled() {
        return isAllowed(IdCodes.getCodeI());
    }

    public static boolean isPremierLeagueEnabled() {
        return isAllowed(IdCodes.getCodeI0());
    }

    public static boolean isSerieAEnabled() {
        return isAllowed(IdCodes.getCodeI1());
    }

    public static boolean isVideoListEnabled() {
        return isAllowed(IdCodes.getCodeJ());
    }
}
