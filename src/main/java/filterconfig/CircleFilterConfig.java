package filterconfig;

import switches.AppSwitches;

/**
 * The circle filter of the personal post lists: posts whose circle name holds the blocked keyword
 * are dropped unless all circle content is shown. It reads the same community switch as the
 * community lists (AppSwitches).
 */
public class CircleFilterConfig {

    /**
     * True when all circle content is shown, so the lists keep every post.
     */
    public static boolean isFilterSkipped() {
        return AppSwitches.isAllContentVisible();
    }
}
