/*
 * Shows a web page in a black container that fills this view, and switches fullscreen as the
 * device turns. initViews inflates the page layout and sets up the WebView. A WebViewClient
 * switches a placeholder between loading, error and hidden. An orientation listener runs only
 * while the view is visible and attached and orientation is enabled. It maps the sensor angle to
 * setPortrait, setLandscape or setReverseLandscape. These share orientationState and fullScreen,
 * request the activity orientation, move the container between this view and the activity's
 * content view, and notify the callback. The back button leaves fullscreen, hides the view and
 * then calls the back listener.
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.WebViewUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderSmallView;

import java.lang.reflect.Method;

import display.DisplayUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class MatchWebViewOld extends FrameLayout {

	// Receives the fullScreen flag after each requested orientation change; portrait reports false
	// and the landscape variants report true.
	public interface OrientationChangeCallback {
		void onChange(boolean fullScreen);
	}

	// Turns raw sensor angles into orientation requests on the outer view; it is enabled and
	// disabled by setVisibility, setEnableOrientation and the attach and detach callbacks.
	private class OrientationListener extends OrientationEventListener {

		private Context context;

		public OrientationListener(Context context) {
			super(context);
			this.context = context;
		}

		@Override
		public void onOrientationChanged(int orientation) {
			Activity activity = null;
			if (context instanceof Activity) {
				activity = (Activity) context;
			}
			// Only three bands act: 330 and above gives portrait, 250 to 290 gives landscape and
			// 60 to 100 gives reverse landscape. For example 270 gives landscape, 80 gives reverse
			// landscape, and 10 or 300 changes nothing. A non-Activity context passes null, which
			// the setters ignore.
			if (orientation >= 330) {
				setPortrait(activity);
			} else if ((orientation >= 250) && (orientation <= 290)) {
				setLandscape(activity);
			} else if ((orientation >= 60) && (orientation <= 100)) {
				setReverseLandscape(activity);
			}
		}
	}

	// Values stored in orientationState; its starting value 0 matches none of them, so the first
	// reading in any band always acts.
	public static int ORIENTATION_PORTRAIT = 1;
	public static int ORIENTATION_LANDSCAPE = 2;
	public static int ORIENTATION_REVERSE_LANDSCAPE = 3;

	private OrientationChangeCallback orientationCallback;

	public MatchWebViewOld(@NonNull Context context) {
		this(context, null);
	}

	public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MatchWebViewOld(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private OrientationListener orientationListener;

	@Nullable
	protected BaseVideoController videoController;
	protected FrameLayout container;
	private WebView webView;
	private ImageView backButton;
	protected Function0<Unit> backListener;

	// Set only by a main-frame error and cleared when the next page starts, so a failed load keeps
	// its error view after onPageFinished.
	boolean pageLoadFailed = false;

	boolean orientationEnabled = true;
	private int orientationState = 0;
	private boolean fullScreen = false;

	private boolean isFullScreen() {
		return fullScreen;
	}

	private void initViews() {
		orientationListener = new OrientationListener(getContext());
		setBackgroundColor(Color.BLACK);
		container = new FrameLayout(getContext());
		container.setBackgroundColor(Color.BLACK);
		LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(container, layoutParams);

		// Inflates into container rather than this view, so the WebView, back button and
		// placeholder all move with container when it enters fullscreen.
		LayoutInflater.from(getContext()).inflate(R.layout.pr, container);
		webView = findViewById(R.id.b8);
		backButton = findViewById(R.id.bd);

		PlaceholderSmallView placeholderView = findViewById(R.id.b3);
		placeholderView.setBackgroundColor(AppResources.INSTANCE.getColorCompat(R.color.text_black));
		placeholderView.setPageErrorRetryListener(this::reloadPage);

		// Starts every instance with an empty cache and history, so an earlier session's stream
		// page is not reused.
		webView.clearCache(true);
		webView.clearHistory();
		webView.requestFocus();

		WebSettings setting = webView.getSettings();

        /* 设置数据库 **/
		setting.setDatabaseEnabled(true);
		setting.setDatabasePath(getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache");

		webView.setDrawingCacheEnabled(true);

		WebViewUtils.appendUserAgent(setting);

		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		webView.setVerticalScrollBarEnabled(false);

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (!pageLoadFailed) {
					placeholderView.hide();
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pageLoadFailed = false;
				placeholderView.showLoading();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				if (request != null && request.isForMainFrame()) {
					pageLoadFailed = true;
					placeholderView.showError("直播加载失败");
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// certificate errors are never ignored
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Returning true cancels the navigation, so links with this prefix never load and
				// nothing else handles them here.
				if (request != null && request.getUrl() != null && request.getUrl().toString().startsWith("ugkaoshi")) {
					return true;
				}
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// For http and https links the WebView loads the URL itself and the navigation
				// stays inside this view; other schemes go to the default handling.
				if (url.startsWith("http://") || url.startsWith("https://")) {
					view.loadUrl(url);
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

		});

		setting.setJavaScriptEnabled(true); //支持js
		setting.setAllowContentAccess(true);
		setting.setLoadsImagesAutomatically(true);  //支持图片
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(false);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
		setting.setDomStorageEnabled(true);
		setting.setSupportZoom(true); //支持缩放
		setting.setSupportMultipleWindows(true);
		setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		// Turns on remote WebView debugging only when the app's manifest marks it debuggable. Any
		// reflection failure is printed and setup continues.
		try {
			Class<?> clazz = Class.forName("android.webkit.WebView");
			Method method = clazz.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
			if (method != null) {
				method.setAccessible(true);
				boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
				method.invoke(null, Boolean.valueOf(debuggable));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returning true for ACTION_MOVE consumes drag events before the WebView sees them; taps
		// and other actions still reach the page.
		webView.setOnTouchListener((v, event) -> isMoveEvent(v, event));
	}

	/**
	 * @param url 直播间连接
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void loadUrl(String url) {
		// Making the view visible first also starts the orientation listener when orientation is
		// enabled, through the setVisibility override.
		if (webView != null) {
			setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}

	// Sets the window fullscreen flag only when findAppCompatActivity resolves an activity;
	// otherwise the call does nothing.
	public void setFullScreen(Context context) {
		Activity activity = findAppCompatActivity(context);
		if (activity != null) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * 退出全屏，显示状态栏。
	 */
	public void clearFullScreenFlag(Context context) {
		Activity activity = findAppCompatActivity(context);
		if (activity != null) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	// Unwraps only appcompat ContextThemeWrapper layers, recursing into each base context. Any
	// other context type returns null.
	AppCompatActivity findAppCompatActivity(Context context) {
		if (context == null) {
			return null;
		} else if (context instanceof AppCompatActivity) {
			return ((AppCompatActivity) context);
		} else if (context instanceof ContextThemeWrapper) {
			return findAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
		}
		return null;
	}

	// If the view is already fullscreen in portrait, only the stored state changes. Example: state
	// 0 and not fullscreen, angle 270, gives state LANDSCAPE, enterFullScreen, a landscape request
	// and onChange(true).
	protected void setLandscape(Activity activity) {
		if (activity == null) {
			return;
		}

		if (!orientationEnabled) return;
		if (orientationState == ORIENTATION_LANDSCAPE) return;

		if (orientationState == ORIENTATION_PORTRAIT && isFullScreen()) {
			orientationState = ORIENTATION_LANDSCAPE;
			return;
		}
		orientationState = ORIENTATION_LANDSCAPE;

		if (!isFullScreen()) {
			enterFullScreen();
		}

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		if (orientationCallback != null) {
			orientationCallback.onChange(isFullScreen());
		}
	}

	// Leaving a landscape state without fullscreen only records portrait. Otherwise, including
	// from the initial state 0, it requests portrait, runs exitFullScreen and reports
	// onChange(false).
	protected void setPortrait(Activity activity) {
		if (activity == null) {
			return;
		}

		if (!orientationEnabled) return;

		if (orientationState == ORIENTATION_PORTRAIT) return;

		if (orientationState == ORIENTATION_LANDSCAPE || orientationState == ORIENTATION_REVERSE_LANDSCAPE) {
			if (!isFullScreen()) {
				orientationState = ORIENTATION_PORTRAIT;
				return;
			}
		}
		orientationState = ORIENTATION_PORTRAIT;
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		exitFullScreen();

		if (orientationCallback != null) {
			orientationCallback.onChange(isFullScreen());
		}
	}

	// Mirrors setLandscape with the reverse-landscape request, which lets the sensor flip the
	// picture between the two landscape sides while fullscreen stays on.
	protected void setReverseLandscape(Activity activity) {
		if (activity == null) {
			return;
		}

		if (!orientationEnabled) return;

		if (orientationState == ORIENTATION_REVERSE_LANDSCAPE) return;

		if (orientationState == ORIENTATION_PORTRAIT && isFullScreen()) {
			orientationState = ORIENTATION_REVERSE_LANDSCAPE;
			return;
		}
		orientationState = ORIENTATION_REVERSE_LANDSCAPE;
		if (!isFullScreen()) {
			enterFullScreen();
		}
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

		if (orientationCallback != null) {
			orientationCallback.onChange(isFullScreen());
		}
	}

	// The click handler is attached only when the back button was found, and it reads the listener
	// field at click time, so a later call replaces the action.
	public void setBackListener(final Function0<Unit> backListener) {
		this.backListener = backListener;
		if (backButton != null) {
			backButton.setOnClickListener(this::onBackClicked);
		}
	}

	// The listener runs only when orientation is enabled and the view is visible; disabling it
	// also makes the three setters return early.
	public void setEnableOrientation(boolean enableOrientation) {
		this.orientationEnabled = enableOrientation;
		if (enableOrientation && getVisibility() == View.VISIBLE) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
		}
	}

	// Removes the previous controller and adds the new one last in container, so it fills
	// container and draws over the web page; passing null just removes it.
	public void setVideoController(BaseVideoController controller) {
		container.removeView(videoController);
		videoController = controller;
		if (videoController != null) {
			container.addView(videoController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	// Any visibility other than VISIBLE stops sensor callbacks, so a hidden or gone view never
	// rotates the activity.
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			if (orientationEnabled) {
				orientationListener.enable();
			} else {
				orientationListener.disable();
			}
		} else {
			orientationListener.disable();
		}
	}

	// Set on detach so that onAttachedToWindow restarts the listener only after a detach, and only
	// if orientation is enabled and the view is visible.
	private boolean orientationPausedOnDetach = false;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (orientationPausedOnDetach) {
			orientationPausedOnDetach = false;
			if (orientationEnabled && getVisibility() == View.VISIBLE) {
				orientationListener.enable();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		orientationPausedOnDetach = true;
		orientationListener.disable();
	}

	// Sets fullScreen before the Activity check, so with a non-Activity context the flag and
	// window state change but the container stays in place.
	private void enterFullScreen() {
		fullScreen = true;
		setFullScreen(getContext());
		Activity activity = null;
		if (getContext() instanceof Activity) {
			activity = (Activity) getContext();
		}
		if (activity == null) {
			return;
		}
		// The container is removed from both possible parents before being added, because a view
		// with a parent cannot be added again. The back button's parent in the inflated layout
		// must be a RelativeLayout for the cast below.
		removeView(container);
		ViewGroup contentView = activity.findViewById(android.R.id.content);
		contentView.removeView(container);
		ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentView.addView(container, layoutParams);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
		// Shifts the back button right by the status bar height while it is fullscreen.
		rlp.setMargins(DisplayUtils.getStatusBarHeight(activity), 0, 0, 0); //用代码修改margin
		backButton.setLayoutParams(rlp);
	}

	private void exitFullScreen() {
		fullScreen = false;
		clearFullScreenFlag(getContext());
		Activity activity = null;
		if (getContext() instanceof Activity) {
			activity = (Activity) getContext();
		}
		if (activity == null) {
			return;
		}
		// Returns the container from the activity content view to this view and resets the back
		// button margin set by enterFullScreen.
		ViewGroup contentView = activity.findViewById(android.R.id.content);
		contentView.removeView(container);
		removeView(container);
		ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(container, layoutParams);
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
		rlp.setMargins(0, 0, 0, 0); //用代码修改margin
		backButton.setLayoutParams(rlp);
	}

	private void reloadPage(View v) {
		webView.reload();
	}

	private static boolean isMoveEvent(View v, MotionEvent event) {
		return (event.getAction() == MotionEvent.ACTION_MOVE);
	}

	// setPortrait can return without leaving fullscreen, for example when orientation is disabled
	// or the state is already portrait, so fullScreen is checked again afterwards.
	private void onBackClicked(View v) {
		if (isFullScreen()) {
			Activity activity = null;
			if (getContext() instanceof Activity) {
				activity = (Activity) getContext();
			}
			if (activity != null) {
				setPortrait(activity);
			}
			if (isFullScreen()) {
				exitFullScreen();
			}
		}
		// Hiding the view also disables the orientation listener before the back listener runs.
		setVisibility(View.GONE);
		if (backListener != null) {
			backListener.invoke();
		}
	}

	public void setOnScreenOrientationListener(OrientationChangeCallback callback) {
		orientationCallback = callback;
	}
}
