package com.talvitia.sports.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Small helpers shared by the base classes: main-thread posting, one-value callbacks and the
 * release of what the input method keeps of a finished activity.
 */
public class Utils {

  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  /**
   * A callback that hands back one value.
   */
  public interface BitmapCallback<T> {
    void onCall(T response);
  }

  /**
   * The same one-value callback, under the name the date pickers use.
   */
  public interface Callback2<T> extends BitmapCallback<T> {
  }

  /**
   * The running Application, as the framework's ActivityThread holds it; null before the
   * application is created.
   */
  public static Application getApp() {
    try {
      return (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Runs at once when already on the main thread, otherwise posts to it.
   */
  public static void runOnMainThread(Runnable runnable) {
    if (runnable == null) {
      return;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      MAIN_HANDLER.post(runnable);
    }
  }

  /**
   * Clears the views of this activity that the InputMethodManager still holds, so the activity can
   * be collected after onDestroy.
   */
  public static void release(Activity activity) {
    if (activity == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    String[] fields = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
    for (String name : fields) {
      try {
        Field field = InputMethodManager.class.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(imm);
        if (value instanceof View && ((View) value).getContext() == activity) {
          field.set(imm, null);
        }
      } catch (Throwable ignored) {
        // The field is absent or hidden on this platform version; nothing is held there.
      }
    }
  }
}
