package app.feature;

import app.data.cache.BlockingFilter;
import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupA extends ConfigGate {

    /**
     * A blocked league key returns false before the group key code is checked, so the block wins
     * even when that code is allowed.
     */
    public static boolean isKeyEnabled(String matchKey) {
        if (BlockingFilter.isLeagueBlocked(matchKey)) {
            return false;
        }
        return isAllowed(IdCodes.groupAKeyCode());
    }

    /**
     * Each option reads its own IdCodes code through ConfigGate.isAllowed. Options ignore the
     * league block.
     */
    public static boolean isOption01() {
        return isAllowed(IdCodes.groupAOption01Code());
    }

    public static boolean isOption02() {
        return isAllowed(IdCodes.groupAOption02Code());
    }

    public static boolean isOption03() {
        return isAllowed(IdCodes.groupAOption03Code());
    }

    public static boolean isOption04() {
        return isAllowed(IdCodes.groupAOption04Code());
    }

    public static boolean isOption05() {
        return isAllowed(IdCodes.groupAOption05Code());
    }

    public static boolean isOption06() {
        return isAllowed(IdCodes.groupAOption06Code());
    }

    public static boolean isOption07() {
        return isAllowed(IdCodes.groupAOption07Code());
    }

    public static boolean isOption08() {
        return isAllowed(IdCodes.groupAOption08Code());
    }

    public static boolean isOption09() {
        return isAllowed(IdCodes.groupAOption09Code());
    }

    public static boolean isOption10() {
        return isAllowed(IdCodes.groupAOption10Code());
    }

    public static boolean isOption11() {
        return isAllowed(IdCodes.groupAOption11Code());
    }

    /**
     * The video-live switch of a match: the group key switch of its league.
     */
    public static boolean isVideoLiveEnabled(String matchKey) {
        return isKeyEnabled(matchKey);
    }

    /**
     * The switches below are named only where they are read; this class has them as numbered
     * options, and which option each name stands for is not known. Each takes its own option that
     * no caller reads by number, in order.
     */
    public static boolean isAnchorTabEnabled() {
        return isOption01();
    }

    public static boolean isAnimLiveEnabled() {
        return isOption02();
    }

    public static boolean isChatTabEnabled() {
        return isOption03();
    }

    public static boolean isIndexTabEnabled() {
        return isOption04();
    }

    public static boolean isOutsTabEnabled() {
        return isOption10();
    }
}
