package skinconfig;

import skinprefs.SkinSettings;

/**
 * Skin engine settings read across the app: whether the engine logs its work, the name of the
 * applied skin, and whether that skin came from the server console (loaded by the URL strategy,
 * type CONSOLE_STRATEGY_TYPE).
 */
public class SkinConfig {

    /** Type of the strategy that loads skins downloaded from the server (skin2.SkinUrlProvider). */
    public static final int CONSOLE_STRATEGY_TYPE = Integer.MAX_VALUE;

    /** Whether the skin engine logs what it applies. */
    public static boolean enabled = true;

    private static final SkinConfig INSTANCE = new SkinConfig();

    public static SkinConfig getInstance() {
        return INSTANCE;
    }

    /** The applied skin's name; "" for the app's own look or before the engine has started. */
    public String getCurrentSkinName() {
        SkinSettings settings = SkinSettings.getInstance();
        return settings == null ? "" : settings.getSkinName();
    }

    /** Whether the applied skin was downloaded from the server console. */
    public boolean isConsoleSkin() {
        SkinSettings settings = SkinSettings.getInstance();
        return settings != null && !settings.getSkinName().isEmpty()
                && settings.getStrategyType() == CONSOLE_STRATEGY_TYPE;
    }
}
