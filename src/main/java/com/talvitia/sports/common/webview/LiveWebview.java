/*
 * Wraps a WebView for a live stream in a FrameLayout whose inflated layout also holds a
 * PlaceholderSmallView that shows loading, error and retry states over the page. initView
 * configures the WebView once and installs a WebViewClient whose callbacks share the hasError
 * flag. A page start clears the flag and shows loading, and a main-frame error sets it and shows
 * the error text. A page finish hides the placeholder only when no error was seen. Callers load
 * pages through loadUrl, and the placeholder's retry reloads the current page.
 */
package com.talvitia.sports.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.WebViewUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderSmallView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 直播webview
 *
 */
 @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebview extends FrameLayout {
    // Cleared at each page start and set only by main-frame errors, so a failed image or script
    // does not keep the placeholder on screen.
    private boolean hasError;
    private WebView webView;

    public LiveWebview(@NonNull Context context) {
        this(context, null);
    }

    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the returned view is this LiveWebview and the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pr, this, true);
        webView = view.findViewById(R.id.b8);
        ImageView ivWebBack = view.findViewById(R.id.bd);
        ivWebBack.setVisibility(View.GONE);
        PlaceholderSmallView placeholder = findViewById(R.id.b3);

        placeholder.setBackgroundColor(AppResources.INSTANCE.getColorCompat(R.color.text_black));
        placeholder.setPageErrorRetryListener(v -> reloadPage(v));
        // clearCache(true) also drops the disk cache files, and clearHistory empties the
        // back/forward list, so each instance starts without earlier pages.
        webView.clearCache(true);
        webView.clearHistory();
        //获取设置对象
        webView.requestFocus();
        WebSettings setting = webView.getSettings();
        //启用数据库
        setting.setDatabaseEnabled(true);
        String dir = getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";

        //启用数据库缓存路径
        setting.setDatabasePath(dir);
        webView.setDrawingCacheEnabled(true);
        WebViewUtils.appendUserAgent(setting);
        //隐藏滚动条
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!hasError) {
                    placeholder.hide();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hasError = false;
                placeholder.showLoading();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only failures of the main document count; a null request is ignored as well.
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                hasError = true;
                placeholder.showError("直播加载失败");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null && request.getUrl() != null) {
                    // Returning true tells the WebView not to load the URL, so links starting with
                    // "ugkaoshi" are silently dropped.
                    if (request.getUrl().toString().startsWith("ugkaoshi")) {
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs are loaded in this same WebView and reported as handled; any
                // other scheme gets the default result, which lets the WebView decide.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        //支持js
        setting.setJavaScriptEnabled(true);
        setting.setAllowContentAccess(true);
        //自动加载图片
        setting.setLoadsImagesAutomatically(true);
        setting.setUseWideViewPort(true);//图片双击适应屏幕大小
        setting.setLoadWithOverviewMode(false);

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDomStorageEnabled(true);//启用DOM储存API功能
        setting.setSupportZoom(true);
        setting.setSupportMultipleWindows(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        try {
            // Calls the static WebView.setWebContentsDebuggingEnabled by reflection with a null
            // receiver, turning remote debugging on only when the app's FLAG_DEBUGGABLE bit is
            // set; each caught exception is printed and setup continues.
            Class webview = Class.forName("android.webkit.WebView");
            Method method = webview.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Returning true for ACTION_MOVE consumes drags, so the page cannot be scrolled or panned
        // by touch; taps and other actions return false and still reach the WebView.
        webView.setOnTouchListener((v, event) -> {
            return isMoveEvent(v, event);
        });
    }

    private static boolean isMoveEvent(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        if (webView != null) {
            // The view is made visible before loading, so the placeholder's loading state can be
            // seen; nothing happens when webView is null.
            setVisibility(VISIBLE);
            webView.loadUrl(url);
        }
    }

    private void reloadPage(View v) {
        webView.reload();
    }

}
