/*
 * Shows a web page in a WebView placed inside a refresh layout with a progress bar and a
 * placeholder view, for subclasses to extend. onCreate first reads the URL, title and bridge type
 * codes from the fragment arguments. initView then binds the views and configures the WebView, and
 * initData shows the loading state and loads the URL once checkEnableLoad passes. The WebView
 * callbacks keep the loading, success and error flags and the title in step with the page, and
 * they call protected hooks that subclasses override. onDetach removes and destroys the WebView
 * and releases the one bridge kept in a field.
 */
package com.talvitia.sports.common.base;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.WebViewUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.skin.SkinManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import app.context.AppHolder;
import app.config2.TextHelper;
import app.jsbridge.MatchInteractJs;
import app.jsbridge.PublicInterfaceJs;
import app.webbridge.WebShareBridge;
import app.webbridge.WebTitleBridge;
import app.webbridge.WebHostBridge;

/**
 * 基类WebView Fragment
 */

public class BaseWebFragment extends BaseRefreshFragment {
    protected WebView baseWebView;
    private SmartRefreshLayout smartRefreshLayout;
    private ProgressBar baseWebProgressBar;
    protected PlaceholderView placeholderView;

    private Intent mIntent;
    private String mWebUrl;
    private String mWebTitle;

    /**
     * Set by the WebView callbacks: onReceivedError sets isError, and the next onPageFinished
     * reads it to decide isSuccess and then clears it; isLoading is true from onPageStarted until
     * onPageFinished or onReceivedError.
     */
    private boolean isSuccess = false;
    private boolean isError = false;
    private boolean isLoading = false;
    /**
     * Bridge type codes read from the arguments; a non-empty array takes precedence over the
     * single typeJs, which is -1 when none was given.
     */
    private int[] typeJsList = {};
    private int typeJs = -1;

    /**
     * Unlike the other bridges, this one is kept in a field so onDetach can call its onDestroy.
     */
    private WebHostBridge jsProvider;


