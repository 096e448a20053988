package com.talvitia.sports.common.sharesdk;

import android.app.Activity;

/**
 * Sends a share panel's content to the target the user picked: WeChat friends or moments, QQ
 * friends or Qzone, or plain text. No WeChat or QQ SDK is in this build, so each target goes
 * through the system share sheet (share.ShareHelper); onShareSuccess runs once the sheet is
 * opened, and the panels override it to report the share.
 */
public class QqShareAction {

    private final Activity activity;

    public QqShareAction(Activity activity) {
        this.activity = activity;
    }

    public void shareToWeChat(ShareContent shareContent) {
        send(shareContent);
    }

    public void shareToWeChatMoments(ShareContent shareContent) {
        send(shareContent);
    }

    public void shareToQqFriend(ShareContent shareContent) {
        send(shareContent);
    }

    public void shareToQzone(ShareContent shareContent) {
        send(shareContent);
    }

    public void shareAsText(ShareContent shareContent) {
        send(shareContent);
    }

    public void onShareSuccess() {
    }

    private void send(ShareContent shareContent) {
        if (activity == null || activity.isFinishing() || shareContent == null) {
            return;
        }
        share.ShareHelper.getInstance().share(activity, shareContent);
        onShareSuccess();
    }
}
