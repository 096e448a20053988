/*
 * Hosts a LiveWebview and a back button in an inner frame, and follows device rotation to switch
 * between an inline portrait layout and a full-screen landscape one. The orientation listener maps
 * sensor angles to three modes and calls a switch method only when the mode changes. Entering
 * landscape moves the inner frame into the activity's content view and sets the full-screen window
 * flag; returning to portrait moves it back. currentMode and fullScreen together decide whether a
 * switch acts or only records the mode, and callers hear of changes through
 * OnScreenOrientationListener.
 */
package com.talvitia.sports.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.talvitia.sports.baselib.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 直播室使用的容器，处理旋转屏幕和全屏
 */
@SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
public class LiveWebViewContainer extends FrameLayout {

  private ImageView backButton;

  /**
   * MODE_PORTRAIT 竖屏 MODE_LANDSCAPE 横屏  MODE_REVERSE_LANDSCAPE 反向横屏
   **/
  public static int MODE_PORTRAIT = 1;
  public static int MODE_LANDSCAPE = 2;
  public static int MODE_REVERSE_LANDSCAPE = 3;

  private OrientationListener orientationListener;
  // When false, sensor changes are ignored and the sensor listener is kept disabled.
  boolean orientationEnabled = true;
  private OnScreenOrientationListener screenOrientationCallback;
  private LiveWebview liveWebView;

  protected FrameLayout contentContainer;

  // Starts at 0, which matches no mode, so the first switch of any kind is not cut short.
  private int currentMode = 0;
  private boolean fullScreen = false;
  // Last mode derived from the sensor. It is kept apart from currentMode, which records what was
  // applied, and starts at portrait so an upright first reading triggers nothing.
  private int lastMode = MODE_PORTRAIT;

  public LiveWebViewContainer(@NonNull Context context) {
    this(context, null);
  }

  public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LiveWebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * 指定方向
   */
  private class OrientationListener extends OrientationEventListener {

    private Context context;

    public OrientationListener(Context context) {
      super(context);
      this.context = context;
    }

    /**
     * Angles are degrees from the sensor. 330 to 30, wrapping through 0, means portrait; 250 to
     * 290 means landscape; 60 to 100 means reverse landscape. Angles in the gaps, and -1 when the
     * device lies flat, leave the mode unchanged: 270 switches to landscape, while 45 does
     * nothing.
     */
    public void onOrientationChanged(int orientation) {
      if (!orientationEnabled) {
        return;
      }
      Activity activity = null;
      if (context instanceof Activity) {
        activity = (Activity) context;
      }
      if (orientation >= 330 || (orientation >= 0 && orientation <= 30)) {
        if (lastMode != MODE_PORTRAIT) {
          lastMode = MODE_PORTRAIT;
          switchToPortrait(activity);
        }
      } else if (orientation >= 250 && orientation <= 290) {
        if (lastMode != MODE_LANDSCAPE) {
          lastMode = MODE_LANDSCAPE;
          switchToLandscape(activity);
        }
      } else if (orientation >= 60 && orientation <= 100) {
        if (lastMode != MODE_REVERSE_LANDSCAPE) {
          lastMode = MODE_REVERSE_LANDSCAPE;
          switchToReversePortrait(activity);
        }
      }
    }
  }

