/*
 * Gives the pending-anchor path, adding a light theme query when SkinManager reports its current
 * skin loaded; also exposes four mutable type constants.
 */
package app.executor;

import com.talvitia.sports.skin.SkinManager;

public class AnchorRoute {

    public static int typeDefault = 0;
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;

    public static String getPendingAnchorUrl() {
        if (SkinManager.getInstance().isCurrentSkinLoaded())
            return "/PendingAnchor?theme=light";
        return "/PendingAnchor";
    }
}
