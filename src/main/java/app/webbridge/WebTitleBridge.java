/*
 * Lets page JavaScript set a title, and attach links an implementation to a context and WebView.
 */
package app.webbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebTitleBridge extends IProvider {

    @JavascriptInterface
    void showTitle(String title);

    void attach(Context context, WebView webView);

    String getName();
}
