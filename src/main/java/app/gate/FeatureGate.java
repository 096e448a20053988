/*
 * Static switches that report whether a feature is on. Every method except isPrimaryEnabled first
 * checks its prerequisite gates. Only when all of them are on does it ask the inherited isAllowed
 * with that feature's code from IdCodes. The checks short-circuit, so isAllowed is never reached
 * when a prerequisite is off.
 */
package app.gate;

import app.ids.ConfigGate;
import app.ids.IdCodes;
import switches.AppSwitches;
import feature.DeviceGate;
import feature.ModeGate;
import app.switches.RegionGate;

import config.LoginChecker;

/**
 * 功能开关：前置开关均开启且配置码允许时为真
 */
public class FeatureGate extends ConfigGate{

    public static boolean isPrimaryEnabled() {
        return isAllowed(IdCodes.getPrimaryCode());
    }

    public static boolean isPlatformEnabled() {
        if (!LoginChecker.isEnabled()){
            return false;
        }
        return isAllowed(IdCodes.getPlatformCode());
    }

    public static boolean isDeviceSignEnabled() {
        if (!DeviceGate.isEnabled()){
            return false;
        }
        if (!AppSwitches.isEnabled()){
            return false;
        }
        return isAllowed(IdCodes.getDeviceSignCode());
    }

    public static boolean isChannelEnabled() {
        if (DeviceGate.isEnabled() && ModeGate.isEnabled()){
            return isAllowed(IdCodes.getChannelCode());
        }
        return false;
    }

    public static boolean isRegionEnabled() {
        if (DeviceGate.isEnabled() && RegionGate.isEnabled()){
            return isAllowed(IdCodes.getRegionCode());
        }
        return false;
    }

    public static boolean isWebEnabled() {
        // Fully qualified because its simple name clashes with this class; a bare FeatureGate here
        // would mean this class itself.
        if (app.feature2.FeatureGate.isEnabled()){
            return isAllowed(IdCodes.getWebCode());
        }
        return false;
    }

}
