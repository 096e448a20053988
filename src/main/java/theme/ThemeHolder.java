package theme;

/**
 * Which skin package is applied at the moment; "" while the app shows its built-in look.
 */
public class ThemeHolder {

    private static final ThemeHolder INSTANCE = new ThemeHolder();

    private volatile String currentSkinName = "";

    public static ThemeHolder getInstance() {
        return INSTANCE;
    }

    public String getCurrentSkinName() {
        return currentSkinName;
    }
}
