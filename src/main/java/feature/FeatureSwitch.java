package feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * Tabs and features of the DOTA2 and King of Glory match pages.
 * Each switch is a menu-config item (ConfigGate): shown unless the menu config hides it.
 */
public class FeatureSwitch extends ConfigGate {

    public static boolean isDotaAnimEnabled() {
        return isAllowed(IdCodes.getCodeN0());
    }

    public static boolean isDotaChatEnabled() {
        return isAllowed(IdCodes.getCodeO());
    }

    public static boolean isDotaDataEnabled() {
        return isAllowed(IdCodes.getCodeO0());
    }

    public static boolean isDotaLeagueEnabled() {
        return isAllowed(IdCodes.getCodeO1());
    }

    public static boolean isDotaLineupEnabled() {
        return isAllowed(IdCodes.getCodeP());
    }

    public static boolean isDotaLiveEnabled() {
        return isAllowed(IdCodes.getCodeP0());
    }

    public static boolean isDotaOddsEnabled() {
        return isAllowed(IdCodes.getCodeP1());
    }

    public static boolean isDotaOutsEnabled() {
        return isAllowed(IdCodes.getCodeQ());
    }

    public static boolean isDotaPlayerEnabled() {
        return isAllowed(IdCodes.getCodeQ0());
    }

    public static boolean isDotaVideoEnabled() {
        return isAllowed(IdCodes.getCodeQ1());
    }

    public static boolean isKogAnimEnabled() {
        return isAllowed(IdCodes.getCodeR());
    }

    public static boolean isKogChatEnabled() {
        return isAllowed(IdCodes.getCodeR0());
    }

    public static boolean isKogDataEnabled() {
        return isAllowed(IdCodes.getCodeR1());
    }

    public static boolean isKogLeagueEnabled() {
        return isAllowed(IdCodes.getCodeS());
    }

    public static boolean isKogLiveEnabled() {
        return isAllowed(IdCodes.getCodeS0());
    }

    public static boolean isKogOddsEnabled() {
        return isAllowed(IdCodes.getCodeS1());
    }

    public static boolean isKogOutsEnabled() {
        return isAllowed(IdCodes.getCodeT());
    }

    public static boolean isKogVideoEnabled() {
        return isAllowed(IdCodes.getCodeT0());
    }
}
