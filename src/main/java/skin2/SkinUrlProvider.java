package skin2;

import android.content.Context;

import com.talvitia.sports.skin.SkinManager;

import w3.e_2;

/**
 * Reports type Integer.MAX_VALUE and ignores the url, always returning the current skin file path.
 */
public class SkinUrlProvider extends e_2 {
    @Override
    public int getType() {
        return Integer.MAX_VALUE;
    }

    @Override
    protected String f(Context context, String url) {
        return SkinManager.getInstance().getSkinFilePath();
    }

}
