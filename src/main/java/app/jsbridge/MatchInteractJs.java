/*
 * Lets a WebView's JavaScript read the app version code as a string and open a URL in WebActivity.
 * The context used by startWebPage comes from init or bindWebView, so one of them must run first.
 */
package app.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.web.WebActivity;

public class MatchInteractJs implements IProvider {
    private Context context;

    public MatchInteractJs() {
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String getVersionCode() {
        return String.valueOf(AppUtils.getVersionCode());
    }

    /**
     * 打开新页面
     */
    @JavascriptInterface
    public void startWebPage(String url, String sid) {
        try {
            WebActivity.start(context, url, sid, true, 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the context is stored; the WebView argument is not kept.
     */
    public void bindWebView(Context context, WebView webView) {
        init(context);
    }

    public String getName() {
        return "MatchInteract";
    }

}
