package com.talvitia.sports.gsb1.ui.personal.view;

import android.content.Context;

import app.binding.Navigator;

/**
 * Opens a user's personal page from the news, community and tips screens. The page itself is the
 * user home screen; type is the tab it opens on (0 news, 1 posts, 2 short videos, 3 tips, 4 live).
 */
public final class MDetActivity {

    private MDetActivity() {
    }

    public static void startActivity(Context context, String userId, int type) {
        Navigator.toUserHome(context, userId, type);
    }
}