    /**
     * 附加授权javascript接口
     *
     * @param webView
     */
    private void addJavascriptInterface(WebView webView) {
        // Exceptions are printed and swallowed, so a failing bridge stops the registration of any
        // codes after it in the array but does not break page setup.
        try {
            if (typeJsList != null && typeJsList.length > 0) {
                for (int type : typeJsList) {
                    addJavascriptType(type, webView);
                }
            } else if (typeJs != -1) {
                addJavascriptType(typeJs, webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void addJavascriptType(int type, WebView webView) {
        // Codes other than the five handled here register nothing. Bridges for 201 and 205 are
        // built directly, while the others come from router paths; a null lookup result leaves
        // that code without a bridge. Each bridge is exposed to page script under the name its
        // getName returns.
        if (type == 201) {
            PublicInterfaceJs publicInterfaceJs = new PublicInterfaceJs();
            publicInterfaceJs.bindWithLifecycle(mContext, webView, this);
            webView.addJavascriptInterface(publicInterfaceJs, publicInterfaceJs.getName());
        } else if (type == 204) {
            // Overwrites any earlier provider, so if 204 appears twice in the array, only the last
            // provider is released in onDetach.
            jsProvider = (WebHostBridge) ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            if (jsProvider != null) {
                jsProvider.attach(mContext, webView);
                webView.addJavascriptInterface(jsProvider, jsProvider.getName());
            }
        } else if (type == 205) {
            MatchInteractJs matchInteractJs = new MatchInteractJs();
            matchInteractJs.bindWebView(mContext, webView);
            webView.addJavascriptInterface(matchInteractJs, matchInteractJs.getName());
        } else if (type == 206) {
            WebTitleBridge walletJsBridge = (WebTitleBridge) ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
            if (walletJsBridge != null) {
                walletJsBridge.attach(mContext, webView);
                webView.addJavascriptInterface(walletJsBridge, walletJsBridge.getName());
            }
        } else if (type == 207) {
            WebShareBridge registerJsBridge = (WebShareBridge) ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            if (registerJsBridge != null) {
                registerJsBridge.attach(mContext, webView);
                webView.addJavascriptInterface(registerJsBridge, registerJsBridge.getName());
            }
        }
    }


    public boolean checkEnableLoad() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showPageError(getString(R.string.l8));
            return false;
        }
        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.l2));
            return false;
        }
        if (!mWebUrl.startsWith("http")) {
            showPageEmpty(getString(R.string.lj));
            return false;
        }
        return true;
    }

    private String checkDarkUrlPar(String url) {
        if (SkinManager.getInstance().isCurrentSkinLoaded() && !TextHelper.isNullOrEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&theme=dark";
            } else {
                url = url + "?theme=dark";
            }
        }
        return url;
    }

    /**
     * Wraps the arguments in an Intent so the typed extra getters and their defaults can be used;
     * null arguments give an Intent with no extras, so every read falls back to its default.
     */
    private Intent getIntent(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 判断是否可以返回
     *
     * @return
     */
    protected boolean isCanBack() {
        // Defaults to true when the arguments lack the flag.
        return mIntent.getBooleanExtra("KEY_WEB_BACK", true);
    }


    /**
     * 解析参数和初始化数据
     */
    private void init() {
        /* 初始化webview调试模式 */
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mIntent = getIntent(getArguments());
        mWebUrl = mIntent.getStringExtra("KEY_WEB_URL");
        // The theme parameter is added only here; a URL later passed to loadUrl is loaded
        // unchanged.
        mWebUrl = checkDarkUrlPar(mWebUrl);
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE");
        // Both fields read the same key. If an int array was stored, the array is read and typeJs
        // stays -1. If a single int was stored, the array read yields null, since Bundle returns
        // null on a type mismatch, and typeJs gets the value. addJavascriptInterface handles
        // either case.
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1);

        setPageTitle(mWebTitle);
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Returns without configuring anything if initView found no WebView.
        WebView wv = getWebView();
        if (wv == null) {
            return;
        }
        wv.setLongClickable(true);
        wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        wv.setVerticalScrollBarEnabled(false);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the fragment hook; returning true there stops the WebView from
                // loading the URL itself.
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoading = true;
                super.onPageStarted(view, url, favicon);
                BaseWebFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isLoading = false;
                try {
                    // An error reported earlier in this load leaves isSuccess unset. Either way
                    // the loading state is hidden, and isError is then cleared so the next load
                    // starts fresh.
                    if (!isError) {
                        isSuccess = true;
                        hidePageLoading();
                    } else {
                        hidePageLoading();
                    }
                    isError = false;
                    // Network is rechecked after the load. A page that finished while offline is
                    // covered by the error page if the fragment is still active, and the title is
                    // not updated.
                    if (!NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        if (isActive()) {
                            showPageError(BaseWebFragment.this.getString(R.string.l8));
                        }
                        return;
                    }
                    // The page's own title is used only when the arguments gave none, so a
                    // caller's title always wins; onReceivedTitle applies the same rule.
                    if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(mWebTitle)) {
                        setPageTitle(view.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                isError = true;
                isSuccess = false;
                isLoading = false;
                hidePageLoading();
            }

        });

        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is updated only when isProgressBarLoading is true, and it is hidden once
                // progress reaches 100; when it is false, onPageStarted shows the placeholder
                // loading state instead.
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
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the chooser is handled here, so a subclass
                // override must deliver a result through filePathCallback.
                BaseWebFragment.this.onShowFileChooser(webView, filePathCallback);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants every requested resource only when the requester has the same scheme,
                // host and port as the page URL; any other origin is denied.
                if (isPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }


        });

        wv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only key-down of Back is handled, and only when there is history. It steps
                    // back unless the current entry has the same URL as the first one. Returning
                    // false passes the key on to other handlers.
                    if (i == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                        if (!isOriginalUrl()) {
                            wv.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        WebSettings settings = wv.getSettings();

        settings.setJavaScriptEnabled(true);

        // Records the configuration time on the fragment's own Intent under this key.
        mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());

        // Bridges are registered after JavaScript is enabled and before any URL is loaded, since a
        // page only sees an added interface after its next load.
        addJavascriptInterface(wv);

        // Removes any interface registered under this name.
        wv.removeJavascriptInterface("searchBoxJavaBridge_");
        settings.setAllowContentAccess(true);
        // 载入网络图片
        settings.setLoadsImagesAutomatically(true);

        /*
            setUseWideViewPort()与setLoadWithOverviewMode()
            用来解决android webview 有些网页过宽，不能正常显示，里面的英文被挡在屏幕右侧
            setUseWideViewPort()：设为false,viewport不会被设定为屏幕大小，设为true,会调节到屏幕大小
            setLoadWithOverviewMode()： 设定了网页的渲染是否按照正常的宽度（viewport）显示，设为true,
                                        调用setUseWideViewPort(true)，可以按照正常的比例显示网页上的内容，
            true时候调用setUseWideViewPort的，就是将网页压缩，如：网页中有140像素，在一个预定的像素的手机中，如果不设这个或者设为false那么就在手机屏幕中显示140像素，
            而设置了为true就会被压缩到可以显示出来（根据情况会自定显示比例），所以一般是需要设置false
        */
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(false);

        // 设置可以使用localStorage
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        //支持缩放
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(false);

        WebViewUtils.appendUserAgent(settings);

        // Compatibility mode lets the WebView decide which insecure subresources may load on a
        // secure page, rather than always allowing or always blocking them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptCookie(true);
    }


    private boolean isPageOrigin(Uri origin) {
        // A null origin or an empty page URL yields false, so the permission request is denied.
        if (origin == null || TextUtils.isEmpty(mWebUrl)) {
            return false;
        }
        Uri page = Uri.parse(mWebUrl);
        return TextUtils.equals(origin.getScheme(), page.getScheme())
                && TextUtils.equals(origin.getHost(), page.getHost())
                && origin.getPort() == page.getPort();
    }

    /**
     * 是否原始界面
     *
     * @return 当前地址与原来地址一样
     */
    protected boolean isOriginalUrl() {
        // Compares the first history entry with the current one by URL. With history A, B and the
        // current entry B, it returns false; with A, B, A and the current entry the last A, it
        // returns true.
        return TextUtils.equals(getWebView().copyBackForwardList().getItemAtIndex(0)
                .getUrl(), getWebView().copyBackForwardList()
                .getCurrentItem().getUrl());
    }

    public void loadUrl(String url) {
        // The URL is stored before validation, so checkEnableLoad, isPageOrigin and getWebUrl see
        // it even when the load is refused.
        mWebUrl = url;
        if (!checkEnableLoad()) {
            return;
        }
        getWebView().loadUrl(url);
    }

    /**
     * Shows or hides the progress bar to match isProgressBarLoading before reloading; when
     * checkEnableLoad fails, it hides the bar and leaves the page that the check showed.
     */
    protected void onReload() {
        if (checkEnableLoad()) {
            if (isProgressBarLoading()) {
                setVisible(getProgressBar());
            } else {
                setGone(getProgressBar());
            }
            getWebView().reload();
        } else {
            setGone(getProgressBar());
        }
    }

    @Override
    protected void processClick(View v) {

    }

    public WebView getWebView() {
        return baseWebView;
    }

    protected ProgressBar getProgressBar() {
        return baseWebProgressBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected String getWebTitle() {
        return mWebTitle;
    }

    protected String getWebUrl() {
        return mWebUrl;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * 进度条是否显示
     *
     * @return
     */
    protected boolean isProgressBarLoading() {
        // Subclasses return false to use the placeholder loading state instead of the progress
        // bar; initView, onReload and the WebView callbacks all consult this.
        return true;
    }

    /**
     * 设置页面标题
     */
    protected void setPageTitle(String title) {

    }

    /**
     * webview加载开始
     *
     * @param view
     * @param url
     * @param favicon
     */
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        // When the progress bar is off, the placeholder loading state shows each time a page
        // starts.
        if (!isProgressBarLoading()) {
            showPageLoading();
        }

    }

    /**
     * webview加载完成
     *
     * @param view
     * @param url
     */
    protected void onPageFinished(WebView view, String url) {
        // Switches the WebView to a hardware layer before hiding the loading state.
        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        hidePageLoading();
    }

    /**
     * 拦截要请求的URL
     *
     * @param webView
     * @param url     true: 自行处理跳转
     *                false: 调用默认处理
     * @return
     */
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The default of false lets the WebView load every URL itself.
        return false;
    }

    /**
     * 单文件选择回调
     */
    protected void onShowFileChooser(ValueCallback<Uri> valueCallback) {

    }

    /**
     * 多文件选择回调
     */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {

    }


    @Override
    protected void initView() {
        // Views are looked up by id in the fragment layout; initWebView runs last because it needs
        // the WebView found here.
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        placeholderView = (PlaceholderView) findView(R.id.sc);
        baseWebView = (WebView) findView(R.id.s4);
        baseWebProgressBar = (ProgressBar) findView(R.id.sa);
        initRefreshView();
        // Pull-to-refresh and load-more are both off, so the refresh layout only wraps the page.
        enableRefresh(false);
        enableLoadMore(false);
        if (isProgressBarLoading()) {
            setVisible(getProgressBar());
        } else {
            setGone(getProgressBar());
        }

        if (getPlaceholderView() != null) {
            // Retry from the error page reruns initData, which shows loading again and reloads the
            // stored URL.
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        initWebView();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // init runs before super.onCreate, so the URL, title and bridge codes are in place before
        // the base class's own creation code runs.
        init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The loading state is shown before the checks; if the load cannot start, checkEnableLoad
        // shows an error page or the empty page.
        showPageLoading();
        if (getWebView() != null) {
            getWebView().setVisibility(View.VISIBLE);
        }
        loadUrl(mWebUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lh;
    }

    protected Map<String, String> getHeaderMap() {
        return null;
    }

    @Override
    public void onDetach() {
        WebView wv = getWebView();
        if (wv != null) {
            // The WebView is removed from its parent before it is stopped, has JavaScript turned
            // off and is destroyed, so no view tree holds it afterward.
            ViewParent viewParent = wv.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(wv);
            }
            wv.stopLoading();
            wv.getSettings().setJavaScriptEnabled(false);
            wv.removeAllViews();
            wv.destroy();
        }
        // Only the router-provided bridge for code 204 is held here and told to release.
        if (jsProvider != null) {
            jsProvider.onDestroy();
        }
        super.onDetach();
    }
}
