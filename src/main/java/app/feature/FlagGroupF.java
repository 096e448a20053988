/*
 * A single group-F switch: one option that passes its IdCodes code to the inherited isAllowed.
 */
package app.feature;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 配置开关集合。
 */
public class FlagGroupF extends ConfigGate {

    public static boolean isOption01() {
        return isAllowed(IdCodes.groupFOption01Code());
    }

}
