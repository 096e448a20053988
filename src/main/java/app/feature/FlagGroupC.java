/*
 * Group-C switches: seven numbered options, each a static query that passes a group-C code from
 * IdCodes to the inherited isAllowed. There is no per-match key switch and no league filter.
 */
package app.feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupC extends ConfigGate {

    public static boolean isOption01() {
        return isAllowed(IdCodes.groupCOption01Code());
    }

    public static boolean isOption02() {
        return isAllowed(IdCodes.groupCOption02Code());
    }

    public static boolean isOption03() {
        return isAllowed(IdCodes.groupCOption03Code());
    }

    public static boolean isOption04() {
        return isAllowed(IdCodes.groupCOption04Code());
    }

    public static boolean isOption05() {
        return isAllowed(IdCodes.groupCOption05Code());
    }

    public static boolean isOption06() {
        return isAllowed(IdCodes.groupCOption06Code());
    }

    public static boolean isOption07() {
        return isAllowed(IdCodes.groupCOption02Code());
    }
}
