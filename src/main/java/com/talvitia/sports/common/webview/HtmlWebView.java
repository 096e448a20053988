/*
 * Renders document HTML in a JavaScript-enabled WebView, passes image clicks and content height
 * from page scripts back to Java, and pushes text and background changes into the page. setDocHtml
 * stores the HTML with its image and link URL lists and loads it. When any page finishes, the
 * client records whether the bundled news-text page is showing, injects scripts that restore
 * placeholder images and hook image clicks, and 500 ms later asks the page to report its height.
 * The bridge's onTagClick resolves a clicked URL against the stored lists before calling the
 * element listener, and resize applies the reported height on the UI thread. runJavascript holds
 * page calls back, retrying every 100 ms, until the news page has loaded.
 */
package com.talvitia.sports.common.webview;

import skin.SkinAware;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.ui.element.ElementClickListener;
import app.ui.element.ElementType;
import element.ImageExtractor;
import app.ui.element.WebImageInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内部WebView
 */
public class HtmlWebView extends LollipopFixedWebView implements SkinAware {

  /**
   * Time of the last ACTION_DOWN, which the touch listener uses to tell a short tap from a longer
   * press or scroll.
   */
  private long touchDownTime = 0;
  /**
   * Name under which the bridge object is registered; the injected scripts address the bridge
   * through this same value, so both must agree.
   */
  public static String javascriptInterfaceName = "HtmlJavascriptInterface";
  private ElementClickListener elementClickListener;
  private String html;
  private String showHtml;
  private Handler handler = new Handler();
  private View.OnClickListener onClickListener;
  /**
   * URL lists from the last document. onTagClick matches clicks against them: type 2 uses the
   * image list and type 1 the link list.
   */
  private List<String> imageUrls = new ArrayList<>();
  private List<String> linkUrls = new ArrayList<>();
  /**
   * Reset on every page finish. It is true only while the bundled news-text page is loaded, and it
   * decides whether runJavascript runs now or waits.
   */
  private boolean isNewsPage = false;
  private InitialLoadListener initialLoadListener;

  /**
   * Fired from onPageFinished after every load, not just the first, with whether the news page is
   * the one showing.
   */
  public interface InitialLoadListener {
    public void onInitialLoad(boolean isNewsPage);
  }


  public HtmlWebView(Context context) {
    super(context);
    initSettings();
  }

