/*
 * Group-B configuration switches, each a static boolean query on the inherited
 * ConfigGate.isAllowed. There is one per-match key switch and fifteen numbered options, and each
 * option passes its own group-B code from IdCodes. Nothing is cached here, so every call asks
 * isAllowed again.
 */
package app.feature;

import app.data.cache.BlockingFilter;
import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupB extends ConfigGate {

    public static boolean isKeyEnabled(String matchKey) {
        // The league block is checked first and wins. A blocked match key returns false without
        // asking isAllowed, so the group key code can only enable matches the filter lets through.
        if (BlockingFilter.isLeagueBlocked(matchKey)) {
            return false;
        }
        return isAllowed(IdCodes.groupBKeyCode());
    }

    public static boolean isOption01() {
        // Numbered options take no match key and skip the league filter; they depend only on their
        // code.
        return isAllowed(IdCodes.groupBOption01Code());
    }

    public static boolean isOption02() {
        return isAllowed(IdCodes.groupBOption02Code());
    }

    public static boolean isOption03() {
        return isAllowed(IdCodes.groupBOption03Code());
    }

    public static boolean isOption04() {
        return isAllowed(IdCodes.groupBOption04Code());
    }

    public static boolean isOption05() {
        return isAllowed(IdCodes.groupBOption05Code());
    }

    public static boolean isOption06() {
        return isAllowed(IdCodes.groupBOption06Code());
    }

    public static boolean isOption07() {
        return isAllowed(IdCodes.groupBOption07Code());
    }

    public static boolean isOption08() {
        return isAllowed(IdCodes.groupBOption08Code());
    }

    public static boolean isOption09() {
        return isAllowed(IdCodes.groupBOption09Code());
    }

    public static boolean isOption10() {
        return isAllowed(IdCodes.groupBOption10Code());
    }

    public static boolean isOption11() {
        return isAllowed(IdCodes.groupBOption11Code());
    }

    public static boolean isOption12() {
        return isAllowed(IdCodes.groupBOption12Code());
    }

    public static boolean isOption13() {
        return isAllowed(IdCodes.groupBOption13Code());
    }

    public static boolean isOption14() {
        return isAllowed(IdCodes.groupBOption14Code());
    }

    public static boolean isOption15() {
        return isAllowed(IdCodes.groupBOption15Code());
    }
}
