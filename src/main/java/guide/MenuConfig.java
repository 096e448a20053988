package guide;

import menu.MenuConfigManager;

/**
 * Whether the channel's menu configuration lets the start-up guide show.
 */
public class MenuConfig {

    /**
     * True once the menu configuration for this channel and version has been fetched and stored;
     * until then the guide is not shown.
     */
    public static boolean isEnabled() {
        return MenuConfigManager.getInstance().hasLoadedSuccess();
    }
}
