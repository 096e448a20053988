/*
 * Hosts a WebView in a fragment and drives it from the fragment's arguments. In onCreate, the
 * arguments are copied into an Intent, and the URL, title, JS type and flags are read from it. In
 * initContentView, the refresh layout is locked and the WebView's clients, key listener and
 * settings are configured. In initData, the page is loaded. In onDetach, the WebView is torn down.
 * Subclasses supply the refresh layout, progress bar and WebView through abstract getters, and
 * hook page start and finish, URL overriding, JS bridges and file choosing through protected
 * methods. Three flags shared by the WebViewClient callbacks track whether the current load
 * succeeded.
 */
package com.talvitia.sports.baselib.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.base.fragment.BaseNavJavaFragment;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.WebViewUtils;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * web的基类。
 */
public abstract class BaseWebFragment2 extends BaseNavJavaFragment {

    /**
     * 页面url
     */
    private String mWebUrl           = null;
    /**
     * 页面标题
     */
    private String mWebTitle         = null;
    /**
     * These three flags are written only by the WebViewClient callbacks. onPageStarted clears
     * isFinished, and onReceivedError sets isError. onPageFinished turns a load without an error
     * into isSuccess, then clears isError for the next load.
     */
    private boolean isSuccess        = false;
    private boolean isError          = false;
    private boolean isFinished       = false;

    /**
     * typeJsList and typeJs are both read from the same "KEY_WEB_JS_TYPE" extra, one as an int
     * array and one as an int. Whichever type the caller stored, the other keeps its default of
     * null or -1.
     */
    protected int[] typeJsList = null;
    /**
     * 页面js类型
     */
    protected int   typeJs = -1;

    /**
     * Found and shown in initData only when the back toolbar is hidden.
     */
    private View statusView;

    /**
     * Built in onCreate from the fragment arguments. The getters below dereference it, so they
     * must not run before onCreate.
     */
    private Intent mIntent;

