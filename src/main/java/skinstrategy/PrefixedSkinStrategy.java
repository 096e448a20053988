package skinstrategy;

import android.content.Context;

/**
 * Strategy 2: a skin bundled in the app with the skin name as prefix (bg_main of skin "night" is
 * night_bg_main).
 */
public class PrefixedSkinStrategy extends BundledSkinStrategy {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getPath(Context context, String key, int defResIdResId) {
        return key + "_" + context.getResources().getResourceEntryName(defResIdResId);
    }
}
