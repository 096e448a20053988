/*
 * Hosts a WebView inside a navigation fragment. onCreate runs init, which turns the fragment
 * arguments into an Intent and reads the URL, title, right-hand text and JS type extras from it.
 * initContentView then sets up the refresh layout and the WebView, and initData loads the URL and
 * sets the page title. The WebViewClient and WebChromeClient pass page start, finish, URL
 * overrides and file choosers on to open hook methods, while isSuccess, isError and isFinished
 * track how the current load ends. A full-screen custom view is attached straight to the window
 * manager and removed on hide or back, and onDetach tears the WebView down.
 */
package com.talvitia.sports.baselib.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.talvitia.sports.baselib.R
import com.talvitia.sports.baselib.base.fragment.BaseNavJavaFragment
import com.talvitia.sports.baselib.utils.AppResources
import com.talvitia.sports.baselib.utils.WebViewUtils
import com.talvitia.sports.common.utils.NetworkUtils
import com.talvitia.sports.skin.SkinManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.config2.TextHelper

@SuppressLint("SetJavaScriptEnabled")
abstract class BaseWebFragment : BaseNavJavaFragment() {

    /**
     * Defaults to -1 when no extra is found; written by init and setTypeJs, read only through
     * getTypeJs.
     */
    private var typeJs = -1
    private var typeJsList: IntArray? = null

    /**
     * Assigned in init, which onCreate calls, so isShowToolBar, isCanBack and initWebView throw
     * UninitializedPropertyAccessException if they run before onCreate.
     */
    private lateinit var mIntent: Intent

    /**
     * isError is set by onReceivedError and cleared at every onPageFinished; isSuccess becomes
     * true when a page finishes with no error before it; isFinished is false between onPageStarted
     * and onPageFinished.
     */
    private var isSuccess = false
    private var isError = false
    private var isFinished = false

    private var mWebTitle: String? = null
    private var mWebUrl: String? = null

    /**
     * Holds the view from onShowCustomView while it is attached to the window manager, and is null
     * otherwise.
     */
    private var fullScreenView: View? = null
    private var mWindowManager: WindowManager? = null

    /**
     * When true the progress bar shows load progress; when false onPageStarted calls
     * showPageLoading instead.
     */
    protected open fun isProgressBarLoading(): Boolean = true

    protected open fun isCleanCache(): Boolean = false

    protected open fun isUseSonic(): Boolean = false

    private var statusView: View? = null

    /**
     * Each view getter may return null, and every use in this class checks for it; without a
     * WebView, initWebView leaves nothing configured.
     */
    abstract fun getProgressBar(): ProgressBar?

    abstract fun getWebView(): WebView?

    abstract fun getSmartRefreshLayout(): SmartRefreshLayout?