    @Override
    public boolean isShowToolBar() {
        // The toolbar is shown unless the caller explicitly passed false.
        return mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true);
    }

    @Override
    protected String getWebUrl() {
        return mWebUrl;
    }

    protected String getWebTitle() {
        return mWebTitle;
    }

    @Override
    protected int getRightImageResource() {
        return 0;
    }

    /**
     * The network is checked before the URL, so an offline device with an empty mWebUrl shows the
     * network message. Both loadUrl and onReload return without loading when this is false.
     */
    private boolean checkEnableLoad() {
        if (!NetworkUtils.isNetworkConnected()) {
            showPageError(getString(R.string.l8));
            return false;
        }

        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.l2));
            return false;
        }
        return true;
    }

    private static boolean isSameOrigin(Uri origin, String url) {
        if (origin == null || TextUtils.isEmpty(url)) return false;
        Uri base = Uri.parse(url);
        String scheme = origin.getScheme();
        String host = origin.getHost();
        if (scheme == null || host == null
                || !scheme.equalsIgnoreCase(base.getScheme())
                || !host.equalsIgnoreCase(base.getHost())) {
            return false;
        }
        return effectivePort(origin) == effectivePort(base);
    }

    /**
     * An explicit port wins. Otherwise the port is 443 for https, 80 for http, and -1 for any
     * other scheme, so two port-less URIs of an unknown scheme compare equal.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) return port;
        if ("https".equalsIgnoreCase(uri.getScheme())) return 443;
        if ("http".equalsIgnoreCase(uri.getScheme())) return 80;
        return -1;
    }

    /**
     * The arguments are wrapped in an Intent so that they can be read with Intent getters. A null
     * bundle gives an empty Intent, so every lookup falls back to its default.
     */
    private Intent getIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void init() {
        // This is a static WebView switch. It turns on remote debugging for the whole process, and
        // only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//WebView调试模式
        mIntent = getIntent(getArguments());
        mWebUrl = mIntent.getStringExtra("KEY_WEB_URL");
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE");
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.setLongClickable(true);//设置 WebView 是否允许长按
            //取消webView滑动到边界的阴影效果
            webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            //隐藏WebView的滚动条
            webView.setVerticalScrollBarEnabled(false);

            //1.WebViewClient：监听页面加载状态
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The page's own title is used only when the caller passed no title.
                    if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(mWebTitle)) {
                        setPageTitle(view.getTitle());
                    }
                    // An error seen during this load keeps isSuccess from being set. isError is
                    // then reset so that the next load starts clean.
                    if (!isError) isSuccess = true;
                    isError = false;
                    isFinished = true;

                    BaseWebFragment2.this.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    BaseWebFragment2.this.onPageStarted(view, url, favicon);
                    isFinished = false;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    isError = true;
                    // An error arriving after a finished, successful load is ignored. Otherwise
                    // the load is marked failed, but the error page appears only when the device
                    // is offline.
                    if (!(isFinished && isSuccess)) {//避免onPageFinished后报错
                        isSuccess = false;
                        if (!NetworkUtils.isNetworkConnected())
                            showPageError(getString(R.string.ll));
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The URL string is passed to the overridable hook. The default returns false,
                    // which lets the WebView load the URL itself.
                    return BaseWebFragment2.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
            });

            //2.WebChromeClient：进度、标题、权限和文件选择
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is updated only when the subclass uses it, and it is hidden once
                    // progress reaches 100. onReload shows it again.
                    if (isProgressBarLoading()) {
                        getProgressBar().setProgress(newProgress);
                        if (newProgress >= 100) {
                            AppResources.INSTANCE.hide(getProgressBar());
                        }
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mWebTitle)) {
                        setPageTitle(title);
                    }
                }

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // Every requested resource (camera, microphone and so on) is granted, but only
                    // when the requester's scheme, host and effective port match the page URL from
                    // the arguments. Anything else is denied.
                    if (isSameOrigin(request.getOrigin(), mWebUrl)) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Returning true takes over the chooser, so the subclass hook is expected to
                    // deliver a result to filePathCallback.
                    BaseWebFragment2.this.onShowFileChooser(webView, filePathCallback);
                    return true;
                }
            });

            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down is consumed. Back navigates within the page history when there
                    // is history, the current entry differs from the first one, and back is
                    // allowed. Otherwise false lets the activity handle the key.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isOriginalUrl() && isCanBack()) {
                        webView.goBack();
                        return true;
                    }
                    return false;
                }
            });

            //3.WebSettings 设置
            WebSettings settings = webView.getSettings(); //获取WebSeeting实例
            settings.setJavaScriptEnabled(true);
            //移除系统默认注入的JS接口
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            // The load time is stored in mIntent before addWebJsInteract runs, so a subclass can
            // read it while installing its JS bridge.
            this.mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
            addWebJsInteract(this.mIntent, webView);
            settings.setAllowContentAccess(true);  // 是否可访问Content Provider的资源，默认值 true
            settings.setLoadsImagesAutomatically(true);  // 是否自动加载图片，默认true
            settings.setUseWideViewPort(true);  // 设置此属性，可任意比例缩放。大视图模式
            settings.setLoadWithOverviewMode(false);
            settings.setDatabaseEnabled(true);  //设置是否开启 DataBase storage API 功能

            settings.setDomStorageEnabled(true);

            settings.setSupportZoom(true);
            settings.setSupportMultipleWindows(false);

            WebViewUtils.appendUserAgent(settings);
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // init runs before super.onCreate, so mIntent, mWebUrl and the title are already set if
        // the base class's creation reads isShowToolBar or getWebUrl.
        init();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContentView() {
        // The progress bar starts visible only when the subclass uses it.
        AppResources.INSTANCE.setVisible(getProgressBar(), isProgressBarLoading());

        //禁用SmartRefreshLayout中所有可以拖出屏幕外的手势
        getSmartRefreshLayout().setEnablePureScrollMode(false);
        getSmartRefreshLayout().setEnableOverScrollDrag(false);
        getSmartRefreshLayout().setEnableRefresh(false); // 下拉刷新是否可以用
        getSmartRefreshLayout().setEnableNestedScroll(false);  //内部嵌套滚动
        getSmartRefreshLayout().setEnableLoadMore(false);  //是否使用上拉加载功能
        // The WebView is configured after the refresh layout has had its pull, load-more and
        // overscroll gestures disabled.
        initWebView();
    }

    @Override
    public void initData() {
        loadUrl(mWebUrl);
        setPageTitle(mWebTitle);
        // With the toolbar hidden, view R.id.t is sized to the status bar height and made visible
        // so that content does not sit under the status bar.
        if (!mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            setStatusBarHeight(statusView = findView(R.id.t), true);
            setVisible(statusView);
        }
    }

    protected boolean isOriginalUrl() {
        // The URL of the first history entry is compared with the current one. Both callers test
        // canGoBack first, so the history already has at least two entries when this runs.
        return (getWebView().copyBackForwardList().getItemAtIndex(0).getUrl().equals(getWebView().copyBackForwardList().getCurrentItem().getUrl()));
    }

    public void loadUrl(String url) {
        if (checkEnableLoad()) {
            // The call is gated on checkEnableLoad, which tests the network and the mWebUrl field.
            getWebView().loadUrl(url);
        }
    }

    protected void addWebJsInteract(Intent intent, WebView webView) {
    }

