package share;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.common.sharesdk.ShareContent;

/**
 * The "more" item of the share panels: offers the content's title and link (the short link once
 * the panel has fetched it into imagePath, else the url when it is a link) through the system
 * share sheet, as the share library's system platform does; content with no link goes as its
 * title alone.
 */
public class ShareHelper {

    private static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void share(Context context, ShareContent shareContent) {
        if (context == null || shareContent == null) {
            return;
        }
        String link = isLink(shareContent.getImagePath()) ? shareContent.getImagePath()
                : isLink(shareContent.getUrl()) ? shareContent.getUrl() : null;
        String title = shareContent.getTitle() == null ? "" : shareContent.getTitle();
        String text = TextUtils.isEmpty(link) ? title : title + " " + link;
        w5.ShareHelper.shareContent(context, title, title, text.trim());
    }

    private static boolean isLink(String s) {
        return !TextUtils.isEmpty(s) && s.startsWith("http");
    }
}
