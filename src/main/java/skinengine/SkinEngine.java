package skinengine;

import skincore.SkinActivityWatcher;

/**
 * Entry point for screens that rebuild part of themselves for the skin: refreshSkin applies the
 * current skin again to the skinnable views on screen, without calling back the screens.
 */
public class SkinEngine {

    private static final SkinEngine INSTANCE = new SkinEngine();

    public static SkinEngine getInstance() {
        return INSTANCE;
    }

    public void refreshSkin() {
        SkinActivityWatcher.refreshViews();
    }
}