//----------------------------------WebView 拦截请求和回调状态------------------------------------------

    /**
     * 页面开始加载，未使用进度条时显示加载UI
     */
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        // When no progress bar is used, the page's loading UI stands in for it. onPageFinished
        // hides it again.
        if (!isProgressBarLoading()) showPageLoading();
    }

    /**
     * 页面加载结束，开启硬件加速层并隐藏加载UI
     */
    protected void onPageFinished(WebView view, String url) {
        if (getWebView() != null) getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        hidePageLoading();
    }

    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * 返回事件：WebView能后退时后退，否则关闭页面
     */
    public void back() {
        // The work is posted to the UI thread because WebView calls must happen there. It follows
        // the same back rule as the key listener, but finishes the activity when the WebView
        // cannot go back.
        getPageActivity().runOnUiThread(
                () -> {
                    if (getWebView().canGoBack() && !isOriginalUrl() && isCanBack()) {
                        getWebView().goBack();
                    } else {
                        getPageActivity().finish();
                    }
                }
        );
    }

    //-----------------------------------------------------------WebView 拦截请求和回调状态-------------------------------

    protected void onReload() {
        if (checkEnableLoad()) {
            // The bar is made visible again because onProgressChanged hid it at 100 on the
            // previous load.
            if (isProgressBarLoading()) setVisible(getProgressBar());
            getWebView().reload();
        }
    }

    protected void onShowFileChooser(ValueCallback<Uri> uploadFile) {
    }

    protected boolean isUseSonic() {
        return SpUtils.isThirdSdkInit();
    }

    /**
     * 是否显示progressBar
     */
    protected boolean isProgressBarLoading() {
        return true;
    }

    /**
     * Called from the WebChromeClient with the callback that must receive the chosen files.
     */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onResume() {
        super.onResume();
        // WebView timers are process-wide, so this resumes JS timers for every WebView, after the
        // fragment has resumed.
        getWebView().resumeTimers();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onPause() {
        // The timers are paused before super.onPause, and the pause affects all WebViews in the
        // process.
        getWebView().pauseTimers();
        super.onPause();
    }

    @Override
    public void onDetach() {
        WebView webView = getWebView();
        // The WebView is detached from its parent and stopped, and JavaScript is turned off,
        // before destroy, so it is no longer in the view tree or running scripts when destroyed.
        ViewParent viewParent = webView.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.destroy();
        super.onDetach();
    }

    @Override
    protected void onBackClick() {
        // The toolbar back button always finishes the activity, without stepping through web
        // history as back() does.
        getPageActivity().finish();
    }

    protected boolean isCleanCache() {
        return false;
    }

    protected boolean isCanBack() {
        // Web-history back navigation is allowed unless the caller passed false.
        return mIntent.getBooleanExtra("KEY_WEB_BACK", true);
    }

    /**
     * These abstract getters are package-private, so subclasses must live in this package.
     */
    abstract SmartRefreshLayout getSmartRefreshLayout();

    abstract ProgressBar getProgressBar();

    abstract WebView getWebView();

}
