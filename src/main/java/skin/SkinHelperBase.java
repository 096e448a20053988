package skin;

/**
 * Base of the skin helpers. Only the app's own resources can be swapped by a skin; ids of the
 * Android framework (package id 0x01) resolve to 0, which the helpers read as "nothing to apply".
 */
public class SkinHelperBase {

    public static final int INVALID_ID = 0;

    private static final int SYSTEM_PACKAGE_ID = 0x01;

    public static int resolveSkinId(int resId) {
        return (resId >>> 24) == SYSTEM_PACKAGE_ID ? INVALID_ID : resId;
    }

    public static int filterResId(int resId) {
        return resolveSkinId(resId);
    }

    public static int resolveSkinRes(int resId) {
        return resolveSkinId(resId);
    }

    public static int resolveResId(int resId) {
        return resolveSkinId(resId);
    }
}
