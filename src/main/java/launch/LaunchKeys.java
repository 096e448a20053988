package launch;

import android.content.Intent;

/**
 * Keys of the launch intent. A launcher intent carries CATEGORY and ACTION; EXTRA_BUNDLE holds the
 * extras the splash passes on to the main screen unchanged.
 */
public class LaunchKeys {

    public static final String CATEGORY = Intent.CATEGORY_LAUNCHER;

    public static final String ACTION = Intent.ACTION_MAIN;

    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
}
