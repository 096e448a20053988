package sharelauncher;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.talvitia.sports.common.sharesdk.ShareContent;

/**
 * Shares a topic through the system share sheet, as text: its title and its link (the short link
 * once it has been fetched, otherwise the page address).
 */
public class ShareLauncher {
    private static final ShareLauncher INSTANCE = new ShareLauncher();

    public static ShareLauncher getInstance() {
        return INSTANCE;
    }

    private ShareLauncher() {
    }

    public void share(Activity activity, ShareContent content) {
        if (activity == null || content == null) {
            return;
        }
        String link = URLUtil.isNetworkUrl(content.getImagePath()) ? content.getImagePath() : content.getUrl();
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content.getTitle())) {
            text.append(content.getTitle());
        }
        if (!TextUtils.isEmpty(link)) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, content.getTitle()));
    }
}
