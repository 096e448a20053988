/*
 * Shows a match page in a WebView under a sport-themed overlay that has a loading animation, an
 * error/retry view and a back button, and can move the page into the activity's content view for
 * landscape fullscreen. Every view lives in fullScreenContainer, a child FrameLayout; entering
 * fullscreen reparents that container to android.R.id.content, and leaving puts it back in this
 * view. loadMatch and loadMatchAndShow style the overlay for the sport, install a fresh
 * PageStateClient and load the URL. The client's callbacks then either hide the overlay or show
 * the error view, and set pageLoaded. Sensor angles from an OrientationListener created by
 * setAutoRotateEnabled drive the switchTo methods, which share currentOrientation and fullScreen
 * and report changes to the OnScreenOrientationListener.
 */
package com.talvitia.sports.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.WebViewUtils;
import com.talvitia.sports.common.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebView extends FrameLayout {
    private static HashMap<String, Boolean> stateMap = new HashMap<>();
    // These three values are stored in currentOrientation, whose initial 0 matches none of them,
    // so the first sensor reading in any range is acted on.
    public static int orientationPortrait = 1;
    public static int orientationLandscape = 2;
    public static int orientationReverse = 3;
    private LottieAnimationView loadingAnimation;
    private WebView webView;
    private ImageView sportIcon;
    private TextView retryText;
    private LinearLayout errorLayout;
    private RelativeLayout rootLayout;
    private ImageView retryIcon;
    private boolean pageError = false;
    // Read by onPageStarted and applySportStyle; the retry click in setPageErrorRetryListener
    // shows the animation regardless of this flag.
    private boolean showLoading = true;
    // Kept INVISIBLE by applySportStyle until a page finishes without error, then made visible.
    private View clickView;

    public MatchWebView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // All children go into this container, so fullscreen can move the whole page with one
        // reparent.
        fullScreenContainer = new FrameLayout(getContext());
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(fullScreenContainer, params);
        // Inflating with a root attaches the layout to the container and returns the container, so
        // the lookups below search it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pk, fullScreenContainer);
        ivWebBack = view.findViewById(R.id.bd);
        retryIcon = view.findViewById(R.id.b4);
        retryText = view.findViewById(R.id.bc);
        rootLayout = view.findViewById(R.id.b0);
        errorLayout = view.findViewById(R.id.ba);
        loadingAnimation = view.findViewById(R.id.be);
        sportIcon = view.findViewById(R.id.b5);
        clickView = view.findViewById(R.id.bs);
        webView = view.findViewById(R.id.b8);
        signalView = view.findViewById(R.id.bh);
        initWebSettings();
        try {
            Class webview = Class.forName("android.webkit.WebView");
            Method method = webview.getMethod("setWebContentsDebuggingEnabled", boolean.class);
            if (method != null) {
                method.setAccessible(true);
                // Remote debugging is enabled by reflection only when the app's FLAG_DEBUGGABLE
                // bit is set; any exception is printed and setup continues.
                method.invoke(null, (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Move events are consumed so the page cannot be dragged; other touch actions still reach
        // the WebView.
        webView.setOnTouchListener((v, event) -> {
            return isMoveEvent(v, event);
        });
    }

    /**
     * Applies the page settings to the WebView; initViews applies them once, callers may apply them
     * again before loading a page.
     */
    public void initWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true); //设置支持javascript脚本
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        WebViewUtils.appendUserAgent(webView.getSettings());
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Whether the loading animation shows while a page loads. Defaults to true.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    private static boolean isMoveEvent(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    // pageError is cleared on page start and set on a main-frame error. Only a finish without an error
    // hides the overlay and marks the page loaded.
    class PageStateClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!pageError) {
                rootLayout.setVisibility(GONE);
                loadingAnimation.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                // The WebView stays disabled from page start until an error-free finish; after a
                // main-frame error it remains disabled under the visible overlay.
                webView.setEnabled(true);
                clickView.setVisibility(VISIBLE);
                pageLoaded = true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageError = false;
            rootLayout.setVisibility(VISIBLE);
            // Each start shows the overlay again, so a reload after an error returns to the
            // loading state.
            loadingAnimation.setVisibility(showLoading ? VISIBLE : GONE);
            errorLayout.setVisibility(GONE);
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Subresource errors return early and leave pageError false, so the page still counts
            // as loaded when it finishes.
            if (!request.isForMainFrame()) {
                return;
            }
            pageError = true;
            if (errorLayout != null) {
                // rootLayout is not hidden here, and onPageFinished skips hiding it, so the error
                // view stays over the page until a retry.
                retryText.setText("点击重新加载");
                retryIcon.setVisibility(VISIBLE);
                errorLayout.setVisibility(VISIBLE);
                loadingAnimation.setVisibility(GONE);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request != null && request.getUrl() != null) {
                // Returning true stops the WebView from loading links that start with "ugkaoshi".
                if (request.getUrl().toString().startsWith("ugkaoshi")) {
                    return true;
                }
            }

            // The default implementation forwards to the String overload below, so http and https
            // links are loaded there.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https URLs are loaded in this same WebView; other schemes get the default
            // result.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    // Resets the load state, restyles the overlay and installs a new client before loading,
    // without changing this view's visibility.
    public void loadMatch(String currentUrl, int sportType, boolean isLive) {
        pageLoaded = false;
        pageError = false;
        applySportStyle(sportType, isLive);
        WebViewClient webViewClient = new PageStateClient();
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(currentUrl);
    }


    // Types 1, 2, 3 and 5 each pick a background colour, a Lottie asset, a sport icon and a retry
    // icon; only types 1 and 2 choose the icon by isLive. Any other value, for example 4, takes
    // the last branch with anim/dianjing.json.
    private void applySportStyle(int type, boolean isLive) {
        errorLayout.setVisibility(GONE);
        retryIcon.setVisibility(GONE);
        clickView.setVisibility(INVISIBLE);
        loadingAnimation.setVisibility(showLoading ? VISIBLE : GONE);
        if (type == 1) {
            rootLayout.setBackgroundColor(Color.parseColor("#459b20"));
            loadingAnimation.setAnimation("anim/football.json");
            if (isLive) {
                sportIcon.setImageResource(R.drawable.zmi);
            } else {
                sportIcon.setImageResource(R.drawable.zmz);
            }
            retryIcon.setImageResource(R.drawable.zmw);
        } else if (type == 2) {
            rootLayout.setBackgroundColor(Color.parseColor("#0a1f3c"));
            loadingAnimation.setAnimation("anim/basketball.json");
            if (isLive) {
                sportIcon.setImageResource(R.drawable.z25);
            } else {
                sportIcon.setImageResource(R.drawable.z2d);
            }
            retryIcon.setImageResource(R.drawable.z2c);
        } else if (type == 5) {
            rootLayout.setBackgroundColor(Color.parseColor("#376899"));
            loadingAnimation.setAnimation("anim/tennisball.json");
            sportIcon.setImageResource(R.drawable.z7p);
            retryIcon.setImageResource(R.drawable.zmw);
        } else if (type == 3) {
            rootLayout.setBackgroundColor(Color.parseColor("#8f9132"));
            loadingAnimation.setAnimation("anim/baseball.json");
            sportIcon.setImageResource(R.drawable.z2a);
            retryIcon.setImageResource(R.drawable.z24);

        } else {//电竞
            rootLayout.setBackgroundColor(Color.parseColor("#111827"));
            loadingAnimation.setAnimation("anim/dianjing.json");
            sportIcon.setImageResource(R.drawable.zmq);
            retryIcon.setImageResource(R.drawable.z2c);
        }
        // Starts the asset that was just set, so the animation matches the chosen sport.
        loadingAnimation.playAnimation();

    }

    public ImageView getIvWebBack() {
        return ivWebBack;
    }

    public void setClickViewListener(OnClickListener l) {
        clickView.setOnClickListener(l);

    }

    @Nullable
    protected BaseVideoController videoController;
    // Its parent is this view normally and the activity's content view while fullScreen is true.
    protected FrameLayout fullScreenContainer;
    // Null until setAutoRotateEnabled is called with a non-null activity.
    private OrientationListener orientationListener;
    private OnScreenOrientationListener screenOrientationListener;
    private ImageView ivWebBack;
    private View.OnClickListener backListener;
    private TextView signalView;
    private OnSwitchListener switchListener;

    public void setOnScreenOrientationListener(OnScreenOrientationListener l) {
        this.screenOrientationListener = l;
    }

    public interface OnSwitchListener {
        void onSwitch(TextView signalView);
    }

    public interface OnScreenOrientationListener {
        void onChange(boolean isFullScreen);
    }

    /**
     * 比赛页面加载失败后重试
     *
     * @param retryListener 重试事件监听器
     */
    public void setPageErrorRetryListener(final OnClickListener retryListener) {
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingAnimation.setVisibility(VISIBLE);
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
    }


    /**
     * 是否加载完成
     */
    private boolean pageLoaded = false;

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    // When false, the three switch methods do nothing.
    boolean autoRotate = true;
    private int currentOrientation = 0;
    // True between enterFullscreenMode and exitFullscreenMode.
    private boolean fullScreen = false;


    private class OrientationListener extends OrientationEventListener {

        /**
         * If the referenced activity has been collected, get() returns null, activity stays null,
         * and each switch method returns early.
         */
        private WeakReference<Context> contextRef;

        public OrientationListener(Context context) {
            super(context);
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            Activity activity = null;
            if (contextRef == null) {
                return;
            }
            Context context = contextRef.get();
            if (context instanceof Activity) {
                activity = ((Activity) context);
            }

            // Degrees from the sensor: 340 switches to portrait, 270 to landscape and 80 to
            // reverse landscape. A reading such as 10 or 180, or ORIENTATION_UNKNOWN (-1), matches
            // no range and is ignored.
            if (orientation >= 330) {  //竖屏
                switchToPortrait(activity);
            } else if (orientation >= 250 && orientation <= 290) { //横屏
                switchToLandscape(activity);
            } else if (orientation >= 60 && orientation <= 100) { //反向横屏
                switchToReverseLandscape(activity);
            }

        }
    }

    protected void switchToReverseLandscape(Activity activity) {

        if (activity == null) {
            return;
        }

        // 自动旋转屏幕
        if (this.autoRotate) {
            // Repeated readings in the same range return here, so the orientation is requested
            // only once per change.
            if (currentOrientation == orientationReverse) {
                return;
            }

            //手机横屏逆向水平
            if (currentOrientation == orientationPortrait && isFullScreen()) {
                currentOrientation = orientationReverse;
                return;
            }

            currentOrientation = orientationReverse;
            // Fullscreen is entered before the orientation request, so the callback receives true.
            if (!isFullScreen()) {
                enterFullscreenMode(activity);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            if (screenOrientationListener != null) {
                screenOrientationListener.onChange(isFullScreen());
            }
        }
    }

    protected void switchToLandscape(Activity activity) {

        if (activity == null) {
            return;
        }

        // 自动旋转屏幕
        if (this.autoRotate) {
            // Repeated landscape readings stop here.
            if (currentOrientation == orientationLandscape) {
                return;
            }

            //手机横屏正向水平
            if (currentOrientation == orientationPortrait && isFullScreen()) {
                currentOrientation = orientationLandscape;
                return;
            }

            currentOrientation = orientationLandscape;
            if (!isFullScreen()) {
                enterFullscreenMode(activity);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (screenOrientationListener != null) {
                screenOrientationListener.onChange(isFullScreen());
            }
        }
    }

    protected void switchToPortrait(Activity activity) {
        if (activity == null) {
            return;
        }

        // 自动旋转屏幕
        if (this.autoRotate) {
            if (currentOrientation == orientationPortrait) {
                return;
            }

            //手机竖屏
            if ((currentOrientation == orientationLandscape || currentOrientation == orientationReverse) && !isFullScreen()) {
                currentOrientation = orientationPortrait;
                return;
            }

            // Otherwise portrait is requested and the container moved back, so the callback
            // receives false because exitFullscreenMode cleared the flag.
            currentOrientation = orientationPortrait;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullscreenMode();
            if (screenOrientationListener != null) {
                screenOrientationListener.onChange(isFullScreen());
            }
        }
    }

    // Each call disables and drops the previous listener. With a null activity no listener remains
    // and sensor changes are ignored; otherwise the new listener is enabled only when autoRotate
    // is true.
    public void setAutoRotateEnabled(boolean autoRotate,Activity activity) {
        this.autoRotate=autoRotate;
        if(orientationListener!=null) {
            orientationListener.disable();
            orientationListener=null;
        }
        if(activity==null) {
            return;
        }
        orientationListener=new OrientationListener(activity);
        if(autoRotate) {
            orientationListener.enable();
        }else {
            orientationListener.disable();
        }
    }
    private boolean isFullScreen() {
        return fullScreen;
    }
    // The container is removed from both possible parents first, because addView throws when a
    // view already has a parent. The back button is then shifted right by the status-bar height,
    // which needs its layout params to be RelativeLayout.LayoutParams.
    private void enterFullscreenMode(Activity activity) {
        fullScreen = true;
        // The window flag is set on the activity found from getContext(), which need not be the
        // activity passed in.
        setFullScreen(getContext());
        if (activity != null) {
            this.removeView(fullScreenContainer);
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            decorView.addView(fullScreenContainer, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivWebBack.getLayoutParams();
            layoutParams.setMargins(DisplayUtils.getStatusBarHeight(activity), 0, 0, 0);
            ivWebBack.setLayoutParams(layoutParams);
        }
    }

    private void exitFullscreenMode() {
        fullScreen = false;
        clearWindowFullScreenFlag(getContext());
        Activity activity = null;
        // The container moves back only when getContext() is itself an Activity; otherwise only
        // the window flag is cleared, and only when findActivity finds one.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            decorView.removeView(fullScreenContainer);
            this.removeView(fullScreenContainer);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.addView(fullScreenContainer, params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivWebBack.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            ivWebBack.setLayoutParams(layoutParams);
        }
    }

    public void showBackButton() {
        if (ivWebBack != null) {
            ivWebBack.setVisibility(VISIBLE);
        }
    }

    public void hideBackButton() {
        if (ivWebBack != null) {
            ivWebBack.setVisibility(GONE);
        }
    }

    public void setBackListener(OnClickListener l) {
        this.backListener = l;
        if (ivWebBack != null) {
            // The click handler reads backListener at click time, so a later setBackListener call
            // replaces the behaviour.
            ivWebBack.setOnClickListener(v -> onBackClicked(v));
        }
    }

    private void onBackClicked(View view) {
        // In fullscreen, back leaves fullscreen through switchToPortrait instead of calling
        // backListener. That method does nothing when autoRotate is false or currentOrientation is
        // already portrait.
        if (fullScreen) {
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            }
            if (activity != null) {
                switchToPortrait(activity);
            }
        } else {
            if (backListener != null) {
                backListener.onClick(ivWebBack);
            }
        }
    }

    public void setFullScreen(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void clearWindowFullScreenFlag(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Unwraps androidx ContextThemeWrapper base contexts recursively until it reaches an
    // AppCompatActivity. Any other context type yields null, and the window flags are then left
    // unchanged.
    AppCompatActivity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return findActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    public void setSwitchVisible(boolean switchVisible) {
        if (signalView != null) {
            signalView.setVisibility(switchVisible ? VISIBLE : GONE);
        }
    }

    public void setVideoController(BaseVideoController videoController) {
        // The previous controller is taken off the container first. The new one is added last, so
        // it draws over the page and moves with the container into fullscreen.
        fullScreenContainer.removeView(this.videoController);
        this.videoController = videoController;
        if (videoController != null) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            fullScreenContainer.addView(this.videoController, params);
        }
    }

    public void setSignalName(String name) {
        if (this.signalView != null) {
            this.signalView.setText(name);
        }
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
        if (this.signalView != null) {
            this.signalView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // switchListener is read at click time, so clearing it to null turns clicks
                    // into no-ops.
                    if (switchListener != null) {
                        switchListener.onSwitch(signalView);
                    }
                }
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The orientation listener runs only while this view is VISIBLE with autoRotate on;
        // INVISIBLE or GONE always disables it.
        if (visibility == VISIBLE) {
            if (autoRotate) {
                if (this.orientationListener != null) {
                    this.orientationListener.enable();
                }
            } else {
                if (this.orientationListener != null) {
                    this.orientationListener.disable();
                }
            }
        } else {
            if (orientationListener != null) {
                orientationListener.disable();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching re-enables the listener under the same rule as setVisibility, and detaching
        // always disables it, so sensor events stop while this view is off the window.
        if (orientationListener != null && autoRotate && getVisibility() == VISIBLE) {
            orientationListener.enable();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    public void loadMatchAndShow(String currentUrl, int sportType, boolean isLive) {
        pageLoaded = false;
        pageError = false;
        // Unlike loadMatch, this makes the view visible first, which through the setVisibility
        // override enables the orientation listener when autoRotate is on.
        setVisibility(VISIBLE);
        applySportStyle(sportType, isLive);
        WebViewClient webViewClient = new PageStateClient();
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(currentUrl);
    }
}
