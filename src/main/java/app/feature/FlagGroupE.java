/*
 * Group-E switches as static queries on the inherited ConfigGate.isAllowed. There is a per-match
 * key switch guarded by BlockingFilter, twenty-four numbered options each passing its own group-E
 * code from IdCodes, and two named aliases. Nothing is cached, so each call asks isAllowed again.
 */
package app.feature;

import app.data.cache.BlockingFilter;
import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupE extends ConfigGate {

    public static boolean isKeyEnabled(String matchKey) {
        // A blocked league ends the check with false before the group key code is consulted; only
        // unblocked match keys reach isAllowed.
        if (BlockingFilter.isLeagueBlocked(matchKey)) {
            return false;
        }
        return isAllowed(IdCodes.groupEKeyCode());
    }

    public static boolean isOption01() {
        // Numbered options take no match key and skip the league filter entirely.
        return isAllowed(IdCodes.groupEOption01Code());
    }

    public static boolean isOption02() {
        return isAllowed(IdCodes.groupEOption02Code());
    }

    public static boolean isOption03() {
        return isAllowed(IdCodes.groupEOption03Code());
    }

    public static boolean isOption04() {
        return isAllowed(IdCodes.groupEOption04Code());
    }

    public static boolean isOption05() {
        return isAllowed(IdCodes.groupEOption05Code());
    }

    public static boolean isOption06() {
        return isAllowed(IdCodes.groupEOption06Code());
    }

    public static boolean isOption07() {
        return isAllowed(IdCodes.groupEOption07Code());
    }

    public static boolean isOption08() {
        return isAllowed(IdCodes.groupEOption08Code());
    }

    public static boolean isOption09() {
        return isAllowed(IdCodes.groupEOption09Code());
    }

    public static boolean isOption10() {
        return isAllowed(IdCodes.groupEOption10Code());
    }

    public static boolean isOption11() {
        return isAllowed(IdCodes.groupEOption11Code());
    }

    public static boolean isOption12() {
        return isAllowed(IdCodes.groupEOption12Code());
    }

    public static boolean isOption13() {
        return isAllowed(IdCodes.groupEOption13Code());
    }

    public static boolean isOption14() {
        return isAllowed(IdCodes.groupEOption14Code());
    }

    public static boolean isOption15() {
        return isAllowed(IdCodes.groupEOption15Code());
    }

    public static boolean isOption16() {
        return isAllowed(IdCodes.groupEOption16Code());
    }

    public static boolean isOption17() {
        return isAllowed(IdCodes.groupEOption17Code());
    }

    public static boolean isOption18() {
        return isAllowed(IdCodes.groupEOption18Code());
    }

    public static boolean isOption19() {
        return isAllowed(IdCodes.groupEOption19Code());
    }

    public static boolean isOption20() {
        return isAllowed(IdCodes.groupEOption20Code());
    }

    public static boolean isOption21() {
        return isAllowed(IdCodes.groupEOption21Code());
    }

    public static boolean isOption22() {
        return isAllowed(IdCodes.groupEOption22Code());
    }

    public static boolean isOption23() {
        return isAllowed(IdCodes.groupEOption23Code());
    }

    public static boolean isOption24() {
        return isAllowed(IdCodes.groupEOption24Code());
    }

    /**
     * The switches below are named only where they are read; this class has them as numbered
     * options, and which option each name stands for is not known. Each takes its own option that
     * no caller reads by number, in order.
     */
    public static boolean isLiveEnabled() {
        // Live reads option 08 and score reads option 10. The two are independent, so live can be
        // on while score is off.
        return isOption08();
    }

    public static boolean isScoreEnabled() {
        // Callers use the alias name rather than the number, so changing the option it forwards to
        // changes its meaning for all of them at once.
        return isOption10();
    }
}
