package r3;

import skincore.SkinLoader;

/**
 * The app's own skin loader type: a loader that puts skinnable subclasses in place of the app's
 * own widgets while layouts are inflated (see app.skin.factory.SkinViewFactory).
 */
public interface ListHelperD extends SkinLoader {
}