    override fun isShowToolBar(): Boolean = mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)

    protected open fun getWebTitle(): String? = mWebTitle

    override fun getWebUrl(): String? = mWebUrl

    /**
     * Only stores the URL and does not load it; onPermissionRequest compares request origins
     * against this stored value.
     */
    protected open fun setWebUrl(url: String) {
        mWebUrl = url
    }

    /**
     * Reads KEY_WEB_BACK (default true); history navigation on back also needs canGoBack and a
     * current page other than the first entry.
     */
    protected open fun isCanBack(): Boolean = mIntent.getBooleanExtra("KEY_WEB_BACK", true)

    /**
     * Empty unless KEY_WEB_RIGHT_TEXT is passed; it also picks which styling script onPageFinished
     * injects.
     */
    private var webViewRightText = ""

    override fun getRightText(): String = webViewRightText

    /**
     * Called from initWebView after JavaScript is enabled and after KEY_WEB_LOAD_URL_TIME is put
     * into the intent.
     */
    protected open fun addWebJsInteract(intent: Intent?, webView: WebView?) {
    }



    /**
     * With a skin loaded and a non-empty URL, appends theme=dark using "&" if the URL has any "?",
     * else "?": "a/b" becomes "a/b?theme=dark" and "a/b?id=3" becomes "a/b?id=3&theme=dark".
     */
    private fun checkDarkUrlPar(url: String): String {
        var url = url
        if (SkinManager.getInstance().isCurrentSkinLoaded() && !TextHelper.isNullOrEmpty(url)) {
            if (url.contains("?")) {
                url = "$url&theme=dark"
            } else {
                url = "$url?theme=dark"
            }
        }
        return url
    }

    /**
     * Copies the arguments into a fresh Intent so extras can be read with Intent getters; a null
     * bundle gives an empty Intent, and every read then falls back to its default.
     */
    private fun getIntent(bundle: Bundle?): Intent {
        return Intent().apply {
           bundle?.let {
               putExtras(it)
           }
        }
    }

    private fun init() {
        statusView = findView<View>(R.id.t)
        mWindowManager = activity?.windowManager
        // Turns on remote content debugging for every WebView in the process when the app is built
        // debuggable.
        if (((activity?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        mIntent = getIntent(arguments)
        mWebUrl = mIntent.getStringExtra("KEY_WEB_URL")
        // A missing URL becomes "", which checkEnableLoad later reports as an empty-URL error.
        mWebUrl =  checkDarkUrlPar(mWebUrl ?: "")
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE")
        // Without the extra, or with a null value, the right text stays "".
        if (mIntent.hasExtra("KEY_WEB_RIGHT_TEXT")) {
            webViewRightText = mIntent.getStringExtra("KEY_WEB_RIGHT_TEXT") ?: webViewRightText
        }
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE")
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1)
    }

    private fun initWebView() {
        // Returns silently when the subclass supplies no WebView.
        val mWebView: WebView = getWebView() ?: return
        mWebView.isLongClickable = true
        mWebView.overScrollMode = View.OVER_SCROLL_NEVER
        mWebView.isVerticalScrollBarEnabled = false
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            mWebView.setBackgroundColor(Color.parseColor("#002D2E30"))
        }
        mWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // This sentinel title means the title is taken from the loaded document each time
                // a page finishes.
                if (mWebTitle == "key_dynaic_web_title") {
                    setPageTitle(view?.title ?: "")
                }
                // If an error came during this load, isSuccess stays false; isError is then
                // cleared so the next load starts clean.
                if (!isError) {
                    isSuccess = true
                }
                isError = false
                isFinished = true
                this@BaseWebFragment.onPageFinished(view, url)

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                this@BaseWebFragment.onPageStarted(view, url, favicon)
                // Runs after the subclass hook, so the hook still sees isFinished from the
                // previous load.
                isFinished = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                isError = true
                // Once a page has finished successfully, later errors leave the state alone and
                // show nothing.
                if (isFinished && isSuccess) return
                isSuccess = false
                // The error page is shown only when there is no connection; other errors leave the
                // WebView content as it is.
                if (!NetworkUtils.isConnected()) {
                    showPageError(getString(R.string.ll))
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // tel, sms and mailto links go to the system through ACTION_VIEW and always count
                // as handled, even when no app can open them; every other URL goes to the subclass
                // hook.
                if (url?.startsWith("tel:") == true || url?.startsWith("sms:") == true || url?.startsWith("mailto:") == true) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        activity?.startActivity(intent)
                    } catch (ignore: ActivityNotFoundException) {

                    }
                    return true
                }
                return this@BaseWebFragment.shouldOverrideUrlLoading(view, url)
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {

            override fun onHideCustomView() {
                // Detaches the view added in onShowCustomView from the window.
                mWindowManager?.removeViewImmediate(fullScreenView)
                fullScreenView = null
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden once progress reaches 100, and onReload shows it again.
                if (isProgressBarLoading()) {
                    getProgressBar()?.progress = newProgress
                    if (newProgress >= 100) {
                        AppResources.hide(getProgressBar())
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title from the page is used only when no title was passed in the arguments.
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mWebTitle)) {
                    setPageTitle(title)
                }
            }

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // The custom view is added as an application window above the fragment, then given
                // the full-screen system UI flags.
                mWindowManager?.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
                view?.let {
                    fullScreen(it)
                }
                fullScreenView = view

                if (ImmersionBar.E(pageActivity)) {
                    // Sets the bottom padding to the navigation bar height, with -1 passed for the
                    // other three sides.
                    fullScreenView?.setPadding(-1, -1, -1, ImmersionBar.getNavigationBarHeight(pageActivity))
                }
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Grants every requested resource only when the origin's host matches the host of
                // the stored URL; requests from other hosts, or any request when the stored URL
                // has no host, are denied.
                val host = Uri.parse(mWebUrl ?: "").host
                if (host != null && request.origin?.host == host) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                // Returning true makes the subclass hook responsible for handing a result, or
                // null, to filePathCallback.
                this@BaseWebFragment.onShowFileChooser(webView, filePathCallback)
                return true
            }
        }
        // On Back key-down, steps back in WebView history when allowed; otherwise it returns false
        // so the key reaches the activity.
        mWebView.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack() && !isOriginalUrl() && isCanBack()) {
                        mWebView.goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        val settings = mWebView.settings
        settings.javaScriptEnabled = true
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        // Records the load start time in the intent before addWebJsInteract receives it.
        mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis())
        addWebJsInteract(mIntent, mWebView)

        settings.allowContentAccess = true
        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = false

        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        settings.setSupportMultipleWindows(false)
        WebViewUtils.appendUserAgent(settings)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        CookieManager.getInstance().setAcceptCookie(true)
    }

    /**
     * Checks connectivity first and then the stored mWebUrl, showing an error page and returning
     * false on the first failure; loadUrl and onReload both call it.
     */
    protected fun checkEnableLoad(): Boolean {
        if (!NetworkUtils.isConnected()) {
            showPageError(getString(R.string.l8))
            return false
        }
        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.l2))
            return false
        }
        return true
    }

    /**
     * Shows the progress bar only if isProgressBarLoading, turns off every refresh-layout gesture,
     * then sets up the WebView.
     */
    override fun initContentView() {
        AppResources.setVisible(getProgressBar(), isProgressBarLoading())
        getSmartRefreshLayout()?.run {
            setEnablePureScrollMode(false)
            setEnableOverScrollDrag(false)
            setEnableRefresh(false)
            setEnableNestedScroll(false)
            setEnableLoadMore(false)
        }
        initWebView()
    }

    /**
     * Overrides should call super so the loading view is hidden and the dark styling is applied.
     */
    protected open fun onPageFinished(view: WebView?, url: String?) {
        getWebView()?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        hidePageLoading()
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            // With no right text, span elements are restyled as well; both scripts make body, h1
            // and h2 transparent with white text and replace each td style with a white border,
            // and ignore the script result.
            if (TextUtils.isEmpty(webViewRightText)) {
                view?.evaluateJavascript("javascript:" +
                        "document.body.style.background='transparent';" +
                        "document.body.style.color='#FFFFFF';" +
                        "var spans = document.getElementsByTagName('span');" +
                        "for(var i=0;i<spans.length;i++){ spans[i].style.background='transparent';spans[i].style.color='#FFFFFF';}" +
                        "var h1s = document.getElementsByTagName('h1');" +
                        "for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                        "var h2s = document.getElementsByTagName('h2');" +
                        "for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                        "var tds = document.getElementsByTagName('td');" +
                        "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }") {

                }
            } else {
                view?.evaluateJavascript("javascript:" +
                        "document.body.style.background='transparent';" +
                        "document.body.style.color='#FFFFFF';" +
                        "var h1s = document.getElementsByTagName('h1');" +
                        "for(var i=0;i<h1s.length;i++){ h1s[i].style.background='transparent';h1s[i].style.color='#FFFFFF';}" +
                        "var h2s = document.getElementsByTagName('h2');" +
                        "for(var i=0;i<h2s.length;i++){ h2s[i].style.background='transparent';h2s[i].style.color='#FFFFFF';}" +
                        "var tds = document.getElementsByTagName('td');" +
                        "for(var k=0;k<tds.length;k++){ tds[k].style ='border:solid white 1.0pt;'; }") {
                }
            }
        }

    }


    /**
     * Pairs with hidePageLoading in onPageFinished when no progress bar is used.
     */
    protected open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!isProgressBarLoading()) {
            showPageLoading()
        }
    }

    /**
     * checkEnableLoad checks the stored mWebUrl rather than this argument, so the argument is
     * checked separately; the "!!" relies on that null check.
     */
    open fun loadUrl(url: String?) {
        if (!checkEnableLoad()) return
        if (TextHelper.isNullOrEmpty(url)) return
        getWebView()?.run {
            loadUrl(url!!)
        }
    }

    /**
     * These accessors only store and return the JS type values; nothing in this class acts on
     * them.
     */
    fun getTypeJsList(): IntArray? {
        return typeJsList
    }

    fun setTypeJsList(typeJsList: IntArray?) {
        this.typeJsList = typeJsList
    }

    fun getTypeJs(): Int {
        return typeJs
    }

    fun setTypeJs(typeJs: Int) {
        this.typeJs = typeJs
    }

    /**
     * Returning false lets the WebView load the URL itself.
     */
    protected open fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    /**
     * Reloads the current page after the same checks as loadUrl and shows the progress bar again
     * if it is in use.
     */
    protected open fun onReload() {
        if (!checkEnableLoad()) return
        if (isProgressBarLoading()) {
            setVisible(getProgressBar())
        }
        getWebView()?.reload()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers apply to all WebViews in the process, not just this one.
        getWebView()?.resumeTimers()
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onPause() {
        getWebView()?.pauseTimers()
        super.onPause()
    }

    /**
     * Detaches the WebView from its parent before stopping it, disabling JavaScript and destroying
     * it.
     */
    override fun onDetach() {
        getWebView()?.let { webView ->
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webView.stopLoading()
            webView.settings?.run {
                javaScriptEnabled = false
            }
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDetach()
    }

    /**
     * Removes any full-screen view, then finishes the activity whatever the WebView history holds.
     */
    override fun onBackClick() {
        if (fullScreenView != null) {
            mWindowManager?.removeViewImmediate(fullScreenView)
            fullScreenView = null
        }
        pageActivity.finish()
    }

    private fun fullScreen(view: View) {
        // Hides the status and navigation bars, and the layout flags keep the view laid out as if
        // they were still there.
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun back() {
        // Runs on the UI thread, so it can be called from other threads; it goes back in history
        // under the same rules as the Back key, else finishes the activity.
        pageActivity.runOnUiThread {
            if (getWebView()?.canGoBack() == true && !isOriginalUrl() && isCanBack()) {
                getWebView()?.goBack()
            } else {
                pageActivity.finish()
            }
        }
    }

    protected open fun isOriginalUrl(): Boolean {
        // Compares the first history entry with the current one; with no WebView both are null, so
        // it returns true and back finishes the activity.
        val baseUrl = getWebView()?.copyBackForwardList()?.getItemAtIndex(0)?.url
        val currentUrl = getWebView()?.copyBackForwardList()?.currentItem?.url
        return baseUrl == currentUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // init runs before super.onCreate, so mIntent and the URL fields are set before base-class
        // creation code runs.
        init()
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        loadUrl(mWebUrl)
        setPageTitle(mWebTitle)
        // When the toolbar is hidden, statusView is sized to the status bar height and shown.
        if (!mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            setStatusBarHeight(statusView, true)
            setVisible(statusView)
        }
    }

    protected open fun onShowFileChooser(filePathCallback: ValueCallback<Uri>) {}

    /**
     * Called by the chrome client for every file chooser request; the default does nothing with
     * filePathCallback.
     */
    protected open fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>) {}
}
