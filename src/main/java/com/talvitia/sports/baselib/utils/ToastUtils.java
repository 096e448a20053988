/*
 * Shows toasts either with an explicit context or with the application context stored by init.
 * Most overloads are aliases that end in showText, which ignores empty text or a null context and
 * hands the toast to runOnMain, so callers may be on any thread.
 */
package com.talvitia.sports.baselib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.talvitia.sports.baselib.R;

public class ToastUtils {

  public static void showCenterToast(Context context, int duration) {
    // Unlike the other methods, this one inflates the nf layout with an empty text and shows it on
    // the calling thread, without the main-thread hop.
    Toast centerToast = Toast.makeText(context, "", duration);
    View view = ((LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.nf, null);
    centerToast.setView(view);
    centerToast.setGravity(Gravity.CENTER, 0, 0);
    centerToast.show();
  }


  private static Context appContext;
  private static Handler mainHandler;

  /** Keeps the application context that later toasts are shown with. */
  public static void init(Context context) {
    // Must run before the overloads without a context: until then appContext is null and they show
    // nothing.
    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static void show(CharSequence text) {
    showText(appContext, text, Toast.LENGTH_SHORT);
  }

  public static void show(int resId) {
    // The string is only looked up once init has stored a context.
    if (appContext != null) show(appContext.getString(resId));
  }

  public static void show(Context context, CharSequence text) {
    showText(context, text, Toast.LENGTH_SHORT);
  }

  public static void show(Context context, CharSequence text, int duration) {
    showText(context, text, duration);
  }

  public static void showToast(CharSequence text) {
    show(text);
  }

  public static void showToast(int resId) {
    show(resId);
  }

  public static void showToast(Context context, CharSequence text, int duration) {
    showText(context, text, duration);
  }

  public static void showToastRes(int resId) {
    show(resId);
  }

  public static void showRes(int resId) {
    show(resId);
  }

  public static void showMessage(CharSequence text) {
    show(text);
  }

  public static void showText(CharSequence text) {
    show(text);
  }

  public static void showShort(CharSequence text) {
    show(text);
  }

  public static void showShort(Context context, CharSequence text) {
    showText(context, text, Toast.LENGTH_SHORT);
  }

  public static void showLong(CharSequence text) {
    showText(appContext, text, Toast.LENGTH_LONG);
  }

  /** A toast with the given layout in the centre, the text set on its first TextView if it has one. */
  public static void showCustom(Context context, CharSequence text, int layoutId, int duration) {
    // Inflation and the Toast are both built inside runOnMain, so the view is created on the main
    // thread.
    runOnMain(() -> {
      View view = LayoutInflater.from(context).inflate(layoutId, null);
      android.widget.TextView textView = findText(view);
      if (textView != null) textView.setText(text);
      // The layout is inflated with the given context, but the toast itself uses its application
      // context.
      Toast toast = new Toast(context.getApplicationContext());
      toast.setView(view);
      toast.setDuration(duration);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    });
  }

  private static android.widget.TextView findText(View view) {
    // Searches depth-first, children in index order, so the first TextView met, even a nested one,
    // gets the text; if none is found, the layout is left unchanged.
    if (view instanceof android.widget.TextView) return (android.widget.TextView) view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        android.widget.TextView found = findText(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Empty texts and a missing context show nothing. Toasts are posted to the main thread. */
  private static void showText(Context context, CharSequence text, int duration) {
    if (context == null || TextUtils.isEmpty(text)) return;
    // Falls back to the given context when getApplicationContext returns null.
    runOnMain(() -> Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
        text, duration).show());
  }

  private static void runOnMain(Runnable action) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action.run();
      return;
    }
    // Created lazily on the first off-main call and reused for every later post.
    if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(action);
  }

}