  public HtmlWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initSettings();
  }

  /**
   * Setup shared by both constructors: settings, the default client (which has no page-state
   * listener until setOnHtmlWebViewListener replaces it), the bridge, and tap detection.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void initSettings() {
    this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    this.setDrawingCacheEnabled(false);

    WebSettings webSettings = this.getSettings();
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDefaultTextEncodingName("UTF-8");

    // 加载网络图片
    webSettings.setBlockNetworkImage(false);

    // 禁用缩放
    webSettings.setSupportZoom(false);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

    webSettings.setDomStorageEnabled(true);
    webSettings.setDatabaseEnabled(true);
    // Web databases are kept in the app-private "db" directory.
    webSettings.setDatabasePath(
        getContext().getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    String cacheDirPath =
        getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    // A secure page will not load plain-http subresources.
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    this.setWebViewClient(new HtmlWebViewClient(null));
    this.addJavascriptInterface(new JavascriptBridge(), javascriptInterfaceName);

    // Consumes only the UP event of a touch shorter than 200 ms, and only when a click listener is
    // set; every other event goes on to the WebView so scrolling still works. For example, down at
    // 1000 and up at 1150 fires onClick, but up at 1250 does not.
    this.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          touchDownTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          if (onClickListener == null) {
            return false;
          }
          if (System.currentTimeMillis() - touchDownTime < 200) {
            onClickListener.onClick(HtmlWebView.this);
            return true;
          }
        }
        return false;
      }
    });

    // Transparent, so whatever lies behind the view shows through until the page paints.
    this.setBackgroundColor(Color.TRANSPARENT);
  }


  /**
   * Runs the script without a result callback.
   */
  private void evaluateJavascript2(String script) {
    this.evaluateJavascript(script, null);
  }

  /**
   * 属性定义
   */

  public void setDocHtml(ElementType doc) {
    if (doc == null) {
      return;
    }
    this.html = doc.getHtml();
    this.imageUrls = doc.getImageUrls();
    this.linkUrls = doc.getLinkUrls();
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }

  /**
   * Swaps in a client that carries the listener and registers the bridge again under the current
   * name.
   */
  public void setOnHtmlWebViewListener(PageStateListener listner) {
    this.setWebViewClient(new HtmlWebViewClient(listner));
    this.addJavascriptInterface(new JavascriptBridge(), javascriptInterfaceName);
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    onClickListener = l;
  }

  public void setOnElementClick(ElementClickListener listener) {
    this.elementClickListener = listener;
  }

  public void setOnInitialLoadListener(InitialLoadListener listener) {
    this.initialLoadListener = listener;
  }

  /**
   * Null becomes empty. The text is form URL-encoded (spaces become '+') so that quotes cannot end
   * the single-quoted JS string; News.setShowHtml receives it in that encoded form. The field is
   * updated even while the call is still waiting for the news page.
   */
  public void setShowHtml(String showHtml) {

    if (null == showHtml) {
      showHtml = "";
    }

    try {
      runJavascript("javascript:News.setShowHtml('" + URLEncoder.encode(showHtml, "UTF-8") + "');");
    } catch (UnsupportedEncodingException e) {
    }

    this.showHtml = showHtml;
  }

  /**
   * Null becomes the text "null" through String.valueOf. The escaped URL is wrapped in CSS
   * url(...) inside a single-quoted JS string.
   */
  public void setBackground(String srcUrl) {
    runJavascript("javascript:News.setBackgroundImage('url(" + escapeJsString(String.valueOf(srcUrl))
        + ")');");
  }

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (char c : value.toCharArray()) {
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20
          || c == '\u2028' || c == '\u2029') {
        sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Static, so setPlaceholderImage changes it for every instance. injectImageReplacer looks for
   * this text in each image's src.
   */
  private static String placeholderImageUrl = "file:///android_asset/img/loading_default_image.png";

  /**
   * Page scripts call these methods on a WebView background thread, not the UI thread, which is
   * why resize posts its layout change.
   */
  private class JavascriptBridge {

    @JavascriptInterface
    public void openImage(String srcUrl) {
      String[] srcArr = getImageUrls();
      for (int i = 0; i < srcArr.length; i++) {
        if (srcUrl.equals(srcArr[i])) {
          break;
        }
      }
    }

    @JavascriptInterface
    public void onTagClick(String url, int type, int index) {

      if (url == null) {
        url = "";
      }

      if (elementClickListener != null) {
        List<String> listUrl = null;
        if (type == 2) {
          listUrl = imageUrls;
        } else if (type == 1) {
          listUrl = linkUrls;
        }

        if (listUrl != null) {
          for (int i = 0; i < listUrl.size(); i++) {
            String srcUrl = listUrl.get(i);
            if (srcUrl == null) {
              srcUrl = "";
            }
            try {
              // The path comparison lets URLs that differ only in query or host still match. A URL
              // with no path gives null, and the resulting exception is caught, so the loop moves
              // on to the next entry.
              if (url.trim().equals(srcUrl.trim()) || Uri.parse(url).getPath()
                  .equals(Uri.parse(srcUrl).getPath())) {
                index = i;
                break;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        elementClickListener.onElementClick(url, type, index, listUrl);
      }

    }

    @JavascriptInterface
    public void resize(final int height) {
      if (getContext() == null) {
        return;
      }
      if (!(getContext() instanceof Activity)) {
        return;
      }

      ((Activity) getContext()).runOnUiThread(new Runnable() {
        public void run() {
          // Skips the change while the activity is finishing or destroyed, so a torn-down view is
          // never resized.
          if (getContext() == null || ((Activity) getContext()).isFinishing()
              || ((Activity) getContext()).isDestroyed()) {

          } else {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) (height * getResources().getDisplayMetrics().density);
            setLayoutParams(params);
          }
        }
      });
    }

    @JavascriptInterface
    public void log(String msg) {
    }
  }

  /**
   * html加载事件监听
   */
  public interface PageStateListener {

    public void onPageStart();

    public void onPageFinish();
  }

  /**
   * Drives the post-load script injection. A null listener just skips the page-state callbacks.
   */
  private class HtmlWebViewClient extends WebViewClient {

    private PageStateListener listener;

    public HtmlWebViewClient(PageStateListener listener) {
      this.listener = listener;
    }

    /**
     * For each img whose src contains the placeholder URL, sets src to its alt text, so a page can
     * show the placeholder while carrying the real address in alt. It also logs the image count
     * through the bridge.
     */
    private void injectImageReplacer(WebView view) {
      view.loadUrl("javascript:(function(){"
          + "var objs = document.getElementsByTagName(\"img\");          "
          + "window."
          + javascriptInterfaceName
          + ".log(objs.length);"
          + "for(var i=0;i<objs.length;i++)" + "  {"
          + "     if(objs[i].src.indexOf(\""
          + placeholderImageUrl
          + "\")<0) {"
          + "     } else {"
          + "         objs[i].src = objs[i].alt;} "
          + "} "
          + "})()");
    }

    /**
     * 注入点击事件
     */
    private void injectClickHooks(WebView view) {
      // Gives each img an onclick that reports its src, the image type and its index in document
      // order. The function wrapper captures i per element, so each handler keeps its own index
      // instead of the loop's final value.
      String scripts = "javascript:(function(){"
          + "var objs = document.getElementsByTagName(\"img\"); "
          + "for(var i=0;i<objs.length;i++) "
          + " {"
          + "    objs[i].onclick=(function(idx){return function() "
          + " {"
          + "      window."
          + javascriptInterfaceName
          + ".onTagClick(this.src, "
          + ElementType.IMAGE
          + ", idx);"
          + "      }})(i); " + "} "
          + "})()";
      view.loadUrl(scripts);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
      view.getSettings().setJavaScriptEnabled(true);
      view.getSettings().setBlockNetworkImage(false);
      if (!view.getSettings().getLoadsImagesAutomatically()) {
        view.getSettings().setLoadsImagesAutomatically(false);
      }
      super.onPageFinished(view, url);
      // Compared case-insensitively with the bundled page's file URL; any other page, including a
      // document from setDocHtml, gives false.
      isNewsPage = url.equalsIgnoreCase("file:///android_asset/news-text.html");
      if (HtmlWebView.this.initialLoadListener != null) {
        HtmlWebView.this.initialLoadListener.onInitialLoad(isNewsPage);
      }
      // Both scripts run after the load listener and before the page-finish listener on every
      // load, so images loaded later get no click hook.
      injectImageReplacer(view);
      injectClickHooks(view);
      if (listener != null) {
        listener.onPageFinish();
      }
      // Waits 500 ms for layout to settle, then has the page report its body height through
      // resize. Nothing happens if the activity is going away.
      view.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (getContext() == null) {
            return;
          }
          if (!(getContext() instanceof Activity)) {
            return;
          }
          if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
          }
          loadUrl("javascript:" + javascriptInterfaceName
              + ".resize(document.body.scrollHeight)");

        }
      }, 500);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      view.getSettings().setJavaScriptEnabled(true);

      if (listener != null) {
        listener.onPageStart();
      }

      super.onPageStarted(view, url, favicon);
    }

    /**
     * Every navigation loads inside this view instead of being handed to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      view.loadUrl(request.getUrl().toString());
      return true;
    }


    @Override
    public void onReceivedSslError(WebView view,
        SslErrorHandler handler, SslError error) {
      super.onReceivedSslError(view, handler, error);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      if (WebImageInterceptor.isImageUrl(url)) {
        return WebImageInterceptor.getInstance().interceptRequest(url);
      }
      return super.shouldInterceptRequest(view, url);
    }

    @Nullable
    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
        final WebResourceRequest request) {
      // A request with no URL is checked as an empty string.
      String url = request.getUrl() == null ? "" : request.getUrl().toString();
      if (WebImageInterceptor.isImageUrl(url)) {
        return WebImageInterceptor.getInstance().interceptRequest(url);
      }
      return super.shouldInterceptRequest(view, request);
    }
  }

  /**
   * Webview预加载的占位图之路径
   *
   * @param path 路径
   */
  public void setPlaceholderImage(String path) {
    placeholderImageUrl = path;
  }

  public String getLoadImgKey() {
    return "default_logo.png?mddImageUrl=";
  }

  /*
   * 释放
   */
  public void release() {
    try {
      this.setWebChromeClient(null);
      this.setWebViewClient(null);
      this.getSettings().setJavaScriptEnabled(false);
      this.clearCache(true);
      // Loading a blank page first drops the current document before loading is stopped and the
      // view is destroyed.
      this.loadUrl("about:blank");
      this.stopLoading();

      if (getHandler() != null) {
        getHandler().removeCallbacksAndMessages(null);
      }

      this.removeAllViewsInLayout();
      this.removeAllViews();

      ViewGroup parentView = (ViewGroup) this.getParent();
      if (parentView != null) {
        parentView.removeView(this);
      }
      this.setWebChromeClient(null);
      this.setWebViewClient(null);
      this.setTag(null);
      this.clearHistory();
      this.destroy();
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Compresses to PNG (the quality value has no effect on this lossless format) and encodes
   * without line breaks so the result fits in one JS string.
   */
  public static String encodeBitmapToBase64(Bitmap image) {
    Bitmap immagex = image;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    immagex.compress(Bitmap.CompressFormat.PNG, 100, baos);
    byte[] b = baos.toByteArray();
    return Base64.encodeToString(b, Base64.NO_WRAP);
  }

  /**
   * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new ARGB bitmap of
   * its intrinsic size, with 1 used when a side is unknown; a drawable reporting -1 by -1 yields a
   * 1×1 bitmap.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    int width = drawable.getIntrinsicWidth();
    width = width > 0 ? width : 1;
    int height = drawable.getIntrinsicHeight();
    height = height > 0 ? height : 1;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    float scale = 1f;
    drawable.setBounds(0, 0, (int) (canvas.getWidth() * scale),
        (int) (canvas.getHeight() * scale));
    drawable.draw(canvas);
    return bitmap;
  }

  @Override
  public void setBackground(Drawable drawable) {
    Bitmap newBitmap = drawableToBitmap(drawable);
    String sourceBase64 = encodeBitmapToBase64(newBitmap);
    if (!(drawable instanceof BitmapDrawable)) {
      newBitmap.recycle();
    }
    runJavascript(
        "javascript:News.setBackgroundImage('url(data:image/png;base64," + sourceBase64 + ")');");
  }

  @Override
  public void applySkin() {
  }

  /**
   * Runs the script at once when the news page is loaded; otherwise it re-posts itself every 100
   * ms until isNewsPage becomes true.
   */
  protected void runJavascript(final String script) {
    if (isNewsPage) {
      evaluateJavascript2(script);
    } else {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          runJavascript(script);
        }
      }, 100);
    }
  }

  /**
   * Parsed afresh from the stored HTML on each call; html is null until setDocHtml has run.
   */
  public String[] getImageUrls() {
    return ImageExtractor.extract(html);
  }

  @SuppressLint("NewApi")
  @Override
  public void onPause() {
    // pauseTimers affects all WebViews in the process, not only this one; onResume restores them.
    pauseTimers();
    super.onPause();
  }

  @SuppressLint("NewApi")
  @Override
  public void onResume() {
    super.onResume();
    resumeTimers();
  }

  @Override
  public void setLayerType(int layerType, Paint paint) {
    super.setLayerType(layerType, paint);
  }

  @Override
  public int getLayerType() {
    return super.getLayerType();
  }

  @Override
  public void scrollTo(int x, int y) {
    // Pins content at the origin, so the view never scrolls internally; its height grows through
    // resize instead.
    super.scrollTo(0, 0);
  }
}
