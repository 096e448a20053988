package launcher;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.base.utils.launcher.entity.MatchLibDetailParams;

/**
 * Opens the data library's league detail page (/SCORE/WActivity) for a competition and season.
 */
public class MatchLibDetailLauncher {

    public static void launch(Context context, MatchLibDetailParams params) {
        if (context == null || params == null) return;
        ARouter.getInstance().build("/SCORE/WActivity")
                .withSerializable("params", params)
                .navigation(context);
    }
}
