/*
 * Page-callable methods for opening live details, sharing text, saving a Base64 image, reading the
 * app token and the back-navigation state.
 */
package app.webbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebShareBridge extends IProvider {

    @JavascriptInterface
    void toLiveDetailsActivityOnChat(String matchKey);

    @JavascriptInterface
    void toLiveDetailsActivityOnLive(String matchKey);

    @JavascriptInterface
    void toShareString(String content);

    @JavascriptInterface
    void saveImageBase64(String base64Image);

    @JavascriptInterface
    String toGetAppToken(); // 返回给前端

    @JavascriptInterface
    void toCanWebGoBack(int param);

    /**
     * This is not annotated, so the page cannot call it.
     */
    void attach(Context context, WebView webView);

    String getName();
}
