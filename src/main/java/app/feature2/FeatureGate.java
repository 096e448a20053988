/*
 * Reports whether the feature is on by passing IdCodes.getCodeK1() to the inherited isAllowed
 * check.
 */
package app.feature2;

import app.ids.ConfigGate;
import app.ids.IdCodes;

/**
 * 功能开关。
 */
public class FeatureGate extends ConfigGate {

    /** 功能模块是否启用 */
    public static boolean isEnabled() {
        return isAllowed(IdCodes.getCodeK1());
    }

}