  // Builds black container, then the inner frame, then the web view with the back button at
  // top-left. The inner frame is what moves in full screen, so the button goes along with it.
  private void initViews() {
    orientationListener = new OrientationListener(getContext());
    this.setBackgroundColor(Color.BLACK);
    this.contentContainer = new FrameLayout(getContext());
    contentContainer.setBackgroundColor(Color.BLACK);
    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    addView(contentContainer, childParams);
    liveWebView = new LiveWebview(getContext());
    contentContainer.addView(liveWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


    backButton = new ImageView(getContext());
    backButton.setImageResource(R.mipmap.zi);
    int padding = (int) getContext().getResources().getDimension(R.dimen.dp_12);
    backButton.setPadding(padding, padding, padding, padding);
    backButton.setScaleType(ImageView.ScaleType.CENTER);
    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params1.gravity = Gravity.LEFT | Gravity.TOP;
    contentContainer.addView(backButton, params1);
  }

  // Moves the inner frame into android.R.id.content so it covers the whole window; removing it
  // there first avoids adding a view that already has a parent. With a non-Activity context, only
  // the flag and fullScreen change.
  private void enterFullScreen() {
    fullScreen = true;
    setFullScreen(getContext());
    Activity activity = null;
    if (getContext() instanceof Activity) {
      activity = (Activity) getContext();
    }
    if (activity != null) {
      removeView(contentContainer);
      ViewGroup parent = activity.findViewById(android.R.id.content);
      parent.removeView(contentContainer);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      parent.addView(contentContainer, params);
    }
  }

  // Reverses enterFullScreen, taking the frame out of the content view and adding it back to this
  // container.
  private void exitFullScreen() {
    fullScreen = false;
    clearFullScreenFlag(getContext());
    Activity activity = null;
    if (getContext() instanceof Activity) {
      activity = (Activity) getContext();
    }
    if (activity != null) {
      ViewGroup parent = activity.findViewById(android.R.id.content);
      parent.removeView(contentContainer);
      removeView(contentContainer);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      addView(contentContainer, params);
    }
  }

  protected Function0<Unit> backListener;

  // In full screen, back returns to portrait instead of calling the back listener.
  private void onBackClick(View v) {
    if (isFullScreen()) {
      returnToPortrait();
    } else {
      if (backListener != null) {
        backListener.invoke();
      }
    }
  }

  // Works only when the context unwraps to an AppCompatActivity; otherwise nothing happens.
  public void setFullScreen(Context context) {
    AppCompatActivity activity = findActivity(context);
    if (activity == null) {
      return;
    }
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public void clearFullScreenFlag(Context context) {
    AppCompatActivity activity = findActivity(context);
    if (activity == null) {
      return;
    }
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  // The sensor runs only while the view is visible and rotation is enabled.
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

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (orientationEnabled) {
      if (hasWindowFocus) {
        orientationListener.enable();
      } else {
        orientationListener.disable();
      }
    }
  }


  public void setEnableOrientation(boolean enable) {
    orientationEnabled = enable;
    if (orientationEnabled) {
      orientationListener.enable();
    } else {
      orientationListener.disable();
    }
  }

  // Unwraps only appcompat ContextThemeWrapper layers; any other context type gives null.
  AppCompatActivity findActivity(Context context) {
    if (context == null) {
      return null;
    }
    if (context instanceof AppCompatActivity) {
      return (AppCompatActivity) context;
    } else if (context instanceof ContextThemeWrapper) {
      return findActivity(((ContextThemeWrapper) context).getBaseContext());
    }
    return null;
  }


  // If the view is already full screen while in portrait mode, only the new mode is recorded.
  // Otherwise it enters full screen if needed, locks the activity to landscape and reports true.
  protected void switchToLandscape(Activity activity) {
    if (activity == null) {
      return;
    }
    if (currentMode == MODE_LANDSCAPE) {
      return;
    }
    if (currentMode == MODE_PORTRAIT && isFullScreen()) {
      currentMode = MODE_LANDSCAPE;
      return;
    }
    currentMode = MODE_LANDSCAPE;
    if (!isFullScreen()) {
      enterFullScreen();
    }
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    if (screenOrientationCallback != null) {
      screenOrientationCallback.onChange(isFullScreen());
    }
  }


  private boolean isFullScreen() {
    return fullScreen;
  }


  // From a landscape mode that is not full screen, only portrait is recorded. Otherwise it locks
  // portrait, moves the frame back and reports false.
  protected void switchToPortrait(Activity activity) {
    if (activity == null) {
      return;
    }
    if (currentMode == MODE_PORTRAIT) {
      return;
    }
    if ((currentMode == MODE_LANDSCAPE || currentMode == MODE_REVERSE_LANDSCAPE) && !isFullScreen()) {
      currentMode = MODE_PORTRAIT;
      return;
    }
    currentMode = MODE_PORTRAIT;
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    exitFullScreen();
    if (screenOrientationCallback != null) {
      screenOrientationCallback.onChange(isFullScreen());
    }
  }


  // Mirrors switchToLandscape, requesting reverse landscape instead.
  protected void switchToReversePortrait(Activity activity) {
    if (activity == null) {
      return;
    }
    if (currentMode == MODE_REVERSE_LANDSCAPE) {
      return;
    }
    if (currentMode == MODE_PORTRAIT && isFullScreen()) {
      currentMode = MODE_REVERSE_LANDSCAPE;
      return;
    }
    currentMode = MODE_REVERSE_LANDSCAPE;
    if(!isFullScreen()){
      enterFullScreen();
    }
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    if (screenOrientationCallback != null) {
      screenOrientationCallback.onChange(isFullScreen());
    }
  }

  // Acts only in full screen with an Activity context; the back button uses it.
  public void returnToPortrait() {
    if (isFullScreen()) {
      Activity activity = null;
      if (getContext() instanceof Activity) {
        activity = (Activity) getContext();
      }
      if (activity != null) {
        switchToPortrait(activity);
      }
    }
  }

  public LiveWebview getLiveWebView() {
    return liveWebView;
  }

  public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
    this.screenOrientationCallback = listener;
  }

  // The click handler is attached here, so the back button does nothing until this is called, even
  // in full screen.
  public void setBackListener2(Function0<Unit> listener2) {
    this.backListener = listener2;
    if (this.backButton != null) {
      this.backButton.setOnClickListener(c -> onBackClick(c));
    }
  }

  public interface OnScreenOrientationListener {

    void onChange(boolean isFullScreen);
  }
}
