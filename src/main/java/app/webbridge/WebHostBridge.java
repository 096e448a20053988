/*
 * Methods that page JavaScript can call on the host: navigation, title, login, toasts, loading
 * indicators, back-press handling, and camera or album capture. On Android, only methods marked
 * @JavascriptInterface are reachable from the page once an implementation is added to a WebView.
 */
package app.webbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebHostBridge extends IProvider {

    @JavascriptInterface
    void forward(String route, String jsonParams);

    @JavascriptInterface
    void forward(String route);

    @JavascriptInterface
    void back();

    @JavascriptInterface
    void setPageTitle(String title);

    @JavascriptInterface
    void login();

    @JavascriptInterface
    void showToastMsgShort(String message);

    @JavascriptInterface
    void setOnBackPressed(String isCallBack);

    @JavascriptInterface
    void runCamera(String isTailor);

    @JavascriptInterface
    void runAlbum(String isTailor);

    @JavascriptInterface
    String getAnchorApplySaveParams();

    @JavascriptInterface
    void showToastMsgLong(String message);

    @JavascriptInterface
    void showDialogLoading();

    @JavascriptInterface
    void hideDialogLoading();

    @JavascriptInterface
    void showPageLoading();

    @JavascriptInterface
    void hidePageLoading();

    /**
     * attach, getName and onDestroy carry no annotation, so only native code can call them.
     */
    void attach(Context context, WebView webView);

    String getName();

    void onDestroy();
}
