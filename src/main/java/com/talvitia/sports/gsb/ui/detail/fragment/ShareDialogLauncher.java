/*
 * Opens a LineupShareDialog on the held activity for the given share data, or shows a toast when
 * there is none.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.app.Activity;

import com.talvitia.sports.baselib.api.data.FootballBattleArrayShareData;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.R;

import app.share3.LineupShareDialog;
import com.talvitia.sports.baselib.utils.ToastUtils;

public class ShareDialogLauncher {
    private Activity activity;

    public ShareDialogLauncher(Activity activity) {
        this.activity = activity;
    }

    public void showShare(FootballBattleArrayShareData data) {
        // Null data shows a toast from a string resource and opens no dialog, so the dialog is
        // never built with null data.
        if (data == null) {
            ToastUtils.show(AppUtils.getString2(R.string.i4));
            return;
        }
        final LineupShareDialog shareDialog = new LineupShareDialog(activity, data);
        shareDialog.show();
    }

}
