/*
 * Reports type Integer.MAX_VALUE and ignores the url argument, returning SkinManager's current
 * skin file path.
 */
package skin2;

import android.content.Context;

import com.talvitia.sports.skin.SkinManager;

import w3.SkinSDCardLoader;

public class SkinUrlProvider extends SkinSDCardLoader {
    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected String getSkinPath(Context context, String url) {
        return SkinManager.getInstance().getSkinFilePath();
    }

}
